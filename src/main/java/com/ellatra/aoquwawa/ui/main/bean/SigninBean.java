/*
 * One day of the sign-in grid as the server sends it. SignAdapter shows day and gift_coins and
 * compares each day's list position with type to mark signed days; qd_id is not read there.
 */
package com.ellatra.aoquwawa.ui.main.bean;

/**
 * One day of the sign-in grid. type holds the number of days already signed.
 */
public class SigninBean {
    private int qd_id;
    private int day;
    private int gift_coins;
    private int type;

    public int getQd_id() {
        return qd_id;
    }

    public void setQd_id(int qd_id) {
        this.qd_id = qd_id;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getGift_coins() {
        return gift_coins;
    }

    public void setGift_coins(int gift_coins) {
        this.gift_coins = gift_coins;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
