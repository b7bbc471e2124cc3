/*
 * Reply of PayApi.getPayUrl: an errcode, a url, and the orderid that getPayState takes to ask
 * about that order.
 */
package com.ellatra.aoquwawa.pay.net_result;

public class GetPayUrl {
    private int errcode;
    private String url;
    private String orderid;

    public int getErrcode() {
        return errcode;
    }

    public String getUrl() {
        return url;
    }

    public String getOrderid() {
        return orderid;
    }
}
