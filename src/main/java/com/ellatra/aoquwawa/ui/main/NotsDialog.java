package com.ellatra.aoquwawa.ui.main;

import android.app.Dialog;
import android.content.Context;

public class NotsDialog extends Dialog {

    public NotsDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
    }
}
