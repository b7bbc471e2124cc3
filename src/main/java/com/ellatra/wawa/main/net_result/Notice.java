package com.ellatra.wawa.main.net_result;

public class Notice {
    private String img_url;
    private String targetUrl;
    private String title;

    public String getimg_url() {
        return img_url;
    }

    public String gettargetUrl() {
        return targetUrl;
    }

    public String gettitle() {
        return title;
    }
}
