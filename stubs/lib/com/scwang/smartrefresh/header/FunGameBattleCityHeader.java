/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
 * only the members this app calls, written from its callers.
 * The game header is only named by the app; it is a plain view here.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

public class FunGameBattleCityHeader extends View {
    public FunGameBattleCityHeader(Context context) {
        super(context);
    }
}
