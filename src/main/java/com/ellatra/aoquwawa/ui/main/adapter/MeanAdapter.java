/*
 * Binds each NavArrBean to an item_mean cell, loading its img through Common.glideimage and
 * setting its name. It wires no clicks itself, so any tap handling comes from listeners the owner
 * sets on the adapter.
 */
package com.ellatra.aoquwawa.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;

import java.util.List;

/**
 * One category of the nav row: its image and name.
 */
public class MeanAdapter extends BaseQuickAdapter<MainFragmentBean.NavArrBean, BaseViewHolder> {

    public MeanAdapter(List<MainFragmentBean.NavArrBean> data) {
        super(R.layout.item_mean, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFragmentBean.NavArrBean item) {
        Common.glideimage(helper.<ImageView>getView(R.id.item_iv_mean), item.getImg());
        helper.setText(R.id.item_tv_mean, item.getName());
    }
}
