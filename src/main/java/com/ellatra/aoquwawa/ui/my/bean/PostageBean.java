/*
 * Postage reply; ShipmentsActivity shows its coins through the postage string.
 */
package com.ellatra.aoquwawa.ui.my.bean;

public class PostageBean {
    private int coins;

    public int getCoins() {
        return coins;
    }
}
