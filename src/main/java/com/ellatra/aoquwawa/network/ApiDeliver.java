/*
 * Bridges a Retrofit Observable to ApiCallBack: a response goes to onResponse, which splits it by
 * errcode into onSuccess or onFailure, and a thrown error goes to the Throwable overload of
 * onFailure, which passes its message on. The subscription starts as soon as deliver is called.
 */
package com.ellatra.aoquwawa.network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on an IO thread; its answer or error reaches the callback on the main thread.
 */
public class ApiDeliver {

    public static <T> void deliver(Observable<ResponseBean<T>> observable, final ApiCallBack<T> callBack) {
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
