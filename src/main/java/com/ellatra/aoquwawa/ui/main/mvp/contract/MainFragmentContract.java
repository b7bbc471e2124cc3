/*
 * Declares the contract for the main screen: the Model fetches the index data and the paged game
 * list, the Presenter drives those fetches, and the View receives their lists, failures and the
 * dialogs that login results trigger.
 */
package com.ellatra.aoquwawa.ui.main.mvp.contract;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;
import com.ellatra.aoquwawa.ui.main.bean.UserInfoBean;

import java.util.List;

public interface MainFragmentContract {
    interface Model{
        void getInDex(String userId, ApiCallBack<MainFragmentBean> apiCallBack);

        void getInDexList(String userId, String game_classify, String page, ApiCallBack<List<FreeBean>> apiCallBack);
    }

    interface View{
        /**
         * The index response arrives already split into its three lists: notices, machine list and
         * navigation entries.
         */
        void getInDexSuccess(List<MainFragmentBean.NoticeBean> noticeBeans, List<MainFragmentBean
                .MacListBean> macListBeans, List<MainFragmentBean.NavArrBean> navArrBeans);
        void showNotsDialog();
        void onFail(String error);
        void JushInit();
        void getInDexListSuccess(List<FreeBean> freeBean);
        void setBanner(List<MainFragmentBean.NoticeBean> notice);
        void showSignDialog();
        void onGetInDexListFail();
        void showFirstLogin(String msg);
        void showSignList(String msg,int flag);
        void getUserInfoSuccess(UserInfoBean data);
        void downAPK();

    }

    interface Presenter{
        void getInDex(String userId);

        /**
         * The page comes before game_classify here, while the Model method takes game_classify
         * before the page, so implementations must swap them when delegating.
         */
        void getInDexList(String userId, String p, String game_classify);


    }
}
