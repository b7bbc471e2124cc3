/*
 * Gson shape of the index reply: three lists, each left null when the reply lacks its key.
 */
package com.ellatra.aoquwawa.ui.main.bean;

import java.util.List;

/**
 * The index: banner notices, the machine list and the category nav row.
 */
public class MainFragmentBean {
    private List<NoticeBean> notice;
    private List<MacListBean> mac_list;
    /**
     * The field name must match the reply key navArr exactly, because no SerializedName is given.
     */
    private List<NavArrBean> navArr;

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public List<MacListBean> getMac_list() {
        return mac_list;
    }

    public List<NavArrBean> getNavArr() {
        return navArr;
    }

    /**
     * One banner notice, filled field by field from the reply keys img_url, targetUrl and title.
     */
    public static class NoticeBean {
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

    /** Passed on with the index; nothing reads its fields. */
    public static class MacListBean {
    }

    /**
     * One nav category. MeanAdapter shows its img and name, and class_id arrives as a number.
     */
    public static class NavArrBean {
        private String name;
        private String img;
        private int class_id;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getClass_id() {
            return class_id;
        }
    }
}
