/*
 * Runs the home screen's network chain with Retrofit. createUser sends the stored WeChat profile,
 * and a zero errcode returns an account that getUserDate logs in with. A successful login stores
 * the user fields, posts a UserScokeLogin event and calls getDate for the room list. The room list
 * reaches the view through showData, or through cancle on any error or failure.
 * MvpNullObjectBasePresenter gives getView a no-op view while detached, so late callbacks do
 * nothing.
 */
package com.ellatra.wawa.main;

import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.ellatra.aoquwawa.main.UserScokeLogin;
import com.ellatra.aoquwawa.main.net_result.Create;
import com.ellatra.wawa.main.net_result.MainResult;
import com.ellatra.aoquwawa.main.net_result.UserResult;
import com.ellatra.aoquwawa.net.NetClient;
import com.ellatra.aoquwawa.user.UserSaveDate;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter extends MvpNullObjectBasePresenter<MainView> {
    /**
     * Each field keeps only the latest request of its kind; a new request replaces the reference
     * without cancelling the previous one.
     */
    private Call<MainResult> resultCall;
    private Call<Create> createCall;
    private Call<UserResult> userCall;

    private Callback<UserResult> userCallback = new Callback<UserResult>() {
        @Override
        public void onResponse(Call<UserResult> call, Response<UserResult> response) {
            // HTTP success only logs here; the body check below decides whether to go on.
            if (response.isSuccessful()) {
                Log.i("tag_b", "ssss");
            }
            if (response.body() != null) {
                Log.i("tag_b", String.valueOf(response.body().getErrcode()));
                if (response.body().getErrcode() == 0) {

                    UserResult userResult = response.body();

                    // These saves must come before the event and the room-list call, since
                    // MainActivity reads account, coins, newversion and apkurl from the same
                    // store.
                    UserSaveDate.getSaveDate().setDate("account", userResult.getData().getAccount());
                    UserSaveDate.getSaveDate().setDate("userid", userResult.getData().getUserid());
                    UserSaveDate.getSaveDate().setDate("name", userResult.getData().getName());
                    UserSaveDate.getSaveDate().setDate("lv", userResult.getData().getLv());
                    UserSaveDate.getSaveDate().setDate("first_login", userResult.getData().getFirst_login());
                    UserSaveDate.getSaveDate().setDate("score", userResult.getData().getScore());
                    UserSaveDate.getSaveDate().setDate("coins", userResult.getData().getCoins());
                    UserSaveDate.getSaveDate().setDate("sex", userResult.getData().getSex());
                    UserSaveDate.getSaveDate().setDate("newversion", userResult.getData().getNewVersion());
                    UserSaveDate.getSaveDate().setDate("apkurl", userResult.getData().getApkurl());
                    // Posting after the saves means any subscriber that reads stored values sees
                    // the new user.
                    EventBus.getDefault().post(new UserScokeLogin(UserSaveDate.getSaveDate().getDate("userid")));
                    Log.i("tag_b", "getHome");
                    // Login success triggers the room-list request with the account the server
                    // returned.
                    getDate(response.body().getData().getAccount());
                }
            }
        }

        @Override
        public void onFailure(Call<UserResult> call, Throwable t) {
            // Login failure is only logged, so the chain stops with no view callback.
            Log.i("tag_b", String.valueOf(t.getMessage()));
        }
    };

    private Callback<MainResult> resultCallback = new Callback<MainResult>() {
        @Override
        public void onResponse(Call<MainResult> call, Response<MainResult> response) {
            if (response.isSuccessful()) {
                MainResult mainResult = response.body();

                // Only errcode 0 renders; any other code and any HTTP error both go to cancle,
                // which closes the refresh indicators.
                if (mainResult.getErrcode() == 0) {
                    getView().showData(mainResult);
                } else {
                    getView().cancle();
                }
            } else {
                getView().cancle();
            }
        }

        @Override
        public void onFailure(Call<MainResult> call, Throwable t) {
            Log.i("tag_b", "mainOnFailure::::::::::" + t.getMessage());
            getView().cancle();
        }
    };
    private Callback<Create> createCallback = new Callback<Create>() {
        @Override
        public void onResponse(Call<Create> call, Response<Create> response) {
            // Only errcode 0 continues to login; errcode 2 and every other code end the chain
            // silently.
            if (response.isSuccessful() && response.body() != null) {
                if (response.body().getErrcode() == 0) {
                    String account = response.body().getAccount();
                    getUserDate(account);
                } else if (response.body().getErrcode() == 2) {

                }
            }
        }

        @Override
        public void onFailure(Call<Create> call, Throwable t) {
            Log.i("tag_b", "createUserOnFailureReson:" + t.getMessage());
        }
    };

    public void getMechanicalStatus() {

    }

    public void getDate(String account) {
        Log.i("tag_b", "................");
        resultCall = NetClient.getNetClient().getMainNet().mainCall(account);
        // enqueue returns at once, so the URL log below runs before any response arrives.
        resultCall.enqueue(resultCallback);
        Log.i("tag_b", resultCall.request().url().toString());
    }

    public void getUserDate(String account) {
        Log.i("tag_b", "Login................");
        userCall = NetClient.getNetClient().getMainNet().login(account);
        userCall.enqueue(userCallback);
        Log.i("tag_b", userCall.request().url().toString());
    }

    /**
     * Gender maps "男" to 0 and any other stored value to 1, so an empty or different string sends
     * 1.
     */
    public void createUser() {
        Log.i("tag_b", "................");
        createCall = NetClient.getNetClient()
                .getMainNet()
                .createWxUser(UserSaveDate.getSaveDate().getDate("weixin_uid"), UserSaveDate.getSaveDate().getDate("weixin_name"), UserSaveDate.getSaveDate().getDate("weixin_gender").equals("男") ? 0 : 1, UserSaveDate.getSaveDate().getDate("weixin_icon"));
        Log.i("tag_b", createCall.request().url().toString());
        createCall.enqueue(createCallback);
    }
}
