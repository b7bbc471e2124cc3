/*
 * One catch in a room; headimg is the avatar image URL the adapter loads.
 */
package com.ellatra.aoquwawa.games.net_result;

public class RoomTrophy {
    private String name;
    private String headimg;
    private String time;

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getTime() {
        return time;
    }
}
