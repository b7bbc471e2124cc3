/*
 * Fetches a room's trophy records over the network with RxJava and forwards the raw response or
 * error to the caller's ApiCallBack. The Retrofit-style observable runs on the io scheduler and
 * delivers on the Android main thread, so the callback may update views directly.
 */
package com.ellatra.aoquwawa.ui.main.mvp.model;

import com.ellatra.aoquwawa.games.net_result.RoomTrophy;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.network.ResponseBean;
import com.ellatra.aoquwawa.ui.main.mvp.contract.FetChingRecordsContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FetChingRecordsModel implements FetChingRecordsContract.Model{


    @Override
    public void getRecords(String account, String macid, final ApiCallBack<List<RoomTrophy>> callBack) {
        Observable<ResponseBean<List<RoomTrophy>>> observable = ApiUtils.getApi()
                .getRoomTrophiesCall(account,macid);
        // The subscription is not stored, so it cannot be disposed early and the callback fires
        // even if the screen has gone.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<RoomTrophy>>>() {
                    @Override
                    public void accept(ResponseBean<List<RoomTrophy>> listResponseBean) throws Exception {
                        // The whole ResponseBean is passed on, and ApiCallBack's onResponse
                        // decides what to do with it.
                        callBack.onResponse(listResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and parsing errors go to the Throwable overload of onFailure.
                        callBack.onFailure(throwable);
                    }
                });

    }




}
