/*
 * Binds each FreeBean to an item_main cell: the image through Common.glideimage, the name, and the
 * price formatted into room_price. The details button is registered as a child click, so its taps
 * reach the OnItemChildClickListener the owning screen sets, not the row's item click.
 */
package com.ellatra.aoquwawa.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellatra.aoquwawa.Common;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;

import java.util.List;

/**
 * One room of the room list: image, name and price, with a details button.
 */
public class MainFragmentAdapter extends BaseQuickAdapter<FreeBean, BaseViewHolder> {

    public MainFragmentAdapter(List<FreeBean> data) {
        super(R.layout.item_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeBean item) {
        Common.glideimage(helper.<android.widget.ImageView>getView(R.id.item_iv_image), item.getImg());
        helper.setText(R.id.item_tv_name, item.getName())
                .setText(R.id.item_tv_price, helper.itemView.getContext().getString(R.string.room_price, String.valueOf(item.getPrice())))
                .addOnClickListener(R.id.item_tv_babydetails);
    }
}
