/*
 * Pairs a page of holding rows with an int total; total is stored as given and is not the list
 * size, and reads 0 when never set.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

public class FundsHkHoldShareBean {
    private int total;
    private List<FundsHkHoldShareListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FundsHkHoldShareListBean> getList() {
        return list;
    }

    public void setList(List<FundsHkHoldShareListBean> list) {
        this.list = list;
    }
}
