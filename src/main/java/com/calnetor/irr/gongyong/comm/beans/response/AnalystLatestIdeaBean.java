package com.calnetor.irr.gongyong.comm.beans.response;

/** The reply to an analyst's latest ideas request. */
public class AnalystLatestIdeaBean {

    public static class KMapExternalReportLatestIdeaInfo {

        /** One latest idea. */
        public static class LatestIdeaItem {
        }
    }
}
