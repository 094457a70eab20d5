/*
 * Response model for a report search. The top level holds one SearchResultDetailBean with the
 * query details, a count and a list of ExternalReportBean entries. Each entry may carry a
 * StockInfoBean and a list of AuthorListBean. Every class here is a plain holder with paired
 * getters and setters and no logic, and the nested static classes keep the whole structure under
 * one top-level type. Fields that are never set keep Java defaults: null for strings, objects and
 * lists, 0 for numbers and false for booleans.
 */
package com.calnetor.irr.gongyong.modules.report.common;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import java.util.List;

/**
 * Adds only the detail object to what BaseNetBean holds. getSearchResultDetail returns null until
 * the detail is set.
 */
public class ResReportNetBean extends BaseNetBean {

    /**
     * A single nested object rather than a list; callers reach the results through it, so they
     * must handle it being null.
     */
    private SearchResultDetailBean searchResultDetail;

    public SearchResultDetailBean getSearchResultDetail() {
        return searchResultDetail;
    }

    public void setSearchResultDetail(SearchResultDetailBean searchResultDetail) {
        this.searchResultDetail = searchResultDetail;
    }

    /**
     * Static nested class, so an instance needs no enclosing ResReportNetBean and can be created
     * and filled on its own.
     */
    public static class SearchResultDetailBean {

        /**
         * A primitive boolean, so an unset value reads as false and cannot be told apart from an
         * explicit false.
         */
        private boolean strongMatch;
        private String type;
        private String query;
        /**
         * Stored apart from the result list. Nothing here ties it to the list's size, so the two
         * can differ, and an unset count reads as 0.
         */
        private int externalReportSearchCount;
        /**
         * May be null when never set, so callers that iterate it need a null check. An empty list
         * and a null list are different states here.
         */
        private List<ExternalReportBean> externalReportSearchResult;
        private String requestId;
        private String algorithmId;

        public boolean isStrongMatch() {
            return strongMatch;
        }

