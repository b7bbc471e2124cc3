package com.ellatra.aoquwawa.ui.main.mvp.model;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.network.ResponseBean;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;
import com.ellatra.aoquwawa.ui.main.mvp.contract.MainFragmentContract;
import com.ellatra.aoquwawa.user.UserSaveDate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainFragmentModel implements MainFragmentContract.Model {

    @Override
    public void getInDex(String userId, ApiCallBack<MainFragmentBean> apiCallBack) {
        deliver(ApiUtils.getApi().getIndex(userId), apiCallBack);
    }

    @Override
    public void getInDexList(String userId, String game_classify, String page, ApiCallBack<List<FreeBean>> apiCallBack) {
        deliver(ApiUtils.getApi().getFree2List(userId, page, game_classify, UserSaveDate.getSaveDate().getDate("version_time")), apiCallBack);
    }

    /**
     * The request runs on an IO thread; the answer or error reaches the callback on the main
     * thread.
     */
    private <T> void deliver(Observable<ResponseBean<T>> observable, final ApiCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<T>>() {
                    @Override
                    public void accept(ResponseBean<T> responseBean) throws Exception {
                        callBack.onResponse(responseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
