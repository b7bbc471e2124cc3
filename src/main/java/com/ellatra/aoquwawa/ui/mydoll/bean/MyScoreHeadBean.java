/*
 * Holds the score shop header answer as two lists: banner entries that carry only an image URL and
 * nav entries that carry only a name. MyScoreShopFragment turns them into banner images and nav
 * labels; the class has getters only.
 */
package com.ellatra.aoquwawa.ui.mydoll.bean;

import java.util.List;

public class MyScoreHeadBean {
    private List<BannerListBean> bannerList;
    private List<NavListBean> navList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<NavListBean> getNavList() {
        return navList;
    }

    public static class BannerListBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    public static class NavListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
