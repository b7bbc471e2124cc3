/*
 * One machine of the main list: its name, its image and its price, shown by MainRecyclerAdapter in
 * each row.
 */
package com.ellatra.wawa.main.net_result;

public class Machineries {
    private String name;
    private String img;
    private int price;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getPrice() {
        return price;
    }
}
