/*
 * Sends the two main-page requests through ApiDeliver, passing each reply straight to the caller's
 * ApiCallBack with no handling of its own.
 */
package com.ellatra.aoquwawa.ui.main.mvp.model;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiDeliver;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;
import com.ellatra.aoquwawa.ui.main.mvp.contract.MainFragmentContract;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.List;

public class MainFragmentModel implements MainFragmentContract.Model {

    @Override
    public void getInDex(String userId, ApiCallBack<MainFragmentBean> apiCallBack) {
        ApiDeliver.deliver(ApiUtils.getApi().getIndex(userId), apiCallBack);
    }

    @Override
    public void getInDexList(String userId, String game_classify, String page, ApiCallBack<List<FreeBean>> apiCallBack) {
        // Callers pass game_classify before page, but getRoomList takes page first, then the
        // class, then the saved version_time.
        ApiDeliver.deliver(ApiUtils.getApi().getRoomList(userId, page, game_classify, UserSaveDate.getSaveDate().getDate("version_time")), apiCallBack);
    }
}
