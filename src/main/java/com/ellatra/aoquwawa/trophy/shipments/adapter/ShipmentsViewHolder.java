/*
 * Binds one shipment row. It shows the trophy's name, image, stock limit and a selected quantity,
 * and lets the user step that quantity down or up. init must run before any click, because it
 * computes the upper bound, seeds the current count and wires both buttons to onClick. Each
 * accepted step changes the local count by one and passes the new value to the ShipmentsView
 * through chanage. onClick never rewrites the exchange text itself.
 */
package com.ellatra.aoquwawa.trophy.shipments.adapter;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import appUtil.BaseViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.trophy.shipments.ShipmentsView;

public class ShipmentsViewHolder extends BaseViewHolder implements View.OnClickListener {

   private TextView name;
   private TextView num;
   private  TextView exchangNum;
    // 减
    private ImageView sub;
    // 加
    private ImageView sum;
    private SimpleDraweeView simpleDraweeView;

    private ShipmentChangge shipmentChangge;

    private ShipmentsView shipmentsView;
    // 绝对值库存
    private int absoluteQuantity;
    /**
     * Current selected quantity. It is seeded from the ShipmentChangge and moved by one per
     * accepted click.
     */
    private int  initQuantity;

    public ShipmentsViewHolder(View itemView, ShipmentsView shipmentsView) {
        super(itemView);
        this.shipmentsView = shipmentsView;
    }

    public void init(ShipmentChangge shipmentChangge) {
        // Upper bound for the plus button, for example a total of 10 with change_num 3 gives 7.
        absoluteQuantity = shipmentChangge.getTrophy().getTotal() - shipmentChangge.getTrophy().getChange_num();
        initQuantity = shipmentChangge.getInitQuantity();
        name = (TextView) findView(R.id.name);
        num = (TextView) findView(R.id.num);
        exchangNum = (TextView) findView(R.id.exchange);
        simpleDraweeView = (SimpleDraweeView) findView(R.id.icon);
        // A null image skips loading and leaves the drawee as it was.
        if (shipmentChangge.getTrophy().getImg() != null) {
            simpleDraweeView.setImageURI(Uri.parse(shipmentChangge.getTrophy().getImg()));
        }
        this.shipmentChangge = shipmentChangge;
        name.setText(shipmentChangge.getTrophy().getName());
        num.setText(absoluteQuantity+"个");
        exchangNum.setText(initQuantity+"");
        sub = (ImageView) findView(R.id.sub);
        sum = (ImageView) findView(R.id.sum);
        sub.setOnClickListener(this);
        sum.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sub:
                 // At exactly 1 the step is refused with a toast. Otherwise the count drops by one
                 // and the view receives the new value.
                 if(initQuantity == 1){
                     Toast.makeText(getContext(),"最少数量为一个不能在减啦",Toast.LENGTH_SHORT).show();
                 }else{
                     initQuantity--;
                     shipmentsView.chanage(shipmentChangge, initQuantity);
                 }
                break;
            case R.id.sum:
                Log.i("ypz","dianjile");
                // The step is refused once the count equals the bound. With a bound of 7, a count
                // of 6 becomes 7, and the next click only shows the toast.
                if(initQuantity == absoluteQuantity){
                    Toast.makeText(getContext(),"已达最大数量了客官",Toast.LENGTH_SHORT).show();
                }else{
                    initQuantity++;
                    shipmentsView.chanage(shipmentChangge, initQuantity);
                }
                break;
        }
    }
}
