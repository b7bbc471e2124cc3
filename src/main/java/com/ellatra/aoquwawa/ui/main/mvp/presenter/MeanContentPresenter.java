/*
 * Forwards MeanContentActivity's page requests to MeanContentModel and routes each reply back to
 * the view this presenter was built with.
 */
package com.ellatra.aoquwawa.ui.main.mvp.presenter;

import com.ellatra.aoquwawa.base.BasePresenter;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.mvp.contract.MeanContentContract;
import com.ellatra.aoquwawa.ui.main.mvp.model.MeanContentModel;

import java.util.List;

public class MeanContentPresenter extends BasePresenter<MeanContentContract.View> implements MeanContentContract.Presenter {
    private MeanContentModel model;

    public MeanContentPresenter(MeanContentContract.View view) {
        super(view);
        model = new MeanContentModel();
    }

    @Override
    public void getClassIfcationList(String account, String classid, String page) {
        // The page string is passed through unchanged; the model builds and sends the request.
        model.getClassIfcationList(account, classid, page, new ApiCallBack<List<FreeBean>>() {
            @Override
            protected void onSuccess(List<FreeBean> responseData, String message) {
                // getView can give null, and then the reply is dropped. The same check guards
                // failures, so neither callback reaches a missing view.
                if (getView() != null) {
                    getView().onGetClassIfcationListSuccess(responseData);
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
}
