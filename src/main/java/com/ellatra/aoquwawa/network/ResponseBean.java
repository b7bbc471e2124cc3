package com.ellatra.aoquwawa.network;

/**
 * The envelope of every MyApi answer: errcode 0 means success, errmsg explains, data is the payload.
 */
public class ResponseBean<T> {
    private int errcode;
    private String errmsg;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
