/*
 * Pairs a date, as a boxed Long, with a list of entries. Each entry holds a holder name and a
 * boxed Double percentage.
 */
package com.calnetor.iia.stockmarket.common.f10service.bean;

import java.util.List;

public class Top10ShareHoldersBean {
    private Long date;
    /**
     * getList returns the stored list itself and setList keeps the caller's list, so changes made
     * through either side are shared. The list is null until it is set.
     */
    private List<ListBean> list;

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be created without an enclosing Top10ShareHoldersBean.
     */
    public static class ListBean {
        private String shName;
        private Double holdPctInFloat;

        public String getShName() {
            return shName;
        }

        public void setShName(String shName) {
            this.shName = shName;
        }

        public Double getHoldPctInFloat() {
            return holdPctInFloat;
        }

        public void setHoldPctInFloat(Double holdPctInFloat) {
            this.holdPctInFloat = holdPctInFloat;
        }
    }
}
