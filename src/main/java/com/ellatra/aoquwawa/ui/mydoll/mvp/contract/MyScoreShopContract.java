/*
 * Ties the score shop's roles together: the Presenter takes the account and a page, the Model runs
 * the same requests and answers through ApiCallBack, and the View receives the dolls, the banners,
 * the nav entries or onFail. The banners and the nav entries both come from the one
 * MyScoreHeadBean that getMyScoreBanner fetches.
 */
package com.ellatra.aoquwawa.ui.mydoll.mvp.contract;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.ui.mydoll.bean.MyScoreHeadBean;
import com.ellatra.aoquwawa.ui.mydoll.bean.ScoreDollBean;

import java.util.List;

public interface MyScoreShopContract {
    interface Model {
        void getScoreShop(String account, int page, ApiCallBack<List<ScoreDollBean>> callBack);

        void getMyScoreBanner(String account, ApiCallBack<MyScoreHeadBean> callBack);
    }

    interface View {
        void getScoreShopListSuccess(List<ScoreDollBean> scoreDollBeans);

        void onFail();

        void getMyScoreBanner(List<MyScoreHeadBean.BannerListBean> bannerList);

        void getMyScoreNav(List<MyScoreHeadBean.NavListBean> navList);
    }

    interface Presenter {
        void getScoreShop(String account, int page);

        void getMyScoreBanner(String account);
    }
}
