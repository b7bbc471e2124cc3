/*
 * One record of another player, read by Gson: img is the image URL loaded with Glide.
 */
package com.ellatra.aoquwawa.games.net_result;

public class GamePeopleinfoBean {
    private String name;
    private String img;
    private String time;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }
}
