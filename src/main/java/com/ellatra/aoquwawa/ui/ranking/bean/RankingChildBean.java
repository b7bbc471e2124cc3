/*
 * One row of a ranking list: user id, name, head image, title, a count and the ranking. ranking is
 * the only field with a setter, so it alone can be changed after the row is read.
 */
package com.ellatra.aoquwawa.ui.ranking.bean;

public class RankingChildBean {
    private String user_id;
    private String name;
    private String headimg;
    private String title;
    private int cnt;
    private int ranking;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getTitle() {
        return title;
    }

    public int getCnt() {
        return cnt;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }
}
