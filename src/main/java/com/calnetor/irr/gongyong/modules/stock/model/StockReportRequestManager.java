/*
 * Sends the two financial report requests for a stock: a summary, and a detail report. Both pass
 * the mobile base URL and their caller's arguments to the service method and hand the resulting
 * call to start, together with the callback, service initializer and lifecycle provider.
 */
package com.calnetor.irr.gongyong.modules.stock.model;

import android.content.Context;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

public class StockReportRequestManager extends ProtoRequestManager<AppService> {

	/**
	 * The context argument is accepted, but the constructor only passes AppService.class to the
	 * superclass.
	 */
	public StockReportRequestManager(Context context) {
		super(AppService.class);
	}


	/**
	 * 股票财报汇总
	 */
	public void getFinanceReportSummaryRequest(NetCallBack callBack, NetCallBack.InitService initService,
	                                           LifecycleProvider lifecycleProvider,
	                                           String tickerCode, String reportType,
	                                           String fdmtPeriodType, String year) {
		// Summary request: the ticker, report type, period type and year are sent unchanged.
		start("/whitelist/fdmtSearch",
				callBack,
				initService,
				getService().financeReportRequest(Config.ConfigUrlType.MOBILE.getUrl(),
						tickerCode, reportType, fdmtPeriodType, year),
				lifecycleProvider);

	}


	/**
	 * 股票财报详情
	 */
	public void getFinanceReportDetailRequest(NetCallBack callBack, NetCallBack.InitService initService,
	                                                LifecycleProvider lifecycleProvider,
	                                                String tickerCode, String reportType,
	                                                String userReportType, String fdmtPeriodType,
	                                                Boolean forecast, String year) {
		// Detail request; it adds userReportType and a forecast flag to the summary's parameters.
		start("/whitelist/fdmtNew",
				callBack,
				initService,
				getService().financeDetailReportRequest(Config.ConfigUrlType.MOBILE.getUrl(),
						tickerCode, reportType, userReportType, fdmtPeriodType,
						forecast ? "1" : "0", year),
				lifecycleProvider);

	}






}
