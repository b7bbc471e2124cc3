/*
 * Holds one user record parsed by Gson from a JSON response, with each field bound to the JSON key
 * named in its @SerializedName annotation. Values are set once, either by Gson reflection or by
 * the all-argument constructor, and are then only read through getters. There are no setters, so a
 * changed value needs a new instance.
 */
package com.ellatra.aoquwawa.main.net_result;

import com.google.gson.annotations.SerializedName;

public class UserData {
//    请求后台接口返回的实体类

    @SerializedName("account")         private String account;
    @SerializedName("userid")          private String userid;
    @SerializedName("name")            private String name;
    @SerializedName("lv")              private String lv;
    @SerializedName("first_login")     private String first_login;
    @SerializedName("score")           private String score;
    @SerializedName("coins")           private String coins;
    @SerializedName("sex")             private String sex;
    @SerializedName("newVersion")      private String newVersion;
    @SerializedName("apkurl")          private String apkurl;
    @SerializedName("invitor_msg")      private String invitor_msg;
    @SerializedName("invitor")         private String invitor;
    @SerializedName("mask_url")        private String mask_url;
    @SerializedName("version_time")        private String version_time;
    @SerializedName("first_login_msg")        private String first_login_msg;
    /**
     * The int fields fall back to 0 when their key is absent, so 0 cannot be told apart from a
     * missing value. A JSON value that is not a number makes Gson fail the whole parse.
     */
    @SerializedName("qd_day")        private int qd_day;
    @SerializedName("qd_state")        private int qd_state;
    @SerializedName("qd_word")        private String qd_word;
    @SerializedName("headimg")        private String headimg;
    @SerializedName("show_notice")        private int show_notice;
    @SerializedName("show_score_notice")        private int show_score_notice;

    /**
     * Gson does not call this constructor: the class has no no-argument constructor, so Gson
     * allocates the object without running one. It is for building instances in code, and the
     * argument order must match exactly because many neighbouring parameters share the String
     * type.
     */
    public UserData(String account, String userid, String name, String lv, String first_login, String score, String coins, String sex, String newVersion, String apkurl, String invitor_msg, String invitor, String mask_url, String version_time, String first_login_msg, int qd_day, int qd_state, String qd_word, String headimg, int show_notice, int show_score_notice) {
        this.account = account;
        this.userid = userid;
        this.name = name;
        this.lv = lv;
        this.first_login = first_login;
        this.score = score;
        this.coins = coins;
        this.sex = sex;
        this.newVersion = newVersion;
        this.apkurl = apkurl;
        this.invitor_msg = invitor_msg;
        this.invitor = invitor;
        this.mask_url = mask_url;
        this.version_time = version_time;
        this.first_login_msg = first_login_msg;
        this.qd_day = qd_day;
        this.qd_state = qd_state;
        this.qd_word = qd_word;
        this.headimg = headimg;
        this.show_notice = show_notice;
        this.show_score_notice = show_score_notice;
    }

    /**
     * Getters return the stored references directly; none of them converts, trims or defaults a
     * value.
     */
    public String getInvitor_msg() {
        return invitor_msg;
    }

    public String getAccount() {
        return account;
    }

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getLv() {
        return lv;
    }

    public String getFirst_login() {
        return first_login;
    }

    public String getScore() {
        return score;
    }

    public String getCoins() {
        return coins;
    }

    public String getSex() {
        return sex;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getApkurl() {
        return apkurl;
    }

    public String getInvitor() {
        return invitor;
    }

    public String getMask_url() {
        return mask_url;
    }

    public String getVersion_time() {
        return version_time;
    }

    public String getFirst_login_msg() {
        return first_login_msg;
    }

    public int getQd_day() {
        return qd_day;
    }

    public int getQd_state() {
        return qd_state;
    }

    public String getQd_word() {
        return qd_word;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getShow_notice() {
        return show_notice;
    }

    public int getShow_score_notice() {
        return show_score_notice;
    }
}
