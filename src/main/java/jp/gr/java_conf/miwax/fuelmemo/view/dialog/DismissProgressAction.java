/*
 * Rx Action0 that dismisses the ProgressDialog given to create each time it is called, with no
 * other effect.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.ProgressDialog;

import rx.functions.Action0;

final class DismissProgressAction implements Action0 {
  private final ProgressDialog dialog;

  private DismissProgressAction(ProgressDialog dialog) {
    this.dialog = dialog;
  }

  public static Action0 create(ProgressDialog dialog) {
    return new DismissProgressAction(dialog);
  }

  @Override
  public void call() {
    dialog.dismiss();
  }
}
