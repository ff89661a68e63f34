// Stand-in for the XUI library's material dialog (com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog): its input form, a text field with OK and cancel.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public class MaterialDialog extends AlertDialog {
    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    MaterialDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence hint, prefill;
        private InputCallback callback;

        public Builder(Context context) { this.context = context; }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            this.callback = callback;
            return this;
        }

        /**
         * This Builder keeps only the input form; the library's title, content and button texts
         * are absent, so the buttons read the platform's OK and Cancel.
         */
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(context);
            EditText edit = new EditText(context);
            edit.setHint(hint);
            edit.setText(prefill);
            dialog.setView(edit);
            dialog.setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (d, w) -> {
                if (callback != null) callback.onInput(dialog, edit.getText());
            });
            dialog.setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (d, w) -> { });
            dialog.show();
            return dialog;
        }
    }
}
