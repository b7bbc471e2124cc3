/*
 * Presenter that asks FetChingRecordsModel for a room's trophy records and passes a successful
 * result list to the attached view.
 */
package com.ellatra.aoquwawa.ui.main.mvp.presenter;

import com.ellatra.aoquwawa.base.BasePresenter;
import com.ellatra.aoquwawa.games.net_result.RoomTrophy;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.ui.main.mvp.contract.FetChingRecordsContract;
import com.ellatra.aoquwawa.ui.main.mvp.model.FetChingRecordsModel;

import java.util.List;

public class FetChingRecordsPresenter extends BasePresenter<FetChingRecordsContract.View> implements FetChingRecordsContract.Presenter {
    private FetChingRecordsModel model;

    public FetChingRecordsPresenter(FetChingRecordsContract.View view) {
        super(view);
        // Each presenter creates and owns its own model instance.
        model = new FetChingRecordsModel();
    }


    @Override
    public void getRecords(String account, String macid) {
        // The account and machine id are passed through unchanged. The anonymous callback reads
        // the view only when the result arrives.
        model.getRecords(account, macid, new ApiCallBack<List<RoomTrophy>>() {
            @Override
            protected void onSuccess(List<RoomTrophy> responseData, String message) {
                // The view may already be detached when the main-thread callback fires, so it is
                // checked for null before use.
                if (getView() != null) {
                    getView().ongetRecordsSuccess(responseData);
                }
            }

            @Override
            protected void onFailure(String error) {

            }
        });
    }
}
