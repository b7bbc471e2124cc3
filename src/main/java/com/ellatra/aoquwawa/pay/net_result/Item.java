/*
 * One recharge option from get_pay_items/. Price and coins arrive as strings and are shown
 * unchanged. check is set locally through setCheck and drives the row highlight in PayAdapter.
 */
package com.ellatra.aoquwawa.pay.net_result;

public class Item {
    private String item_id;
    private String price;
    private String coins;
    private boolean check;

    public String getItem_id() {
        return item_id;
    }

    public String getPrice() {
        return price;
    }

    public String getCoins() {
        return coins;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
