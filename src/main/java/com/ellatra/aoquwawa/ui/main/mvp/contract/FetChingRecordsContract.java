/*
 * Declares the contract for fetching a room's trophy records: the Model takes an account, a
 * machine id and a callback, and the Presenter hands the result list to the View.
 */
package com.ellatra.aoquwawa.ui.main.mvp.contract;

import com.ellatra.aoquwawa.games.net_result.RoomTrophy;
import com.ellatra.aoquwawa.network.ApiCallBack;

import java.util.List;

public interface FetChingRecordsContract {
    interface Model {
            void getRecords(String account, String macid, ApiCallBack<List<RoomTrophy>> callBack);
        }

        interface View {
            void ongetRecordsSuccess(List<RoomTrophy> roomTrophies);
        }

        interface Presenter {
            void getRecords(String account,String macid);
        }
    }
