/*
 * Maps the column titles shown in a sortable list to the field name a sort request uses, and maps
 * a sort-view direction to a string or integer code. getSortKey tests the title through one
 * ordered chain of exact matches and two substring matches. The two direction helpers are
 * independent of it.
 */
package com.calnetor.iia.stockmarket.common.utils;

import android.text.TextUtils;

import com.calnetor.common_view.inter.view.ISortView;

public class SortKeyUtils {
    public static String getSortKey(String title) {
        // A null or empty title returns "" here. An unrecognised non-empty title instead falls
        // through to "chgPct".
        String orderBy = "";
        if (TextUtils.isEmpty(title)) {
            return orderBy;
        }
        if (TextUtils.equals(title, "涨跌幅")) {
            orderBy = "chgPct";
        } else if (TextUtils.equals(title, "领涨股")) {
            orderBy = "ticker";
        } else if (TextUtils.equals(title, "涨家数")) {
            orderBy = "upCount";
        } else if (TextUtils.equals(title, "跌家数")) {
            orderBy = "downCount";
        } else if (TextUtils.equals(title, "涨停家数")) {
            orderBy = "upLimitCount";
        } else if (TextUtils.equals(title, "跌停家数")) {
            orderBy = "downLimitCount";
        } else if (TextUtils.equals(title, "换手率")) {
            orderBy = "turnoverRate";
        } else if (TextUtils.equals(title, "换手率榜")) {
            orderBy = "turnover";
        } else if (TextUtils.equals(title, "换手率 ")) {
            orderBy = "turnover";
        } else if (TextUtils.equals(title, "成交量")) {
            orderBy = "volume";
        } else if (title.contains("成交额")) {
            orderBy = "value";
        } else if (TextUtils.equals(title, "量比")) {
            orderBy = "volumeRate";
        } else if (title.contains("涨速")) {
            orderBy = "riseRate";
        } else if (TextUtils.equals(title, "市盈")) {
            orderBy = "pettm";
        } else if (TextUtils.equals(title, "总市值")) {
            orderBy = "mktValue";
        } else if (TextUtils.equals(title, "流通市值")) {
            orderBy = "negMktValue";
        } else if (TextUtils.equals(title, "资金净流入")) {
            orderBy = "netInflows";
        } else if (TextUtils.equals(title, "主力净流入")) {
            orderBy = "netMainInflow";
        } else if (TextUtils.equals(title, "5日涨幅")) {
            orderBy = "chgPct5";
        } else if (TextUtils.equals(title, "10日涨幅")) {
            orderBy = "chgPct10";
        } else if (TextUtils.equals(title, "20日涨幅")) {
            orderBy = "chgPct20";
        } else if (TextUtils.equals(title, "60日涨幅")) {
            orderBy = "chgPct60";
        } else if (TextUtils.equals(title, "今年涨幅")) {
            orderBy = "chgPctFY";
        } else {
            // Any other title defaults to change percent.
            orderBy = "chgPct";
        }
        return orderBy;
    }

    public static String getSortType(ISortView.ESort sort) {
        // Only REVERSE gives "down". Every other value, null included, gives "up".
        String sortType = "up";
        if (ISortView.ESort.REVERSE == sort) {
            sortType = "down";
        }
        return sortType;
    }

    public static int getSortTypeInt(ISortView.ESort sort) {
        // Only REVERSE gives 1 and anything else gives 2, so "up" pairs with 2 and "down" with 1.
        int sortType = 2;
        if (ISortView.ESort.REVERSE == sort) {
            sortType = 1;
        }
        return sortType;
    }
}
