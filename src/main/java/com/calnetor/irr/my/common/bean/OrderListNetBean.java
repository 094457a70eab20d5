package com.calnetor.irr.my.common.bean;

import java.util.List;

/**
 * A page of the user's orders.
 */
public class OrderListNetBean {
    private List<OrderBean> list;

    public List<OrderBean> getList() { return list; }
}
