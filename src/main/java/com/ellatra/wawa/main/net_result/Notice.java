package com.ellatra.wawa.main.net_result;

public class Notice {
    private String img_url;
    private String targetUrl;
    private String title;

    public String getImg_url() {
        return img_url;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }
}
