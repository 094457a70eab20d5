/*
 * Sort orders, each carrying the string that getSort returns for it.
 */
package com.calnetor.baseapp.view.e;

/**
 * 排序的方式
 */
public enum ESort {

    /**
     * 默认顺序
     */
    NORMAL(""),

    /**
     * 倒序
     */
    REVERSE("desc"),

    /**
     * 正序
     */
    POSITIVE("asc");


    private String mSort;

    ESort(String sort) {
        mSort = sort;
    }

    public String getSort() {
        return mSort;
    }



}
