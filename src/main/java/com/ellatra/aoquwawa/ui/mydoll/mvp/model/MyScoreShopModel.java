package com.ellatra.aoquwawa.ui.mydoll.mvp.model;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.ui.mydoll.bean.MyScoreHeadBean;
import com.ellatra.aoquwawa.ui.mydoll.bean.ScoreDollBean;
import com.ellatra.aoquwawa.ui.mydoll.mvp.contract.MyScoreShopContract;

import java.util.List;

public class MyScoreShopModel implements MyScoreShopContract.Model {

    @Override
    public void getScoreShop(String account, int page, ApiCallBack<List<ScoreDollBean>> callBack) {
    }

    @Override
    public void getMyScoreBanner(String account, ApiCallBack<MyScoreHeadBean> callBack) {
    }
}
