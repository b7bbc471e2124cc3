/*
 * Reply of getBabyDetails; BabyDetailsActivity shows img as the image, along with name and
 * content.
 */
package com.ellatra.aoquwawa.ui.main.bean;

public class BabyDetailsBean {
    private String name;
    private String img;
    private String content;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }
}
