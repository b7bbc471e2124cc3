package com.ellatra.aoquwawa;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

public class MyApplication extends Application {
    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // SimpleDraweeView needs Fresco before any layout that holds one is inflated.
        Fresco.initialize(this);
    }
}
