package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.ProgressDialog;

/**
 * Wraps dialog.show() as a callback object.
 */
final class ShowProgressAction implements d.c.a_2 {
  private final ProgressDialog dialog;

  private ShowProgressAction(ProgressDialog dialog) {
    this.dialog = dialog;
  }

  public static d.c.a_2 create(ProgressDialog dialog) {
    return new ShowProgressAction(dialog);
  }

  @Override
  public void a() {
    dialog.show();
  }
}
