/*
 * Builds a dialog with one text field and two buttons, and reports which button was pressed
 * through setResult. newInstance packs the title, the message and the empty-allowed flag into a
 * Bundle. c reads them back, builds the AlertDialog around the inflated layout and keeps it in
 * alertDialog. e reads alertDialog and binding, so it needs c to have run first.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.Button;

import jp.gr.java_conf.miwax.fuelmemo.App;
import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.databinding.DialogEditTextBinding;

public class EditTextDialog extends ResultDialogFragment implements DialogInterface.OnClickListener {

    /**
     * Set in c. Both e and onClick read editText through it.
     */
    private DialogEditTextBinding binding;
    private String title;
    private String message;
    /**
     * Stays false when j() returns null, because c only copies the arguments when a bundle is
     * present.
     */
    private boolean permitEmpty;

    private android.support.v7.app.AlertDialog alertDialog;

    /**
     * The keys written here must match the ones c reads. A null title or message is stored as is.
     */
    public static EditTextDialog newInstance(String title, String message, boolean permitEmpty) {
        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putString("Message", message);
        args.putBoolean("PermitEmpty", permitEmpty);
        EditTextDialog fragment = new EditTextDialog();
        fragment.g(args);
        return fragment;
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(l()),
                R.layout.dialog_edit_text, null, false);
        // Without arguments, title and message stay null and permitEmpty stays false.
        if (j() != null) {
            title = j().getString("Title");
            message = j().getString("Message");
            permitEmpty = j().getBoolean("PermitEmpty");
        }
        b(false);

        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(m());
        dialogBuilder.b(binding.getRoot());
        // A null title or message skips that builder call instead of passing null to it.
        if (title != null) {
            dialogBuilder.a(title);
        }
        if (message != null) {
            dialogBuilder.b(message);
        }
        Resources resources = App.getAppResources();
        // Both buttons route to this fragment's onClick, which tells them apart by the which code.
        dialogBuilder.a(resources.getString(R.string.ok), this);
        dialogBuilder.b(resources.getString(R.string.cancel), this);
        alertDialog = dialogBuilder.b();

        return alertDialog;
    }

    @Override
    public void e() {
        super.e();
        if (!permitEmpty) {
            final Button button = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
            // Sets the starting state, since the watcher reacts only to later edits. Example: an
            // empty field disables the button, typing "a" enables it, and deleting back to ""
            // disables it again.
            button.setEnabled(!binding.editText.getText().toString().isEmpty());
            binding.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    button.setEnabled(!s.toString().isEmpty());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        // Any other button leaves the Intent without extras, so "Text" is present only with
        // BUTTON_POSITIVE.
        if (which == Dialog.BUTTON_POSITIVE) {
            intent.putExtra("Text", binding.editText.getText().toString());
        }
        setResult(which, intent);
    }

}
