/*
 * Reply of PayApi.getPayState for one order; it carries only an errcode.
 */
package com.ellatra.aoquwawa.pay.net_result;

public class GetPayState {
    private int errcode;

    public int getErrcode() {
        return errcode;
    }
}
