/*
 * Starts the two network requests for a stock's financial data, the indicator list and the main
 * operating income list. Both requests go through the shared start helper with the mobile base
 * URL, the ticker and two date arguments that GlobalUtil computes at call time. The first argument
 * to start is the path string that identifies the request.
 */
package com.calnetor.irr.gongyong.modules.stock.model;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

public class FinancialIndicManager extends ProtoRequestManager<AppService> {
    public FinancialIndicManager() {
        super(AppService.class);
    }

    /**
     * Requests the indicator list for tickerString; its date arguments are
     * GlobalUtil.beforeDate(5) and GlobalUtil.nowDate().
     */
    public void financialIndicRequest(NetCallBack callBack, String tickerString, NetCallBack.InitService initService,
                                      LifecycleProvider lifecycleProvider) {
        // The callback, service initializer and lifecycle provider are passed through to start
        // unchanged.
        start("/whitelist/stock/financial/indicator",
                callBack,
                initService,
                getService().financialIndicRequest(Config.ConfigUrlType.MOBILE.getUrl(),
                        tickerString,
                        GlobalUtil.beforeDate(5),
                        GlobalUtil.nowDate())
                , lifecycleProvider);
    }

    /**
     * Requests the main operating income data; its date arguments come from beforeYear(5) and
     * beforeYear(0), not from the day-based helpers above.
     */
    public void stockMainOperRequest(NetCallBack callBack, String tickerString, NetCallBack.InitService initService,
                                     LifecycleProvider lifecycleProvider) {
        start("/whitelist/stock/financial/mainOper",
                callBack,
                initService,
                getService().stockMainOperRequest(Config.ConfigUrlType.MOBILE.getUrl(),
                        tickerString,
                        GlobalUtil.beforeYear(5),
                        GlobalUtil.beforeYear(0))
                , lifecycleProvider);
    }
}
