/*
 * Rx Action0 that shows the ProgressDialog given to create each time it is called;
 * DismissProgressAction is its dismissing counterpart.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.ProgressDialog;

import rx.functions.Action0;

final class ShowProgressAction implements Action0 {
  private final ProgressDialog dialog;

  private ShowProgressAction(ProgressDialog dialog) {
    this.dialog = dialog;
  }

  public static Action0 create(ProgressDialog dialog) {
    return new ShowProgressAction(dialog);
  }

  @Override
  public void call() {
    dialog.show();
  }
}
