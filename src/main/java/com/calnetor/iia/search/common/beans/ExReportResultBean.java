package com.calnetor.iia.search.common.beans;

import java.util.List;

/**
 * The search service's broker reports matching a keyword: the total and one page of reports.
 */
public class ExReportResultBean {

    private SearchResultDetail searchResultDetail;

    public SearchResultDetail getSearchResultDetail() {
        return searchResultDetail;
    }

    public static class SearchResultDetail {
        private Integer externalReportSearchCount;
        private List<ExternalReportSearchResultBean> externalReportSearchResult;

        public Integer getExternalReportSearchCount() {
            return externalReportSearchCount;
        }

        public List<ExternalReportSearchResultBean> getExternalReportSearchResult() {
            return externalReportSearchResult;
        }

        /** One report: its id, title (the keyword in em tags), broker and publish date. */
        public static class ExternalReportSearchResultBean {
            private Long erId;
            private String title;
            private String orgName;
            private String publishDate;

            public Long getErId() {
                return erId;
            }

            public String getTitle() {
                return title;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getPublishDate() {
                return publishDate;
            }
        }
    }
}
