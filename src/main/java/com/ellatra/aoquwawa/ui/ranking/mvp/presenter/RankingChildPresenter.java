package com.ellatra.aoquwawa.ui.ranking.mvp.presenter;

import com.ellatra.aoquwawa.base.BasePresenter;
import com.ellatra.aoquwawa.ui.ranking.mvp.contract.RankingChildContract;

public class RankingChildPresenter extends BasePresenter<RankingChildContract.View> implements RankingChildContract.Presenter {

    public RankingChildPresenter(RankingChildContract.View view) {
        super(view);
    }

    @Override
    public void getRanking(String account, String type) {
    }
}
