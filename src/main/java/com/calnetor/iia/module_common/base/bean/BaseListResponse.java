/*
 * Carries one page of a listed result, read-only: its items, the overall total, the viewable total
 * and whether this page is the last.
 */
package com.calnetor.iia.module_common.base.bean;

import java.util.List;

/**
 * 分页列表：本页的条目与总数。
 */
public class BaseListResponse<T> {

    private List<T> list;
    private int total;
    /** 实际可看的条数（服务端给出，可能小于 total） */
    private int actualTotal;
    /** 本页是否为最后一页 */
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getActualTotal() {
        return actualTotal;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
