/*
 * Presenter for the score shop screen: each public method forwards its arguments to
 * MyScoreShopModel and passes the asynchronous result on to the attached view. Every success and
 * failure callback first checks getView(), so a result that arrives after the view has gone is
 * dropped. The shop list is fetched one page at a time, using the caller's page number. One header
 * response fills both the banner list and the nav list.
 */
package com.ellatra.aoquwawa.ui.mydoll.mvp.presenter;

import com.ellatra.aoquwawa.base.BasePresenter;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.ui.mydoll.bean.MyScoreHeadBean;
import com.ellatra.aoquwawa.ui.mydoll.bean.ScoreDollBean;
import com.ellatra.aoquwawa.ui.mydoll.mvp.contract.MyScoreShopContract;
import com.ellatra.aoquwawa.ui.mydoll.mvp.model.MyScoreShopModel;

import java.util.List;

public class MyScoreShopPresenter extends BasePresenter<MyScoreShopContract.View> implements MyScoreShopContract.Presenter {

    private MyScoreShopModel model = new MyScoreShopModel();

    public MyScoreShopPresenter(MyScoreShopContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getScoreShop(String account, int page) {
        // A failed page request reaches the view only as onFail, without the error text.
        model.getScoreShop(account, page, new ApiCallBack<List<ScoreDollBean>>() {
            @Override
            protected void onSuccess(List<ScoreDollBean> responseData, String message) {
                if (getView() != null) {
                    getView().getScoreShopListSuccess(responseData);
                }
            }

            @Override
            protected void onFailure(String error) {
                if (getView() != null) {
                    getView().onFail();
                }
            }
        });
    }


    @Override
    public void getMyScoreBanner(String account) {
        model.getMyScoreBanner(account, new ApiCallBack<MyScoreHeadBean>() {
            @Override
            protected void onSuccess(MyScoreHeadBean responseData, String message) {
                if (getView() != null) {
                    // Each view call has its own try block, so an exception while showing the
                    // banner list does not stop the nav list from being delivered. Neither
                    // exception leaves the callback.
                    try {
                        getView().getMyScoreBanner(responseData.getBannerList());
                    } catch (Exception e) {
                    }
                    try {
                        getView().getMyScoreNav(responseData.getNavList());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            protected void onFailure(String error) {
                if (getView() != null) {
                }
            }
        });
    }

}
