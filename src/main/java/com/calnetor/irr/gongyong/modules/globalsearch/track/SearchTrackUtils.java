package com.calnetor.irr.gongyong.modules.globalsearch.track;

import android.view.View;

import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.TrackingHelper;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.iia.search.common.beans.ExReportResultBean;

import java.util.List;

/**
 * Tracking events of the global search results (module 15).
 */
public final class SearchTrackUtils {
    private static final long MODULE_ID = 15L;
    private static final long COMPLEX_PAGE_ID = 2L;
    private static final long CLICK_COMPLEX_ID = 1L;
    private static final long CLICK_COMPLEX_FEED_ID = 2L;
    private static final long CLICK_COMPLEX_EXPOSURE_ID = 3L;
    private static final long RES_REPORT_EXPOSURE_ID = 4L;
    private static final long RES_REPORT_CLICK_ID = 5L;

    private SearchTrackUtils() {
    }

    /** A tap on a row of the comprehensive result: the item's id and its position. */
    public static void clickComplexTrack(View view, String id, int position) {
        click(CLICK_COMPLEX_ID, "综合搜索结果点击", position + ":" + id);
    }

    /** The same, with the request id of the search that gave the row. */
    public static void clickComplexTrack(View view, String id, int position, String requestId) {
        click(CLICK_COMPLEX_ID, "综合搜索结果点击", position + ":" + id + ":" + requestId);
    }

    /** A tap on a clue or column of the comprehensive result: its id and the request id. */
    public static void clickComplexFeedTrack(View view, String id, String requestId) {
        click(CLICK_COMPLEX_FEED_ID, "综合搜索内容点击", id + ":" + requestId);
    }

    /** The boxes of the comprehensive result in sight once it stops scrolling: the searched entity. */
    public static void exposureComplexTrack(View container, String fixedString) {
        click(CLICK_COMPLEX_EXPOSURE_ID, "综合搜索曝光", fixedString);
    }

    /** The broker reports in sight, first to end (list indexes), for the keyword. */
    public static void exposureResReportTrack(String keyword, List<ExReportResultBean.SearchResultDetail.ExternalReportSearchResultBean> reports, int first, int end) {
        StringBuilder ids = new StringBuilder();
        for (int i = first; i <= end && i < reports.size(); i++) {
            ids.append(i == first ? "" : ",").append(reports.get(i).getErId());
        }
        click(RES_REPORT_EXPOSURE_ID, "券商研报搜索曝光", keyword + ":" + ids);
    }

    /** A tap on a broker report found by the keyword: its id and rank. */
    public static void clickResReportTrack(String keyword, String id, int position) {
        click(RES_REPORT_CLICK_ID, "券商研报搜索点击", keyword + ":" + position + ":" + id);
    }

    private static void click(long clickId, String name, String info) {
        TrackingHelper helper = Tracking.INSTANCE.getHelper();
        if (helper == null) {
            return;
        }
        helper.clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(MODULE_ID)
                .setPageId(COMPLEX_PAGE_ID)
                .setClickId(clickId)
                .setName(name)
                .setInfo(info)
                .build());
    }
}
