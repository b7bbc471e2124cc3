/*
 * Requests a page of the user's dolls through a MydollModel and relays the outcome to the view:
 * ongetMydollSuccess with the Trophy list, or onGetMydollFail on failure.
 */
package com.ellatra.aoquwawa.ui.mydoll.mvp.presenter;

import com.ellatra.aoquwawa.base.BasePresenter;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.trophy.net_result.Trophy;
import com.ellatra.aoquwawa.ui.mydoll.mvp.contract.MydollContract;
import com.ellatra.aoquwawa.ui.mydoll.mvp.model.MydollModel;

import java.util.List;

public class MydollPresenter extends BasePresenter<MydollContract.View> implements MydollContract.Presenter {

    private MydollModel model = new MydollModel();

    public MydollPresenter(MydollContract.View view) {
        super(view);
    }

    @Override
    public void getMydoll(String account, String page) {
        model.getMydoll(account, page, new ApiCallBack<List<Trophy>>() {
            @Override
            protected void onSuccess(List<Trophy> responseData, String message) {
                // Both callbacks skip the view when getView() returns null, so an answer that
                // arrives while there is no view is dropped.
                if (getView() != null) {
                    getView().ongetMydollSuccess(responseData);
                }
            }

            @Override
            protected void onFailure(String error) {
                // The error text is not passed on: this path calls onGetMydollFail, never
                // onFail(String).
                if (getView() != null) {
                    getView().onGetMydollFail();
                }
            }
        });
    }
}
