/*
 * Holds a search response for external research reports as plain beans: the root carries
 * searchResultDetail, which holds a result count, a match flag, a type, a query and a list of
 * reports. Each report carries text fields, ids, a stock block and a list of authors. Every method
 * only stores or returns a field, so anything never set stays null, zero or false. Field names
 * match the keys of the JSON sample in the comments.
 */
package com.calnetor.irr.gongyong.modules.report.report;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import java.util.List;

/**
 * Adds only the search detail to what BaseNetBean declares.
 */
public class ResReportNetBean extends BaseNetBean{

    /**
     * searchResultDetail : {"externalReportSearchCount":0,"externalReportSearchResult":[{"orgName":"使<em>用</em>组","highlightAbstract":["[Attention","][","]","该报告已经归档，无法下载报告原文如需下载原文，请搜索其他来源购买原文"],"pageCount":1,"reportType":"INDUSTRY","highlightTitle":"中证500<em>指数</em>内涵","industryName":"综合","focusType":"","erId":438439622,"stockInfo":{"marketValue":2.3062E9,"negMarketValue":2.3062E9,"secId":"002801.XSHE","pe":24.09480000000002,"stockId":"002801","hasMarketData":true,"stockName":"微创光电","eps":0.3207},"authorList":[{"isNewFortune":false}],"title":"中证500<em>指数</em>内涵会第171期发布：评级上调 / <em>增发</em> <em>指数</em>新准入 / 评级下调","ratingContent":"","partyID":2468176,"abstractText":"本期中证500<em>指数</em>内涵共有8只股票发生<em>指数</em>成份股调整，其中，评级上调6只，评级下调2只；<em>折</em>溢价<em>新</em>准入1只；基本面<em>新</em>准入1只：本期无删除股。  合并到2018年5月（4月30日后）调整： (1)评级上调 6股。<em>新</em>准入5只头部股：飞力达、三伍蓝网筛头部；粤宏远A、歌力思、德新交运评级提升； (2)评级下调 2股。基于评级谨慎标准，基本面退出1只：新日国成；评级下调1只：保利地产； (3)<em>折</em>溢价<em>新</em>准入1股。三七互娱（折价）。","erId":438439622,"highlightTitle":"中证500<em>指数</em>内涵","companyName":"","reportType":"INDUSTRY","industryName":"综合","focusType":"","partyID":2468176,"erId":438439622,"title":"中证500<em>指数</em>内涵会第171期发布：评级上调 / <em>增发</em> <em>指数</em>新准入 / 评级下调","publishTimeStm":1522708625000}
     */

    private SearchResultDetailBean searchResultDetail;

    /**
     * Returns null until a detail is set.
     */
    public SearchResultDetailBean getSearchResultDetail() {
        return searchResultDetail;
    }

    /**
     * Replaces the whole detail; nothing here merges it with a previous page.
     */
    public void setSearchResultDetail(SearchResultDetailBean searchResultDetail) {
        this.searchResultDetail = searchResultDetail;
    }

    /**
     * Wraps one page of results; the count field is kept apart from the list, so the two need not
     * agree.
     */
    public static class SearchResultDetailBean {
        /**
         * externalReportSearchCount : 0
         * externalReportSearchResult : [{"orgName":"使<em>用</em>组","highlightAbstract":["[Attention","][","]","该报告已经归档，无法下载报告原文如需下载原文，请搜索其他来源购买原文"],"pageCount":1,"reportType":"INDUSTRY","highlightTitle":"中证500<em>指数</em>内涵","industryName":"综合","focusType":"","erId":438439622,"stockInfo":{"marketValue":2.3062E9,"negMarketValue":2.3062E9,"secId":"002801.XSHE","pe":24.09480000000002,"stockId":"002801","hasMarketData":true,"stockName":"微创光电","eps":0.3207},"authorList":[{"isNewFortune":false}],"title":"中证500<em>指数</em>内涵会第171期发布：评级上调 / <em>增发</em> <em>指数</em>新准入 / 评级下调","ratingContent":"","partyID":2468176,"abstractText":"本期中证500<em>指数</em>内涵共有8只股票发生<em>指数</em>成份股调整，其中，评级上调6只，评级下调2只；<em>折</em>溢价<em>新</em>准入1只；基本面<em>新</em>准入1只：本期无删除股。  合并到2018年5月（4月30日后）调整： (1)评级上调 6股。<em>新</em>准入5只头部股：飞力达、三伍蓝网筛头部；粤宏远A、歌力思、德新交运评级提升； (2)评级下调 2股。基于评级谨慎标准，基本面退出1只：新日国成；评级下调1只：保利地产； (3)<em>折</em>溢价<em>新</em>准入1股。三七互娱（折价）。","erId":438439622,"highlightTitle":"中证500<em>指数</em>内涵","companyName":"","reportType":"INDUSTRY","industryName":"综合","focusType":"","partyID":2468176,"erId":438439622,"title":"中证500<em>指数</em>内涵会第171期发布：评级上调 / <em>增发</em> <em>指数</em>新准入 / 评级下调","publishTimeStm":1522708625000}]
         */

