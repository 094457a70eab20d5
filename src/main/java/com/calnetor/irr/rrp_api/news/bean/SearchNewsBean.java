/*
 * Maps a news search answer as nested read-only beans. Each level has one getter per field and no
 * setters, so values come only from field-level filling, such as a JSON mapper's reflection. A
 * reader walks getSearchResultDetail(), then getSearchNewsResult(), then getSearchNewsItemList(),
 * checking each step for null.
 */
package com.calnetor.irr.rrp_api.news.bean;

import java.util.List;

/**
 * A news search answer; code 1 is a success. The hits are in searchResultDetail.searchNewsResult.
 */
public class SearchNewsBean {
    /**
     * Has no initialiser, so an answer without a code reads 0, which is not the success code 1 and
     * therefore counts as a failure.
     */
    private int code;
    private SearchResultDetailBean searchResultDetail;

    public int getCode() {
        return code;
    }

    public SearchResultDetailBean getSearchResultDetail() {
        return searchResultDetail;
    }

    /** The detail of a search. */
    public static class SearchResultDetailBean {
        private SearchNewsResultBean searchNewsResult;

        public SearchNewsResultBean getSearchNewsResult() {
            return searchNewsResult;
        }

        /** The hit count and one page of hits. */
        public static class SearchNewsResultBean {
            private int count;
            /**
             * Null when the answer carries no list, rather than an empty list.
             */
            private List<SearchNewsItemListBean> searchNewsItemList;

            public int getCount() {
                return count;
            }

            public List<SearchNewsItemListBean> getSearchNewsItemList() {
                return searchNewsItemList;
            }

            /** A hit; the highlight fields mark the query in title and body. */
            public static class SearchNewsItemListBean {
                private String rNewsId;
                private String url;
                private boolean copyrightLock;
                private String title;
                private String highlightTitle;
                /**
                 * A list of texts, null when absent.
                 */
                private List<String> highlightBody;
                private String source;
                /**
                 * A primitive long, so a missing time reads 0 rather than null.
                 */
                private long publishTime;
                private String bigVName;
                private String bigVPhoto;

                /**
                 * JavaBeans introspection names this property RNewsId, because its first two
                 * letters are capitals, while the field itself is rNewsId.
                 */
                public String getRNewsId() {
                    return rNewsId;
                }

                public String getUrl() {
                    return url;
                }

                public boolean isCopyrightLock() {
                    return copyrightLock;
                }

                public String getTitle() {
                    return title;
                }

                public String getHighlightTitle() {
                    return highlightTitle;
                }

                public List<String> getHighlightBody() {
                    return highlightBody;
                }

                public String getSource() {
                    return source;
                }

                public long getPublishTime() {
                    return publishTime;
                }

                public String getBigVName() {
                    return bigVName;
                }

                public String getBigVPhoto() {
                    return bigVPhoto;
                }
            }
        }
    }
}
