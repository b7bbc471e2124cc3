/*
 * Fills a room screen from its launch extras and lists the room's catches. initView sets title,
 * image and price and installs an empty RoomTrophyAdapter; initData hands the stored account and
 * the room's mac_add to a FetChingRecordsPresenter, which reports back through
 * ongetRecordsSuccess. CoinFactoryGameActivity reuses all of this unchanged.
 */
package com.ellatra.aoquwawa.games;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.base.BaseActivity;
import com.ellatra.aoquwawa.games.adapter.RoomTrophyAdapter;
import com.ellatra.aoquwawa.games.net_result.RoomTrophy;
import com.ellatra.aoquwawa.ui.main.mvp.contract.FetChingRecordsContract;
import com.ellatra.aoquwawa.ui.main.mvp.presenter.FetChingRecordsPresenter;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.List;

/**
 * A game room: its name, image and price, and who has caught its doll (by mac_add). The live
 * video (url1, url2) and the claw belong to the machine and the game's server, which are not here.
 */
public class WawaGameActivity extends BaseActivity implements FetChingRecordsContract.View {
    private RoomTrophyAdapter mAdapter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_wawa_game;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("name"));
        Common.glideimage((ImageView) findViewById(R.id.game_iv_image), getIntent().getStringExtra("img"));
        ((TextView) findViewById(R.id.game_tv_price)).setText(getString(R.string.room_price, getIntent().getStringExtra("pirce")));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RoomTrophyAdapter(null);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The presenter is not kept; only its reference to this view ties its answer back to the
        // screen.
        new FetChingRecordsPresenter(this).getRecords(UserSaveDate.getSaveDate().getDate("account"), getIntent().getStringExtra("mac_add"));
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void ongetRecordsSuccess(List<RoomTrophy> roomTrophies) {
        // Replaces the whole list with the room's catches.
        mAdapter.setNewData(roomTrophies);
    }
}
