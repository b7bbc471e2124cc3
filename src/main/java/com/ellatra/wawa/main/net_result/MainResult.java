/*
 * The main list answer: an error code and a Data part that holds the notices and the machines;
 * getDate returns that Data part.
 */
package com.ellatra.wawa.main.net_result;

import java.util.List;

public class MainResult {
    private int errcode;
    private Data data;

    public int getErrcode() {
        return errcode;
    }

    public Data getDate() {
        return data;
    }

    public static class Data {
        private List<Notice> notices;
        private List<Machineries> machineries;

        public List<Notice> getNotices() {
            return notices;
        }

        public List<Machineries> getMachineries() {
            return machineries;
        }
    }
}
