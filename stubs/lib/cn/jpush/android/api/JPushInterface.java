/*
 * Stand-in for the JPush client (cn.jpush.android.api), a push service that is not rebuilt here.
 * No push server is reachable, so setting an alias answers 6002, the client's timeout code, on the
 * main thread.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(6002, alias, null);
            }
        });
    }
}
