/*
 * Runs the main screen's login chain and data loading. createUser sends the stored WeChat
 * credentials. An errcode of 0 passes the returned account to getUserDate, and that login response
 * then starts the index and game-list fetches, saves the user fields to UserSaveDate, posts a
 * UserScokeLogin event and opens the first-login, sign-in and notice dialogs as its flags say.
 * getUserinfo reads the "account" value that this chain stores, so it needs a finished login
 * first. Every view call is guarded, because the view can detach while a request is in flight.
 */
package com.ellatra.aoquwawa.ui.main.mvp.presenter;

import android.util.Log;

import com.ellatra.aoquwawa.base.BasePresenter;
import com.ellatra.aoquwawa.main.UserScokeLogin;
import com.ellatra.aoquwawa.main.net_result.Create;
import com.ellatra.aoquwawa.main.net_result.UserResult;
import com.ellatra.aoquwawa.net.NetClient;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.network.ResponseBean;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;
import com.ellatra.aoquwawa.ui.main.bean.UserInfoBean;
import com.ellatra.aoquwawa.ui.main.mvp.contract.MainFragmentContract;
import com.ellatra.aoquwawa.ui.main.mvp.model.MainFragmentModel;
import com.ellatra.aoquwawa.user.UserSaveDate;
import com.ellatra.aoquwawa.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFragmentPresenter extends BasePresenter<MainFragmentContract.View> implements MainFragmentContract
        .Presenter {
    private MainFragmentModel model;

    public MainFragmentPresenter(MainFragmentContract.View view) {
        super(view);
        // The presenter creates and owns one model, and all index and list requests share it.
        model = new MainFragmentModel();
    }


    @Override
    public void getInDex(String userId) {
        // On success only the three lists of MainFragmentBean go to the view. On failure the view
        // receives the error string.
        model.getInDex(userId, new ApiCallBack<MainFragmentBean>() {
            @Override
            protected void onSuccess(MainFragmentBean responseData, String message) {
                if (getView() != null) {
                    getView().getInDexSuccess(responseData.getNotice(), responseData.getMac_list(), responseData
                            .getNavArr());
                }
            }

            @Override
            protected void onFailure(String error) {
                if (getView() != null) {
                    getView().onFail(error);
                }
            }
        });
    }

    @Override
    public void getInDexList(String userId, String page, String game_classify) {
        // The arguments are reordered for the model, so getInDexList(acct, "1", "0") sends page
        // "1" and game_classify "0".
        model.getInDexList(userId, game_classify, page, new ApiCallBack<List<FreeBean>>() {
            @Override
            protected void onSuccess(List<FreeBean> responseData, String message) {
                if (getView() != null) {
                    getView().getInDexListSuccess(responseData);
                }
            }

            @Override
            protected void onFailure(String error) {
                if (getView() != null) {
                    getView().onGetInDexListFail();
                }
            }
        });

    }


    /**
     * Holds the most recent create request. Each createUser call replaces it.
     */
    private Call<Create> createCall;


    /**
     * Reads weixin_uid, openid, accessToken and loginType from UserSaveDate. loginType must parse
     * as an int.
     */
    public void createUser() {
        Log.i("ypz", "................");
        try {
            createCall = NetClient.getNetClient().getMainNet().createUser(UserSaveDate.getSaveDate().getDate
                            ("weixin_uid"),
                    UserSaveDate.getSaveDate().getDate("openid"), UserSaveDate.getSaveDate().getDate("accessToken"),
                    Integer.parseInt(UserSaveDate.getSaveDate().getDate("loginType")));
            Log.i("ypz", createCall.request().url().toString());
            createCall.enqueue(createCallback);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    private Callback<Create> createCallback = new Callback<Create>() {
        @Override
        public void onResponse(Call<Create> call, Response<Create> response) {
            // An HTTP error or an empty body ends the chain silently.
            if (response.isSuccessful() && response.body() != null) {
                // Only an errcode of 0 goes on to the login step, using the account the server
                // returned.
                if (response.body().getErrcode() == 0) {
                    String account = response.body().getAccount();
                    getUserDate(account);
                } else if (response.body().getErrcode() == 2) {
                }
            }
        }

        @Override
        public void onFailure(Call<Create> call, Throwable t) {
            Log.i("ypz", "createUserOnFailureReson:" + t.getMessage());
            if (getView() != null) {
                // String.valueOf turns a null message into "null", so onFail always receives a
                // non-null string.
                getView().onFail(String.valueOf(t.getMessage()));
            }
        }
    };

    private Call<UserResult> userCall;
    /**
     * 获取用户信息
     */
    public void getUserDate(String account) {
        Log.i("ypz", "Login................");
        // Retrofit enqueue runs the request in the background and delivers userCallback on the
        // main thread on Android.
        userCall = NetClient.getNetClient().getMainNet().login(account);
        userCall.enqueue(userCallback);
        Log.i("ypz", userCall.request().url().toString());
    }


    private Callback<UserResult> userCallback = new Callback<UserResult>() {
        @Override
        public void onResponse(Call<UserResult> call, Response<UserResult> response) {
            // HTTP success, a non-null body and errcode 0 are all required. Otherwise nothing is
            // saved and no fetch starts.
            if (response.isSuccessful() && response.body() != null && response.body().getErrcode() == 0) {
                UserResult userResult = response.body();
                // Both fetches take the account straight from the response, so they do not wait
                // for the saves below. The list asks for page "1" with classify "0".
                getInDex(response.body().getData().getAccount());
                //获取游戏列表数据
                getInDexList(response.body().getData().getAccount(), "1", "0");

                // These keys are read elsewhere through UserSaveDate, for example "account" in
                // getUserinfoNet, so they are only valid after a successful login.
                UserSaveDate.getSaveDate().setDate("account", userResult.getData().getAccount());
                UserSaveDate.getSaveDate().setDate("weixin_icon", userResult.getData().getHeadimg());
                UserSaveDate.getSaveDate().setDate("userid", userResult.getData().getUserid());
                UserSaveDate.getSaveDate().setDate("name", userResult.getData().getName());
                UserSaveDate.getSaveDate().setDate("lv", userResult.getData().getLv());
                UserSaveDate.getSaveDate().setDate("first_login", userResult.getData().getFirst_login());
                UserSaveDate.getSaveDate().setDate("score", userResult.getData().getScore());
                UserSaveDate.getSaveDate().setDate("coins", userResult.getData().getCoins());
                UserSaveDate.getSaveDate().setDate("sex", userResult.getData().getSex());
                UserSaveDate.getSaveDate().setDate("newversion", userResult.getData().getNewVersion());
                UserSaveDate.getSaveDate().setDate("apkurl", userResult.getData().getApkurl());
                UserSaveDate.getSaveDate().setDate("invi_msg", userResult.getData().getInvitor_msg());
                UserSaveDate.getSaveDate().setDate("invitor", userResult.getData().getInvitor());
                UserSaveDate.getSaveDate().setDate("mask_url", userResult.getData().getMask_url());
                UserSaveDate.getSaveDate().setDate("version_time", userResult.getData().getVersion_time());

                // The event is posted after "userid" has been saved, so the value read back here
                // is the one just stored.
                EventBus.getDefault().post(new UserScokeLogin(UserSaveDate.getSaveDate().getDate("userid")));

                // The first-login flag is compared as a string, and "1".equals stays false when
                // the value is null.
                if ("1".equals(userResult.getData().getFirst_login())) {
                    //第一次登陆 则显示弹窗
                    if (getView() != null) {
                        getView().showFirstLogin(userResult.getData().getFirst_login_msg());
                    }
                }
                Log.e("测试啊", userResult.getData().getQd_state() + "---" + userResult.getData().getAccount());
                // When qd_state is 1, the sign-in list gets the returned word and day count.
                if (1 == userResult.getData().getQd_state()) {
                    if (getView() != null) {
                        getView().showSignList(userResult.getData().getQd_word(), userResult.getData().getQd_day());
                    }
                }
                // When show_notice is 1, the notice dialog opens. These checks are independent, so
                // several dialogs can be requested from one response.
                if (1 == userResult.getData().getShow_notice()) {
                    if (getView() != null) {
                        getView().showNotsDialog();
                    }
                }

                // Concatenating with "" stores the score-notice flag as a string under
                // "jifenguize".
                SPUtils.put("jifenguize", "" + userResult.getData().getShow_score_notice());



            }
        }

        @Override
        public void onFailure(Call<UserResult> call, Throwable t) {
            if (getView() != null) {
                // A failed login reports only the throwable message, and no user fields are
                // changed.
                getView().onFail(String.valueOf(t.getMessage()));
            }
        }
    };

    /**
     * On success the user info goes to the view. Failures are only logged.
     */
    public void getUserinfo() {
        getUserinfoNet(new ApiCallBack<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean responseData, String message) {
               if(getView()!=null){
                   getView().getUserInfoSuccess(responseData);
               }
            }

            @Override
            protected void onFailure(String error) {
             Log.e("colin:",""+error);
            }
        });
    }
    /**
     * The account is read from UserSaveDate when this runs. The request goes on the io scheduler
     * and the result comes back on the main thread.
     */
    private void  getUserinfoNet(final ApiCallBack<UserInfoBean> callBack) {
        Observable<ResponseBean<UserInfoBean>> observable =
                ApiUtils.getApi().getUserInfo(UserSaveDate.getSaveDate().getDate("account"));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<UserInfoBean>>() {
                    @Override
                    public void accept(ResponseBean<UserInfoBean> userInfoBeanResponseBean) throws Exception {
                        // The raw ResponseBean goes to ApiCallBack's onResponse, and the success
                        // or failure handling in getUserinfo follows from it.
                        callBack.onResponse(userInfoBeanResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });

    }

}
