/*
 * Forwards each score shop request to the matching call on ApiUtils.getApi() and passes that call,
 * together with the caller's callback, to ApiDeliver.deliver. The model keeps no state, so results
 * reach the caller only through that callback.
 */
package com.ellatra.aoquwawa.ui.mydoll.mvp.model;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiDeliver;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.ui.mydoll.bean.MyScoreHeadBean;
import com.ellatra.aoquwawa.ui.mydoll.bean.ScoreDollBean;
import com.ellatra.aoquwawa.ui.mydoll.mvp.contract.MyScoreShopContract;

import java.util.List;

public class MyScoreShopModel implements MyScoreShopContract.Model {

    @Override
    public void getScoreShop(String account, int page, ApiCallBack<List<ScoreDollBean>> callBack) {
        ApiDeliver.deliver(ApiUtils.getApi().getScoreDollList(account, page), callBack);
    }

    @Override
    public void getMyScoreBanner(String account, ApiCallBack<MyScoreHeadBean> callBack) {
        ApiDeliver.deliver(ApiUtils.getApi().getMyScoreBanner(account), callBack);
    }
}
