/*
 * Lists the home function entries. Each entry pairs an index, a display label, a drawable, a
 * router path and the operation record type linked to it. Most functions come in two forms: a
 * plain form and a _BANNER form that share the index, label, path and record type and differ only
 * in their drawable. HOME_MORNING_MEET and HOME_REPORT_INNER have no banner form. Indexes run from
 * 4 to 10 and repeat between the two forms, so an index alone cannot tell which entry is meant.
 */
package com.calnetor.irr.gongyong.modules.home.productions;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;

public enum EProduction {
    /**
     * Index 4 here is shared with HOME_CALENDAR_BANNER; the pairs below follow the same pattern.
     */
    HOME_CALENDAR(4, "日历", R.drawable.ic_home_calendar, "/home/search/function_calendar", AppOperationRecordManager.ERecordType.HOME_SEARCH_CALENDER),
    HOME_CALENDAR_BANNER(4, "日历", R.drawable.ic_home_func_2, "/home/search/function_calendar", AppOperationRecordManager.ERecordType.HOME_SEARCH_CALENDER),
    HOME_RELATION_MAP(5, "图谱", R.drawable.ic_home_relationmap, "/relationmap/main", AppOperationRecordManager.ERecordType.HOME_RELATION_MAP_ICON_CLICK),
    HOME_RELATION_MAP_BANNER(5, "图谱", R.drawable.ic_home_func_3, "/relationmap/main", AppOperationRecordManager.ERecordType.HOME_RELATION_MAP_ICON_CLICK),
    HOME_MORNING_MEET(6, "晨会", R.drawable.ic_home_meeting, "/home/search/morning_meeting", AppOperationRecordManager.ERecordType.HOME_SEARCH_MEET),
    HOME_REPORT_INNER(7, "内部研究", R.drawable.ic_home_internal_research, "/home/search/inner_research_report", AppOperationRecordManager.ERecordType.HOME_INNER_REPORT_ICON_CLICK),
    HOME_REPORT_OUTER(8, "研报", R.drawable.ic_home_research_report, "/research/report/main", AppOperationRecordManager.ERecordType.HOME_SEARCH_QSYB),
    HOME_REPORT_OUTER_BANNER(8, "研报", R.drawable.ic_home_func_5, "/research/report/main", AppOperationRecordManager.ERecordType.HOME_SEARCH_QSYB),
    HOME_ANNOUNCEMENT(9, "公告", R.drawable.ic_home_announcement, "/home/announce/list", AppOperationRecordManager.ERecordType.HOME_ANNOUNCE_ICON_CLICK),
    HOME_ANNOUNCEMENT_BANNER(9, "公告", R.drawable.ic_home_func_4, "/home/announce/list", AppOperationRecordManager.ERecordType.HOME_ANNOUNCE_ICON_CLICK),
    HOME_SMART_REPORT(10, "智能研报", R.drawable.ic_home_smart_report, "/home/search/function_intel_report/entrance", AppOperationRecordManager.ERecordType.HOME_ZHINENG_RESEARCH_CLICK),
    HOME_SMART_REPORT_BANNER(10, "智能研报", R.drawable.ic_home_func_1, "/home/search/function_intel_report/entrance", AppOperationRecordManager.ERecordType.HOME_ZHINENG_RESEARCH_CLICK);

    /**
     * The default is always replaced, because the only constructor assigns every field.
     */
    private int index = 0;
    private int imgRes;
    private String name = "";
    private String path = "";
    private AppOperationRecordManager.ERecordType type;

    EProduction(int index, String name, int imgRes, String path, AppOperationRecordManager.ERecordType type) {
        this.index = index;
        this.name = name;
        this.imgRes = imgRes;
        this.path = path;
        this.type = type;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the record type given with the entry; both forms of a function return the same type.
     */
    public AppOperationRecordManager.ERecordType getType() {
        return type;
    }
}
