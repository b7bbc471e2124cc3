package com.ellatra.aoquwawa.ui.mydoll.mvp.contract;

import com.ellatra.aoquwawa.trophy.net_result.Trophy;

import java.util.List;

public interface MydollContract {
    interface View {
        void ongetMydollSuccess(List<Trophy> mydollBeans);

        void onFail(String error);

        void onGetMydollFail();
    }

    interface Presenter {
        void getMydoll(String account, String page);
    }
}
