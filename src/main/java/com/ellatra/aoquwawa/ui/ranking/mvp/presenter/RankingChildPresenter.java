/*
 * Fetches one ranking list and hands it to the view. It uses no model: it calls
 * ApiUtils.getApi().getRanking itself and gives that call, with an inline ApiCallBack, to
 * ApiDeliver.deliver.
 */
package com.ellatra.aoquwawa.ui.ranking.mvp.presenter;

import com.ellatra.aoquwawa.base.BasePresenter;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiDeliver;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.ui.ranking.bean.RankingChildBean;
import com.ellatra.aoquwawa.ui.ranking.mvp.contract.RankingChildContract;

import java.util.List;

public class RankingChildPresenter extends BasePresenter<RankingChildContract.View> implements RankingChildContract.Presenter {

    public RankingChildPresenter(RankingChildContract.View view) {
        super(view);
    }

    @Override
    public void getRanking(String account, String type) {
        ApiDeliver.deliver(ApiUtils.getApi().getRanking(account, type), new ApiCallBack<List<RankingChildBean>>() {
            @Override
            protected void onSuccess(List<RankingChildBean> responseData, String message) {
                // Both callbacks skip the view when getView() returns null; a failure passes its
                // error text on to onFail.
                if (getView() != null) {
                    getView().ongetRankingSuccess(responseData);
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
