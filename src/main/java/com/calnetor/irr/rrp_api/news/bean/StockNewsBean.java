package com.calnetor.irr.rrp_api.news.bean;

import java.util.List;

/**
 * A page of a stock's news; a code of zero or more is a success, message tells why not. Each
 * item carries its image, page, read count and copyright lock.
 */
public class StockNewsBean {
    private int code = -1;
    private String message;
    private InformationListBean informationList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public InformationListBean getInformationList() {
        return informationList;
    }

    /** The page's news and the total count. */
    public static class InformationListBean {
        private int count;
        private List<InformationBean> information;

        public int getCount() {
            return count;
        }

        public List<InformationBean> getInformation() {
            return information;
        }

        /** A news item. */
        public static class InformationBean {
            private long infoId;
            private String title;
            private String source;
            private long publishTimestamp;
            private String imageUrl;
            private String infoUrl;
            private long readCount;
            private boolean copyrightLock;

            public long getInfoId() {
                return infoId;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public long getPublishTimestamp() {
                return publishTimestamp;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getInfoUrl() {
                return infoUrl;
            }

            public long getReadCount() {
                return readCount;
            }

            public boolean isCopyrightLock() {
                return copyrightLock;
            }
        }
    }
}
