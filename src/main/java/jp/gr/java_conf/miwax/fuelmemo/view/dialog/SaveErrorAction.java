/*
 * Rx error callback that casts the received value to Throwable and passes it to
 * ProgressTask.dismissOnError, together with the ProgressTask and ProgressDialog given to create.
 * A value that is not a Throwable fails with ClassCastException.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.ProgressDialog;

import rx.functions.Action1;

final class SaveErrorAction implements Action1 {
  private final ProgressTask handler;
  private final ProgressDialog dialog;

  private SaveErrorAction(ProgressTask handler, ProgressDialog dialog) {
    this.handler = handler;
    this.dialog = dialog;
  }

  public static Action1 create(ProgressTask handler, ProgressDialog dialog) {
    return new SaveErrorAction(handler, dialog);
  }

  @Override
  public void call(Object t) {
    ProgressTask.dismissOnError(handler, dialog, (Throwable) t);
  }
}
