package com.ellatra.aoquwawa.ui;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseActivity;
import com.ellatra.aoquwawa.user.UserSaveDate;
import com.ellatra.aoquwawa.user.login.LoginActivity;

/**
 * Waits 2 s, then opens Home if a saved login exists and Login otherwise. It finishes itself
 * either way, so back never returns to the splash; left earlier, it opens neither.
 */
public class SplashActivity extends BaseActivity {

    private Handler handler = new Handler();

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_splash;
    }
    @Override
    protected void initView() {
        Log.e("测试",UserSaveDate.getSaveDate().getDate("account"));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Either a non-empty WeChat uid or a non-empty account counts as logged in.
                if(!"".equals(UserSaveDate.getSaveDate().getDate("weixin_uid")) || !"".equals(UserSaveDate.getSaveDate().getDate("account"))){
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                }else{
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        },2000);
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void initEvent() {

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
