/*
 * Lists the callbacks PayPresenter uses to show the item list, a payment page with its order id,
 * payment results, errors, and the parameters for the two payment methods.
 */
package com.ellatra.aoquwawa.pay;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ellatra.aoquwawa.pay.net_result.Item;
import com.ellatra.aoquwawa.ui.my.bean.WxPayDataBean;

import java.util.List;

public interface PayView extends MvpView {
    void showData(List<Item> items);

    void showErrorMessage();

    void showPayResult(String message);

    void showWeb(String url,String orderId);

    void change(Item item);


    void getaliPaydata(String data);

    void getwchatPaydata(WxPayDataBean wxPayDataBean);
}
