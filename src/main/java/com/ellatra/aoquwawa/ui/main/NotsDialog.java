/*
 * A Dialog in the given theme whose content is dialog_nots; tapping nots_close dismisses it.
 */
package com.ellatra.aoquwawa.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ellatra.aoquwawa.R;

/**
 * A plain notice: a title and a button that closes it.
 */
public class NotsDialog extends Dialog {

    public NotsDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        // The content must be set first, so that findViewById on the next line can find
        // nots_close.
        setContentView(R.layout.dialog_nots);
        findViewById(R.id.nots_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
