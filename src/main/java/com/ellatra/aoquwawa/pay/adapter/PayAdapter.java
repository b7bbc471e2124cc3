/*
 * Binds each recharge Item to an item_pay row: the coin count with a fixed suffix, and the price
 * after a yuan sign. A tap only forwards the item to the PayView, and the highlight follows
 * Item.isCheck at the next bind.
 */
package com.ellatra.aoquwawa.pay.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.pay.PayView;
import com.ellatra.aoquwawa.pay.net_result.Item;

import java.util.List;

/**
 * The recharge items: coins and price. Tapping one hands it to PayView.change, which checks it.
 */
public class PayAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
    private final PayView payView;

    public PayAdapter(List<Item> data, Context context, PayView payView) {
        super(R.layout.item_pay, data);
        this.payView = payView;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Item item) {
        helper.setText(R.id.item_tv_coins, item.getCoins() + "娃娃币")
                .setText(R.id.item_tv_price, "¥" + item.getPrice());
        // Set on every bind, because recycled rows would otherwise keep the previous item's
        // highlight.
        helper.itemView.setSelected(item.isCheck());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payView.change(item);
            }
        });
    }
}
