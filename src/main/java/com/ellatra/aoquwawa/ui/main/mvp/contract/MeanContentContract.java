/*
 * Connects the parts of the class room list: the presenter takes account, classid and page as
 * strings, the model adds an ApiCallBack, and the view receives either the page's rooms or an
 * error.
 */
package com.ellatra.aoquwawa.ui.main.mvp.contract;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;

import java.util.List;

public interface MeanContentContract {
    interface Model {
        void getClassIfcationList(String account, String classid, String page, ApiCallBack<List<FreeBean>> callBack);
    }

    interface View {
        void onGetClassIfcationListSuccess(List<FreeBean> freeBeans);

        void onFail(String error);
    }

    interface Presenter {
        void getClassIfcationList(String account, String classid, String page);
    }
}
