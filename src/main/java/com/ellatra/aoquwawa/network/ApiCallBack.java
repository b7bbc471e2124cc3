package com.ellatra.aoquwawa.network;

/**
 * Unpacks a ResponseBean: errcode 0 goes to onSuccess with the data, any other code and any
 * network error go to onFailure with their message.
 */
public abstract class ApiCallBack<T> {

    public void onResponse(ResponseBean<T> responseBean) {
        if (responseBean.getErrcode() == 0) {
            onSuccess(responseBean.getData(), responseBean.getErrmsg());
        } else {
            onFailure(responseBean.getErrmsg());
        }
    }

    public void onFailure(Throwable throwable) {
        onFailure(String.valueOf(throwable.getMessage()));
    }

    protected abstract void onSuccess(T responseData, String message);

    protected abstract void onFailure(String error);
}
