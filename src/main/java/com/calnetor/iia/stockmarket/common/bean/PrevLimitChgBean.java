/*
 * Wraps one list of PrevLimitChgEntry rows, naming that type by its full package. This top-level
 * class is separate from the nested HsMarketChartHeadBean.PrevLimitChgBean, which holds a single
 * double.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

public class PrevLimitChgBean {
    private List<com.calnetor.irr.rrp_api.servicestock.bean.PrevLimitChgEntry> list;

    public List<com.calnetor.irr.rrp_api.servicestock.bean.PrevLimitChgEntry> getList() {
        return list;
    }

    public void setList(List<com.calnetor.irr.rrp_api.servicestock.bean.PrevLimitChgEntry> list) {
        this.list = list;
    }
}
