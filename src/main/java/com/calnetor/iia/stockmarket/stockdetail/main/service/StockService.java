package com.calnetor.iia.stockmarket.stockdetail.main.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;

/**
 * Looks stocks up in the local stock table.
 */
public class StockService {

    /** The stock of a sec id ("600000.XSHG"), or null when the id is empty or unknown. */
    public StockBean query(String secId) {
        if (secId == null || secId.isEmpty()) {
            return null;
        }
        IStockTableService service = ARouter.getInstance().navigation(IStockTableService.class);
        return service == null ? null : service.query(secId);
    }
}
