package com.ellatra.aoquwawa.ui.mydoll.mvp.presenter;

import com.ellatra.aoquwawa.base.BasePresenter;
import com.ellatra.aoquwawa.ui.mydoll.mvp.contract.MydollContract;

public class MydollPresenter extends BasePresenter<MydollContract.View> implements MydollContract.Presenter {

    public MydollPresenter(MydollContract.View view) {
        super(view);
    }

    @Override
    public void getMydoll(String account, String page) {
    }
}
