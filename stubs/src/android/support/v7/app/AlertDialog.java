// Stand-in for android.support.v7.app.AlertDialog and its Builder (support library, real names with
// short members): the platform android.app.AlertDialog; the Builder collects the parts and sets them
// on a new dialog in b() (create).
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds a platform AlertDialog: the Builder's setters only store the parts, and b() creates the
 * dialog and sets every part not left null. Unlike the support library's AlertDialog, which
 * extends AppCompatDialog, this one is the platform class.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence neutralText;
        private DialogInterface.OnClickListener neutralListener;
        private DialogInterface.OnKeyListener keyListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** setTitle. */
        public Builder a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** setMessage. */
        public Builder b(CharSequence message) {
            this.message = message;
            return this;
        }

        /** setView. */
        public Builder b(View view) {
            this.view = view;
            return this;
        }

        /** setPositiveButton(textId, listener); the listener may be null. */
        public Builder a(int textId, DialogInterface.OnClickListener listener) {
            positiveText = context.getText(textId);
            positiveListener = listener;
            return this;
        }

        /** setPositiveButton(text, listener). */
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** setNegativeButton(text, listener). */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** setNegativeButton(textId, listener). */
        public Builder b(int textId, DialogInterface.OnClickListener listener) {
            negativeText = context.getText(textId);
            negativeListener = listener;
            return this;
        }

        /** setNeutralButton(textId, listener); the listener may be null. */
        public Builder c(int textId, DialogInterface.OnClickListener listener) {
            neutralText = context.getText(textId);
            neutralListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            keyListener = listener;
            return this;
        }

        /** create. */
        public AlertDialog b() {
            // The dialog gets the platform alert theme, not the AppCompat alert dialog theme that
            // the library's Builder resolves.
            AlertDialog dialog = new AlertDialog(context);
            apply(dialog);
            return dialog;
        }

        /** Sets the collected parts on the dialog. A button whose listener is null still closes it. */
        private void apply(android.app.AlertDialog dialog) {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (view != null) {
                dialog.setView(view);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            if (neutralText != null) {
                dialog.setButton(BUTTON_NEUTRAL, neutralText, neutralListener);
            }
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }
        }
    }
}
