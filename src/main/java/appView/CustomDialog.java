/*
 * Builds a plain dialog in code: Builder records a message plus a label and listener for each
 * button, and create lays them out as a padded vertical column, the message above a row of the
 * negative then the positive button. A tap passes the dialog and its DialogInterface button
 * constant to that button's listener; nothing else happens on a tap, so the listener decides
 * whether to dismiss.
 */
package appView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a negative and a positive button, each handing the dialog to its listener.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns the builder for chaining; calling a setter again replaces the earlier
     * values.
     */
    public static class Builder {
        private final Context context;
        private String message;
        private String positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // 16 dp converted to pixels and truncated: at density 2.75 it is 44 px, at 1.5 it is
            // 24 px.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            TextView text = new TextView(context);
            text.setText(message);
            root.addView(text);
            LinearLayout buttons = new LinearLayout(context);
            buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE));
            buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE));
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * which is BUTTON_NEGATIVE or BUTTON_POSITIVE, so one listener can serve both buttons and
         * tell them apart.
         */
        private Button button(final CustomDialog dialog, String label, final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setText(label);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog, which);
                }
            });
            return button;
        }
    }
}
