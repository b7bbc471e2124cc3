/*
 * Lets a user sign in by phone and password, as a guest, or through QQ, WeChat or Weibo via
 * UMShareAPI. Phone and guest logins call HttpUtils with MyApi.PREFIX endpoints and store the
 * returned account in UserSaveDate. The social logins share umAuthListener, which stores the
 * platform profile plus loginType. A successful login starts HomeActivity. Phone-login errors are
 * placed in errmsg and shown through mHandler as message 0. UMShareAPI receives this activity's
 * results, saved state and destruction so that its authorization flow follows the activity.
 */
package com.ellatra.aoquwawa.user.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.network.MyApi;
import com.ellatra.aoquwawa.ui.HomeActivity;
import com.ellatra.aoquwawa.user.UserSaveDate;
import com.ellatra.aoquwawa.util.HttpUtils;
import com.ellatra.aoquwawa.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText mEtPhone;
    private EditText mEtPwd;
    private ProgressDialog dialog;
    /**
     * Set just before each social login starts: "0" for the WeChat button, "1" for QQ, "2" for
     * Weibo. onComplete saves it with the profile.
     */
    private String loginType = "";
    /**
     * Shared by all three social logins. The progress dialog opens at the start and closes on
     * every outcome. Only completion stores data and moves on to HomeActivity; an error shows the
     * throwable's message, and a cancel just closes the dialog.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.i("umauth", "complete" + map.keySet().toString());
            Log.e("umauth", map.get("unionid") + "------" + map.get("openid") + "----" + map.get("iconurl"));
            try {
                // The profile is saved under the weixin_ keys whichever platform answered, so the
                // saved loginType is the only value that tells them apart. A failure while saving
                // is logged, and the screen still moves on to HomeActivity.
                UserSaveDate.getSaveDate().setDate("weixin_uid", map.get("uid"));
                UserSaveDate.getSaveDate().setDate("openid", map.get("openid"));
                UserSaveDate.getSaveDate().setDate("accessToken", map.get("accessToken"));
                UserSaveDate.getSaveDate().setDate("weixin_name", map.get("name"));
                UserSaveDate.getSaveDate().setDate("weixin_gender", map.get("gender"));
                UserSaveDate.getSaveDate().setDate("weixin_icon", map.get("iconurl"));
                UserSaveDate.getSaveDate().setDate("loginType", loginType);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(LoginActivity.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            SocializeUtils.safeCloseDialog(dialog);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The dialog must exist before any social login, because umAuthListener shows and closes
        // it.
        dialog = new ProgressDialog(this);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forgetpwd).setOnClickListener(this);
        findViewById(R.id.iv_login_qq).setOnClickListener(this);
        findViewById(R.id.iv_login_wchat).setOnClickListener(this);
        findViewById(R.id.iv_login_weibo).setOnClickListener(this);
        findViewById(R.id.btn_youke).setOnClickListener(this);
        // The defaults are written only while isUsed reads false. Setting isUsed to true first
        // means later launches skip this block and keep the user's sound, video, vibration and
        // volume choices.
        if (!UserSaveDate.getSaveDate().getGameSetting("isUsed")) {
            UserSaveDate.getSaveDate().setGameSetting("isUsed", true);
            UserSaveDate.getSaveDate().setGameSetting("isMusicBg", true);
            UserSaveDate.getSaveDate().setGameSetting("isGameBg", true);
            UserSaveDate.getSaveDate().setGameSetting("isGameVideo", true);
            UserSaveDate.getSaveDate().setGameSetting("isGameVib", false);
            UserSaveDate.getSaveDate().setGameInt("effectVolume", 5);
            UserSaveDate.getSaveDate().setGameInt("musicVolume", 5);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the results of screens launched by UMShareAPI back to it, so it can finish the
        // authorization and call umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login://手机号登录
                phoneLogin();
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forgetpwd://忘记密码
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;

            case R.id.btn_youke://游客登陆

                youkelogin();

                break;
            case R.id.iv_login_qq://qq登录
                loginType = "1";
                // Each social button sets loginType, then turns on authorization for fetching user
                // info, then starts the request. The config has to be in place before
                // getPlatformInfo runs.
                UMShareConfig config1 = new UMShareConfig();
                config1.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config1);
                starQQ();
                break;
            case R.id.iv_login_wchat://v信登录
                loginType = "0";
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                startWeixin();
                break;
            case R.id.iv_login_weibo://微博登录
                loginType = "2";
                UMShareConfig config2 = new UMShareConfig();
                config2.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config2);
                startWeiBo();
                break;
        }
    }

    private void youkelogin() {

        // Guest login: a GET to create_ios_guest returns JSON whose account is saved as the
        // current account before HomeActivity opens. An answer that cannot be parsed is only
        // logged, and the user stays on this screen.
        HttpUtils.doGet(MyApi.PREFIX + "create_ios_guest?", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show(LoginActivity.this, "登陆失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {


                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    UserSaveDate.getSaveDate().setDate("account", jsonObject.getString("account"));
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void starQQ() {
        try {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    void startWeixin() {
        try {
            // The WeChat button asks for WEIXIN_FAVORITE as its platform.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN_FAVORITE, umAuthListener);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    void startWeiBo() {
        try {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands the bundle to UMShareAPI so it can store its own state along with the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    private void phoneLogin() {
        // The checks run in order and stop at the first failure: empty phone, then any length
        // other than 11, then empty password. A 10-digit number therefore shows the second message
        // even when the password is empty.
        if (mEtPhone.getText().toString().isEmpty()) {
            ToastUtil.showCenter(this, "请输入电话号码");
        } else if (mEtPhone.getText().toString().length() != 11) {
            ToastUtil.showCenter(this, "请输入正确的电话号码");
        } else if (mEtPwd.getText().toString().isEmpty()) {
            ToastUtil.showCenter(this, "请输入密码");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mEtPhone.getText().toString());
            map.put("password", mEtPwd.getText().toString());
            // The mobile and password are posted as form fields. Success means errcode 0, after
            // which the returned account is saved and HomeActivity starts.
            HttpUtils.doPost(MyApi.PREFIX + "phone_user_login", map, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    errmsg = "登陆失败";
                    mHandler.sendEmptyMessage(0);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String info = response.body().string();

                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        // errmsg is read before errcode is checked, so a server rejection shows
                        // the server's own text. A missing errmsg key throws JSONException, and
                        // the generic failure text is shown instead.
                        errmsg = jsonObject.getString("errmsg");
                        if (jsonObject.getInt("errcode") == 0) {
                            UserSaveDate.getSaveDate().setDate("account", jsonObject.getString("account"));
                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(intent);
                        } else {
                            mHandler.sendEmptyMessage(0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        errmsg = "登陆失败";
                        mHandler.sendEmptyMessage(0);
                    }
                }
            });
        }
    }

    /**
     * The last server error text, or 登陆失败 when the request fails or its answer is not JSON. It
     * is written by the login callback and read in mHandler.
     */
    String errmsg = "";
    /**
     * The login callbacks send message 0 here so that the toast is shown on the thread that built
     * this Handler, the main thread during activity construction. Only what 0 is handled, and it
     * shows whatever errmsg holds when the message is processed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtil.showCenter(LoginActivity.this,errmsg);
                    break;

                default:
                    break;
            }
        }
    };

}
