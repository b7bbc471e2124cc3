/*
 * Roles for one ranking page: the Presenter asks for rankings by account and type, and the View
 * gets the rows or an error text.
 */
package com.ellatra.aoquwawa.ui.ranking.mvp.contract;

import com.ellatra.aoquwawa.ui.ranking.bean.RankingChildBean;

import java.util.List;

public interface RankingChildContract {
    interface View {
        void ongetRankingSuccess(List<RankingChildBean> rankingChildBeans);

        void onFail(String error);
    }

    interface Presenter {
        void getRanking(String account, String type);
    }
}