        private int externalReportSearchCount;
        /**
         * Each element is one report; the list is null, not empty, when never set.
         */
        private List<ExternalReportBean> externalReportSearchResult;
        
        /**
         * These three fields do not appear in the sample; they keep whatever match flag, type and
         * query string they are given.
         */
        private boolean strongMatch;
        private String type;
        private String query;

        /**
         * Defaults to false when never set.
         */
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

        /**
         * The count is not derived from the list: the sample pairs a count of 0 with one result.
         */
        public int getExternalReportSearchCount() {
            return externalReportSearchCount;
        }

        /**
         * Stores any int, including negative values; nothing compares it with the list.
         */
        public void setExternalReportSearchCount(int externalReportSearchCount) {
            this.externalReportSearchCount = externalReportSearchCount;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this bean.
         */
        public List<ExternalReportBean> getExternalReportSearchResult() {
            return externalReportSearchResult;
        }

        /**
         * Keeps the caller's list instance without copying it.
         */
        public void setExternalReportSearchResult(List<ExternalReportBean> externalReportSearchResult) {
            this.externalReportSearchResult = externalReportSearchResult;
        }

        /**
         * One report. Text fields such as title, highlightTitle, orgName and abstractText can
         * carry <em> highlight tags, as the sample shows, and are stored as received.
         */
        public static class ExternalReportBean {
            /**
             * orgName : 使<em>用</em>组
             * highlightAbstract : ["[Attention","][","]","该报告已经归档，无法下载报告原文如需下载原文，请搜索其他来源购买原文"]
             * pageCount : 1
             * reportType : INDUSTRY
             * highlightTitle : 中证500<em>指数</em>内涵
             * industryName : 综合
             * focusType :
             * erId : 438439622
             * stockInfo : {"marketValue":2.3062E9,"negMarketValue":2.3062E9,"secId":"002801.XSHE","pe":24.09480000000002,"stockId":"002801","hasMarketData":true,"stockName":"微创光电","eps":0.3207}
             * authorList : [{"isNewFortune":false}]
             * title : 中证500<em>指数</em>内涵会第171期发布：评级上调 / <em>增发</em> <em>指数</em>新准入 / 评级下调
             * ratingContent :
             * partyID : 2468176
             * abstractText : 本期中证500<em>指数</em>内涵共有8只股票发生<em>指数</em>成份股调整，其中，评级上调6只，评级下调2只；<em>折</em>溢价<em>新</em>准入1只；基本面<em>新</em>准入1只：本期无删除股。  合并到2018年5月（4月30日后）调整： (1)评级上调 6股。<em>新</em>准入5只头部股：飞力达、三伍蓝网筛头部；粤宏远A、歌力思、德新交运评级提升； (2)评级下调 2股。基于评级谨慎标准，基本面退出1只：新日国成；评级下调1只：保利地产； (3)<em>折</em>溢价<em>新</em>准入1股。三七互娱（折价）。
             * erId : 438439622
             * highlightTitle : 中证500<em>指数</em>内涵
             * companyName :
             * reportType : INDUSTRY
             * industryName : 综合
             * focusType :
             * partyID : 2468176
             * erId : 438439622
             * title : 中证500<em>指数</em>内涵会第171期发布：评级上调 / <em>增发</em> <em>指数</em>新准入 / 评级下调
             * publishTimeStm : 1522708625000
             */

            private String orgName;
            /**
             * A single author string, kept separately from authorList.
             */
            private String author;
            private String industryName;
            /**
             * s3Url and imgUrl are stored as plain strings with no format checks.
             */
            private String s3Url;
            private String abstractText;
            /**
             * partyID is an int, while erId and publishTimeStm are longs.
             */
            private int partyID;
            private long erId;
            private long publishTimeStm;
            private String title;
            /**
             * highlightTitle is kept beside title; in the sample it is a shorter marked-up
             * heading.
             */
            private String highlightTitle;
            private String imgUrl;
            private String ratingContent;
            private String focusType;
            /**
             * focusType and companyName appear as empty strings in the sample rather than missing.
             */
            private String companyName;
            private StockInfoBean stockInfo;
            /**
             * Abstract fragments as separate strings; the sample splits one notice into four
             * pieces.
             */
            private List<String> highlightAbstract;
            private List<AuthorListBean> authorList;
            
            /**
             * pageCount reads 0 and reportType null when the server omits them.
             */
            private int pageCount;
            private String reportType;

            public int getPageCount() {
                return pageCount;
            }

            /**
             * Accepts zero or negative page counts unchanged.
             */
            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            /**
             * Holds codes such as INDUSTRY, the same codes formatReportType in
             * BaseQuanShangPresenter turns into labels.
             */
            public String getReportType() {
                return reportType;
            }

            public void setReportType(String reportType) {
                this.reportType = reportType;
            }

            public String getOrgName() {
                return orgName;
            }

            /**
             * Stores the organization name with any highlight tags it arrived with.
             */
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

            /**
             * Can be an empty string, as in the sample, rather than null.
             */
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

            /**
             * Null when the report has no stock block.
             */
            public StockInfoBean getStockInfo() {
                return stockInfo;
            }

            /**
             * Keeps the passed object itself, so later edits to it show up here.
             */
            public void setStockInfo(StockInfoBean stockInfo) {
                this.stockInfo = stockInfo;
            }

            /**
             * Returns the stored list, not a copy.
             */
            public List<String> getHighlightAbstract() {
                return highlightAbstract;
            }

            public void setHighlightAbstract(List<String> highlightAbstract) {
                this.highlightAbstract = highlightAbstract;
            }

            /**
             * May hold entries without a name or id, as the sample's single author shows.
             */
            public List<AuthorListBean> getAuthorList() {
                return authorList;
            }

            /**
             * Keeps the given list as is; the first element gets no special treatment here.
             */
            public void setAuthorList(List<AuthorListBean> authorList) {
                this.authorList = authorList;
            }

            /**
             * Market data for one stock: the numbers are doubles that read 0.0 when absent, ids
             * and names are strings, and hasMarketData is a separate flag.
             */
            public static class StockInfoBean {
                /**
                 * marketValue : 2.3062E9
                 * negMarketValue : 2.3062E9
                 * secId : 002801.XSHE
                 * pe : 24.09480000000002
                 * stockId : 002801
                 * hasMarketData : true
                 * stockName : 微创光电
                 * eps : 0.3207
                 */

                private double eps;
                private double negMarketValue;
                private double marketValue;
                private double pe;
                /**
                 * stockId and secId are both strings; in the sample, secId is stockId followed by
                 * a dot and a suffix.
                 */
                private String stockId;
                private String stockName;
                private String secId;
                private boolean hasMarketData;

                public String getStockName() {
                    return stockName;
                }

                public void setStockName(String stockName) {
                    this.stockName = stockName;
                }

                /**
                 * pe and eps are stored as doubles without rounding, so the sample's long decimal
                 * for pe is kept.
                 */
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
                 * Named isHasMarketData because the getter adds "is" to the field name
                 * hasMarketData.
                 */
                public boolean isHasMarketData() {
                    return hasMarketData;
                }

                public void setHasMarketData(boolean hasMarketData) {
                    this.hasMarketData = hasMarketData;
                }

                /**
                 * marketValue and negMarketValue are separate doubles; nothing relates one to the
                 * other.
                 */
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
             * One author entry; aid reads 0 and authorName null when the server sends only
             * isNewFortune, as in the sample.
             */
            public static class AuthorListBean {
                /**
                 * isNewFortune : false
                 */

                private long aid;
                private boolean isNewFortune;
                private String authorName;

                public long getAid() {
                    return aid;
                }

                /**
                 * Accepts any long, with 0 as the default.
                 */
                public void setAid(long aid) {
                    this.aid = aid;
                }

                /**
                 * Returns the name exactly as stored; nothing here strips markup.
                 */
                public String getAuthorName() {
                    return authorName;
                }

                public void setAuthorName(String authorName) {
                    this.authorName = authorName;
                }

                /**
                 * The getter and setter keep the "is" prefix of the field isNewFortune, giving
                 * isIsNewFortune and setIsNewFortune.
                 */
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
