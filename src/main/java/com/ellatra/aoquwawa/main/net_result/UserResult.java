/*
 * Answer of login: an errcode and the user's data.
 */
package com.ellatra.aoquwawa.main.net_result;

public class UserResult {
    private int errcode;
    private UserData data;

    public int getErrcode() {
        return errcode;
    }

    public UserData getData() {
        return data;
    }
}
