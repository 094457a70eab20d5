/*
 * Pairs a date string with a total count.
 */
package com.calnetor.irr.gongyong.modules.stock.model.bean;

public class HotSocialTotalItem {
    public String dateString;
    public int totalCount;
}
