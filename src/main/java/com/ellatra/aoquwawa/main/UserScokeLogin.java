/*
 * Holds one user id, fixed at construction; MainPresenter posts it on EventBus after login
 * succeeds.
 */
package com.ellatra.aoquwawa.main;

public class UserScokeLogin {
    private String userid;

    public String getUserid() {
        return userid;
    }

    public UserScokeLogin(String userid) {

        this.userid = userid;
    }
}
