package com.calnetor.irr.rrp_api.indic.bean;

/**
 * Time spans of an indicator chart: how many months back (0 for all) and the label.
 */
public enum EMonthType {
    ALL_TYPE(0, "全部"),
    ONE_MONTH_TYPE(1, "近1月"),
    THREE_MONTH_TYPE(3, "近3月"),
    HALF_YEAR_TYPE(6, "近6月"),
    ONE_YEAR_TYPE(12, "近1年"),
    THREE_YEAR_TYPE(36, "近3年"),
    FIVE_YEAR_TYPE(60, "近5年"),
    TEN_YEAR_TYPE(120, "近10年"),
    TWENTY_YEAR_TYPE(240, "近20年");

    private final int month;
    private final String desc;

    EMonthType(int month, String desc) {
        this.month = month;
        this.desc = desc;
    }

    public int getMonth() {
        return month;
    }

    public String getDesc() {
        return desc;
    }
}
