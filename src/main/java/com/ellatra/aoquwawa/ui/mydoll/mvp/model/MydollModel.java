/*
 * Forwards the doll list and postage requests to the matching calls on ApiUtils.getApi() and hands
 * each call, with its callback, to ApiDeliver.deliver. page and num are passed on as the strings
 * given, and nothing is kept between calls.
 */
package com.ellatra.aoquwawa.ui.mydoll.mvp.model;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiDeliver;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.trophy.net_result.Trophy;
import com.ellatra.aoquwawa.ui.my.bean.PostageBean;
import com.ellatra.aoquwawa.ui.mydoll.mvp.contract.MydollContract;

import java.util.List;

public class MydollModel implements MydollContract.Model {

    @Override
    public void getMydoll(String account, String page, ApiCallBack<List<Trophy>> callBack) {
        ApiDeliver.deliver(ApiUtils.getApi().getMydoll(account, page), callBack);
    }

    @Override
    public void getPostage(String account, String num, ApiCallBack<PostageBean> callBack) {
        ApiDeliver.deliver(ApiUtils.getApi().getPostage(account, num), callBack);
    }
}
