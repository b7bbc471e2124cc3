/*
 * Reply of itemCall: an errcode plus the Items, read from the JSON key data and returned by
 * getDatas.
 */
package com.ellatra.aoquwawa.pay.net_result;

public class PayItem {
    private int errcode;
    private java.util.List<Item> data;

    public int getErrcode() {
        return errcode;
    }

    public java.util.List<Item> getDatas() {
        return data;
    }
}
