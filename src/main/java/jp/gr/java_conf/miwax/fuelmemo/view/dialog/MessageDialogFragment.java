/*
 * Shows a message with two buttons, and the clicked button's id becomes the result code sent to
 * observers.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import jp.gr.java_conf.miwax.fuelmemo.R;

public class MessageDialogFragment extends ResultDialogFragment {

  public static MessageDialogFragment newInstance(String message) {
    MessageDialogFragment f = new MessageDialogFragment();
    Bundle b = new Bundle();
    b.putString("Message", message);
    f.g(b);
    return f;
  }

  @Override
  public Dialog c(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(m());
    Bundle arg = j();
    // Without a "Message" key the dialog is built with no message text.
    if(arg != null && arg.containsKey("Message")) {
      builder.b(arg.getString("Message"));
    }

    // Both buttons share this listener; which is the DialogInterface id of the clicked button,
    // passed on unchanged as the result code.
    DialogInterface.OnClickListener listener = (dialogInterface, which) -> {
      a();
      finishWithResult(which);
    };

    builder.a(R.string.ok, listener)
            .b(R.string.cancel, listener);
    return builder.b();
  }
}
