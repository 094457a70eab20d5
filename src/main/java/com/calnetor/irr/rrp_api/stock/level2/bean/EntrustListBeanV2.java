package com.calnetor.irr.rrp_api.stock.level2.bean;

import java.util.List;

/**
 * Entrusted orders as the server sends them (list); the service sorts them into buyList and
 * sellList.
 */
public class EntrustListBeanV2 {
    public List<EntrustBean> list;
    public List<EntrustListBean.BuyListBean> buyList;
    public List<EntrustListBean.SellListBean> sellList;

    /** An order; side 0 buys, 1 sells, orderType "D" is a withdrawal. */
    public static class EntrustBean {
        public String orderType;
        public int side;
        public int index;
        public int number;
        public double price;
        public String time;
        public int volume;
    }
}
