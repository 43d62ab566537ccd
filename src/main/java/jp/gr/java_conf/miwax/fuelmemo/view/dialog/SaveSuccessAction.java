/*
 * Built only through create, since the constructor is private. It keeps the ProgressTask given
 * there and passes it, with each value uncast, to dismissOnSuccess.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.ProgressDialog;

import rx.functions.Action1;

/**
 * Passes each emitted value on to ProgressTask.dismissOnSuccess, together with the progress dialog.
 */
final class SaveSuccessAction implements Action1 {
  private final ProgressTask handler;
  private final ProgressDialog dialog;

  private SaveSuccessAction(ProgressTask handler, ProgressDialog dialog) {
    this.handler = handler;
    this.dialog = dialog;
  }

  public static Action1 create(ProgressTask handler, ProgressDialog dialog) {
    return new SaveSuccessAction(handler, dialog);
  }

  @Override
  public void call(Object t) {
    ProgressTask.dismissOnSuccess(handler, dialog, t);
  }
}
