/*
 * Mirrors the two data levels of the help list reply: an outer object, then the list of topics
 * inside it.
 */
package com.calnetor.common_cloud.help.bean;

import java.util.List;

/**
 * The help topics: data.data lists each topic's id and title.
 */
public class HelpListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * A primitive, so a topic without an id reads 0 rather than null.
             */
            private int id;
            private String title;
            /**
             * Read through getSubtitle, and listed next to the title of each topic.
             */
            private String subtitle;

            public String getSubtitle() {
                return subtitle;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
