/*
 * Roles of the user's doll list: the Model fetches a page of Trophy entries or a PostageBean
 * through ApiCallBack, the Presenter requests a page, and the View gets the list or one of two
 * failure calls. The page and the count are passed as strings.
 */
package com.ellatra.aoquwawa.ui.mydoll.mvp.contract;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.trophy.net_result.Trophy;
import com.ellatra.aoquwawa.ui.my.bean.PostageBean;

import java.util.List;

public interface MydollContract {
    interface Model {
        void getMydoll(String account, String page, ApiCallBack<List<Trophy>> callBack);

        void getPostage(String account, String num, ApiCallBack<PostageBean> callBack);
    }

    interface View {
        void ongetMydollSuccess(List<Trophy> mydollBeans);

        void onFail(String error);

        void onGetMydollFail();
    }

    interface Presenter {
        void getMydoll(String account, String page);
    }
}
