/*
 * Fetches one page of rooms for a classification and hands the raw response or error to the
 * caller's ApiCallBack. The network call runs on the io scheduler and the result is delivered on
 * the Android main thread.
 */
package com.ellatra.aoquwawa.ui.main.mvp.model;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.network.ResponseBean;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.mvp.contract.MeanContentContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MeanContentModel implements MeanContentContract.Model {


    @Override
    public void getClassIfcationList(String account, String classid, String page, final ApiCallBack<List<FreeBean>> callBack) {
        // Account, page and the class id come from the caller; version_time is fixed.
        Observable<ResponseBean<List<FreeBean>>> observable = ApiUtils.getApi()
                .getClassRoomList(account,page,classid,"20180211");
        // subscribeOn moves the request off the main thread, and observeOn brings the result back
        // to it so callers can touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<FreeBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<FreeBean>> listResponseBean) throws Exception {
                        // The whole ResponseBean is handed over unchanged.
                        callBack.onResponse(listResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or conversion errors go to the Throwable form of onFailure.
                        callBack.onFailure(throwable);
                    }
                });

    }

}
