package com.calnetor.iia.module_common.base.bean;

import java.util.List;

/**
 * 分页列表：本页的条目与总数。
 */
public class BaseListResponse<T> {

    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
