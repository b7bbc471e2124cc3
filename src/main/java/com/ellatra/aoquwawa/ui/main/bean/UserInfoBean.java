/*
 * Reply holding only the user's coin balance, read through getCoins.
 */
package com.ellatra.aoquwawa.ui.main.bean;

public class UserInfoBean {
    private int coins;

    public int getCoins() {
        return coins;
    }
}
