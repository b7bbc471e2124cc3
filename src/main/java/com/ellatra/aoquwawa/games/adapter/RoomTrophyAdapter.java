/*
 * List adapter for a room's catches: each RoomTrophy becomes one item_room_trophy row, its headimg
 * loaded through Common.glideimage with the shared placeholder and its name and time set as text.
 */
package com.ellatra.aoquwawa.games.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.games.net_result.RoomTrophy;

import java.util.List;

/**
 * One catch in a room: the player's avatar and name, and when.
 */
public class RoomTrophyAdapter extends BaseQuickAdapter<RoomTrophy, BaseViewHolder> {

    public RoomTrophyAdapter(List<RoomTrophy> data) {
        // WawaGameActivity passes null here and fills the rows later with setNewData.
        super(R.layout.item_room_trophy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomTrophy item) {
        Common.glideimage(helper.<ImageView>getView(R.id.item_iv_head), item.getHeadimg());
        helper.setText(R.id.item_tv_name, item.getName()).setText(R.id.item_tv_time, item.getTime());
    }
}
