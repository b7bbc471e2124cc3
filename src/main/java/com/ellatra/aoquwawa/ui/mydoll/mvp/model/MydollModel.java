package com.ellatra.aoquwawa.ui.mydoll.mvp.model;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.network.ResponseBean;
import com.ellatra.aoquwawa.trophy.net_result.Trophy;
import com.ellatra.aoquwawa.ui.my.bean.PostageBean;
import com.ellatra.aoquwawa.ui.mydoll.mvp.contract.MydollContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MydollModel implements MydollContract.Model {

    @Override
    public void getMydoll(String account, String page, ApiCallBack<List<Trophy>> callBack) {
        deliver(ApiUtils.getApi().getMydoll(account, page), callBack);
    }

    @Override
    public void getPostage(String account, String num, ApiCallBack<PostageBean> callBack) {
        deliver(ApiUtils.getApi().getPostage(account, num), callBack);
    }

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