        public void setStrongMatch(boolean strongMatch) {
            this.strongMatch = strongMatch;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public int getExternalReportSearchCount() {
            return externalReportSearchCount;
        }

        public void setExternalReportSearchCount(int externalReportSearchCount) {
            this.externalReportSearchCount = externalReportSearchCount;
        }

        public List<ExternalReportBean> getExternalReportSearchResult() {
            return externalReportSearchResult;
        }

        /**
         * Stores the caller's list reference itself, so later changes made through that reference
         * show through this bean too.
         */
        public void setExternalReportSearchResult(List<ExternalReportBean> externalReportSearchResult) {
            this.externalReportSearchResult = externalReportSearchResult;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getAlgorithmId() {
            return algorithmId;
        }

        public void setAlgorithmId(String algorithmId) {
            this.algorithmId = algorithmId;
        }

        /**
         * One element of externalReportSearchResult. It is static nested, so it needs no enclosing
         * detail bean to exist.
         */
        public static class ExternalReportBean {

            private String reportType;
            private String orgName;
            private String author;
            private String industryName;
            private String s3Url;
            private String abstractText;
            /**
             * An int, while erId and publishTimeStm below are longs. Values past the int range fit
             * only in those two.
             */
            private int partyID;
            private long erId;
            /**
             * Held as a long; this class applies no conversion or formatting to it.
             */
            private long publishTimeStm;
            private String title;
            /**
             * Stored separately from title. Nothing in this class derives one from the other, so
             * either may be set without the other.
             */
            private String highlightTitle;
            private int pageCount;
            private String imgUrl;
            private String ratingContent;
            private String focusType;
            private String companyName;
            /**
             * A nested object that stays null when absent. Its own numeric fields default to 0 and
             * its flag to false.
             */
            private StockInfoBean stockInfo;
            /**
             * A list of strings kept separately from abstractText. As with the other lists, null
             * and empty are distinct.
             */
            private List<String> highlightAbstract;
            /**
             * Kept alongside the single author string. Neither field is built from the other here,
             * so they can disagree.
             */
            private List<AuthorListBean> authorList;

            public int getPageCount() {
                return pageCount;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public String getReportType() {
                return reportType;
            }

            public void setReportType(String reportType) {
                this.reportType = reportType;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getIndustryName() {
                return industryName;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName;
            }

            public String getS3Url() {
                return s3Url;
            }

            public void setS3Url(String s3Url) {
                this.s3Url = s3Url;
            }

            public String getAbstractText() {
                return abstractText;
            }

            public void setAbstractText(String abstractText) {
                this.abstractText = abstractText;
            }

            public int getPartyID() {
                return partyID;
            }

            public void setPartyID(int partyID) {
                this.partyID = partyID;
            }

            public long getErId() {
                return erId;
            }

            public void setErId(long erId) {
                this.erId = erId;
            }

            public long getPublishTimeStm() {
                return publishTimeStm;
            }

            public void setPublishTimeStm(long publishTimeStm) {
                this.publishTimeStm = publishTimeStm;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHighlightTitle() {
                return highlightTitle;
            }

            public void setHighlightTitle(String highlightTitle) {
                this.highlightTitle = highlightTitle;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getRatingContent() {
                return ratingContent;
            }

            public void setRatingContent(String ratingContent) {
                this.ratingContent = ratingContent;
            }

            public String getFocusType() {
                return focusType;
            }

            public void setFocusType(String focusType) {
                this.focusType = focusType;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public StockInfoBean getStockInfo() {
                return stockInfo;
            }

            public void setStockInfo(StockInfoBean stockInfo) {
                this.stockInfo = stockInfo;
            }

            public List<String> getHighlightAbstract() {
                return highlightAbstract;
            }

            public void setHighlightAbstract(List<String> highlightAbstract) {
                this.highlightAbstract = highlightAbstract;
            }

            public List<AuthorListBean> getAuthorList() {
                return authorList;
            }

            public void setAuthorList(List<AuthorListBean> authorList) {
                this.authorList = authorList;
            }

            /**
             * Stock values held as doubles. Every field is independent and no value is computed
             * from another.
             */
            public static class StockInfoBean {
                private String stockName;
                private String secId;
                private String stockId;
                private double marketValue;
                private double negMarketValue;
                /**
                 * Nothing links this flag to the value fields. A value of 0.0 may have been set or
                 * may be the default whatever the flag says.
                 */
                private boolean hasMarketData;
                private double eps;
                private double pe;

                public String getStockName() {
                    return stockName;
                }

                public void setStockName(String stockName) {
                    this.stockName = stockName;
                }

                public double getPe() {
                    return pe;
                }

                public void setPe(double pe) {
                    this.pe = pe;
                }

                public String getStockId() {
                    return stockId;
                }

                public void setStockId(String stockId) {
                    this.stockId = stockId;
                }

                public double getNegMarketValue() {
                    return negMarketValue;
                }

                public void setNegMarketValue(double negMarketValue) {
                    this.negMarketValue = negMarketValue;
                }

                /**
                 * The getter name is is plus the capitalized field name, following the boolean
                 * getter pattern used throughout these classes.
                 */
                public boolean isHasMarketData() {
                    return hasMarketData;
                }

                public void setHasMarketData(boolean hasMarketData) {
                    this.hasMarketData = hasMarketData;
                }

                public double getMarketValue() {
                    return marketValue;
                }

                public void setMarketValue(double marketValue) {
                    this.marketValue = marketValue;
                }

                public double getEps() {
                    return eps;
                }

                public void setEps(double eps) {
                    this.eps = eps;
                }

                public String getSecId() {
                    return secId;
                }

                public void setSecId(String secId) {
                    this.secId = secId;
                }
            }

            /**
             * One entry of authorList, holding a long id, a name and a boolean flag.
             */
            public static class AuthorListBean {

                private long aid;
                private String authorName;
                /**
                 * The field name already begins with is, so its accessors are isIsNewFortune and
                 * setIsNewFortune. Any name-based mapping of this class sees those doubled names.
                 */
                private boolean isNewFortune;

                public long getAid() {
                    return aid;
                }

                public void setAid(long aid) {
                    this.aid = aid;
                }

                public String getAuthorName() {
                    return authorName;
                }

                public void setAuthorName(String authorName) {
                    this.authorName = authorName;
                }

                public boolean isIsNewFortune() {
                    return isNewFortune;
                }

                public void setIsNewFortune(boolean isNewFortune) {
                    this.isNewFortune = isNewFortune;
                }
            }
        }
    }
}
