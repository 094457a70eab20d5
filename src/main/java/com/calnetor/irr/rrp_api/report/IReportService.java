/*
 * Defines an ARouter provider contract for report features. It covers a read flag for outside
 * reports, URL building and page jumps keyed by a stock symbol, and reactive fetches for report
 * authorization, paged stock report lists and update info.
 */
package com.calnetor.irr.rrp_api.report;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.iia.report_api.bean.AiPaperUpdateBean;
import com.calnetor.irr.rrp_api.report.bean.AiReportAuthBean;
import com.calnetor.irr.rrp_api.report.bean.StockReportBean;

import io.reactivex.Observable;

public interface IReportService extends IProvider {
    /**
     * This pair stores and queries a read flag, keyed by report id.
     */
    void setOutReportReaded(String id);
    boolean isOutReportReaded(String id);

    void onJumpDGToolPage();
    String getSymbol();
    String formatDgColumnUrl(String symbol);
    String formatDgAiPaperUrl(String symbol);
    String formatLdxAiPaperUrl(String symbol);
    void onJumpDgAiPaper(String symbol);
    String getAiPaperUrlBySymbol(String authToken, String ticker);

    Observable<AiReportAuthBean> fetchReportV5Auth();
    void onJumpReportProgram(String symbol);

    /**
     * 获取股票研报列表
     */
    Observable<StockReportBean> getStockReportList(int pageNum, int pageSize, String... symbols);

    Observable<AiPaperUpdateBean> fetchAiPaperUpdateInfo();
}
