/*
 * Holds the parsed answer for one page of mail. The code and message come from BaseNetBean, and
 * the page itself sits in a nested content object that holds the list of mails.
 */
package com.calnetor.common_cloud.webmail.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's mail: the total count and the mails of the page.
 */
public class WebMailBean extends BaseNetBean {

    /**
     * Stays null unless the answer sets it, so callers check it before reading the page.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private int totalcount;
        /**
         * Starts as an empty list rather than null.
         */
        private List<NewListBean> newList = new ArrayList<>();

        public int getTotalcount() {
            return totalcount;
        }

        public List<NewListBean> getNewList() {
            return newList;
        }

        /** One mail. */
        public static class NewListBean {
            private long id;
            private String subject;
            private String content;
            private String url;
            private String style;
            private long receiveTimestamp;
            private boolean readed;

            public long getId() {
                return id;
            }

            public String getSubject() {
                return subject;
            }

            /**
             * This is the only setter, so subject is the one field a caller can change after
             * parsing.
             */
            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getStyle() {
                return style;
            }

            public long getReceiveTimestamp() {
                return receiveTimestamp;
            }

            public boolean isReaded() {
                return readed;
            }
        }
    }
}
