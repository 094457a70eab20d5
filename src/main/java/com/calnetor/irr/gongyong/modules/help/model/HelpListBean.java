/*
 * Holds the help list reply as read from its JSON: code, then data with totalcount and the list of
 * entries, each an id, title and subtitle. Only getters exist, so nothing in the app changes a
 * reply once it is built.
 */
package com.calnetor.irr.gongyong.modules.help.model;

import java.util.List;

/**
 * The help list reply (JSON): data.data holds the entries.
 */
public class HelpListBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * totalcount is kept apart from the list, so it need not equal getData().size().
         */
        private int totalcount;
        private List<SubDataBean> data;

        public int getTotalcount() {
            return totalcount;
        }

        public List<SubDataBean> getData() {
            return data;
        }

        /** One help entry: id, title and abstract. */
        public static class SubDataBean {
            private int id;
            private String title;
            private String subtitle;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }
        }
    }
}
