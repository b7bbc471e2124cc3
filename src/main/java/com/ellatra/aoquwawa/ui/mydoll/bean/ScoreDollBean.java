/*
 * One doll of the score shop: its name, its image and its price in score, shown in each cell of
 * MyScoreShopFragment's grid.
 */
package com.ellatra.aoquwawa.ui.mydoll.bean;

public class ScoreDollBean {
    private String name;
    private String img;
    private int score;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getScore() {
        return score;
    }
}
