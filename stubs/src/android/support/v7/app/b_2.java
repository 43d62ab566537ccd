// Stand-in for android.support.v7.app.AlertDialog under its short name, with its Builder a_2: the
// same dialog as android.support.v7.app.AlertDialog (platform android.app.AlertDialog); the Builder
// adds the CharSequence forms of setTitle and of the positive/negative buttons.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b_2 extends AlertDialog {

    protected b_2(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        /** setTitle. */
        public a_2 a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** setMessage. */
        @Override
        public a_2 b(CharSequence message) {
            super.b(message);
            return this;
        }

        /** setView. */
        @Override
        public a_2 b(View view) {
            super.b(view);
            return this;
        }

        /** setPositiveButton(text, listener). */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** setNegativeButton(text, listener). */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** create. */
        @Override
        public b_2 b() {
            b_2 dialog = new b_2(context);
            apply(dialog);
            return dialog;
        }
    }
}
