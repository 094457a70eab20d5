/*
 * Describes one page of institutional holdings as F10Service.getOrgHold emits it: the page number,
 * whether neighbouring pages exist, holdings grouped by trade date in ListBean entries, and a flat
 * curHoldList of HoldBean items. Fields are plain getter and setter pairs, and lists are kept by
 * reference.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

import java.util.List;

/**
 * One page of institutional holdings by date (list); curHoldList is all of the page's holdings in order.
 */
public class OrgHoldResponseBean {
    /**
     * Boxed, so it reads null when the response leaves it out, and unboxing it into an int then
     * throws NullPointerException.
     */
    private Integer pageNow;

    public Integer getPageNow() {
        return pageNow;
    }

    public void setPageNow(Integer pageNow) {
        this.pageNow = pageNow;
    }

    /**
     * hasPrev and hasNext are Boolean, so a missing value is null, and testing the getter directly
     * in an if throws NullPointerException; Boolean.TRUE.equals treats null as false.
     */
    private Boolean hasPrev;
    private Boolean hasNext;
    private List<ListBean> list;
    private List<com.calnetor.iia.stockmarket.common.f10service.bean.HoldBean> curHoldList;

    public Boolean getHasPrev() {
        return hasPrev;
    }

    public void setHasPrev(Boolean hasPrev) {
        this.hasPrev = hasPrev;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<com.calnetor.iia.stockmarket.common.f10service.bean.HoldBean> getCurHoldList() {
        return curHoldList;
    }

    public void setCurHoldList(List<com.calnetor.iia.stockmarket.common.f10service.bean.HoldBean> curHoldList) {
        this.curHoldList = curHoldList;
    }

    /**
     * One trade date's group: tradeDate is a primitive long that reads 0 when unset, date and
     * tradeDateStr are separate strings that nothing here derives from it, and holdList holds that
     * group's HoldBean items.
     */
    public static class ListBean {
        private long tradeDate;
        private String date;
        private String tradeDateStr;
        private List<com.calnetor.iia.stockmarket.common.f10service.bean.HoldBean> holdList;

        public long getTradeDate() {
            return tradeDate;
        }

        public void setTradeDate(long tradeDate) {
            this.tradeDate = tradeDate;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTradeDateStr() {
            return tradeDateStr;
        }

        public void setTradeDateStr(String tradeDateStr) {
            this.tradeDateStr = tradeDateStr;
        }

        public List<com.calnetor.iia.stockmarket.common.f10service.bean.HoldBean> getHoldList() {
            return holdList;
        }

        public void setHoldList(List<com.calnetor.iia.stockmarket.common.f10service.bean.HoldBean> holdList) {
            this.holdList = holdList;
        }
    }
}
