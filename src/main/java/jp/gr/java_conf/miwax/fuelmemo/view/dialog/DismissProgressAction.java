package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.ProgressDialog;

/**
 * Wraps dialog.dismiss() as a callback object.
 */
final class DismissProgressAction implements d.c.a_2 {
  private final ProgressDialog dialog;

  private DismissProgressAction(ProgressDialog dialog) {
    this.dialog = dialog;
  }

  public static d.c.a_2 create(ProgressDialog dialog) {
    return new DismissProgressAction(dialog);
  }

  @Override
  public void a() {
    dialog.dismiss();
  }
}
