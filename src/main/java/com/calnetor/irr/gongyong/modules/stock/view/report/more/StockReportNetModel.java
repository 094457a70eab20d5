/*
 * Builds the JSON request for one page of reports on given tickers and sends it through
 * StockReportApiService to the mobile server prefix.
 */
package com.calnetor.irr.gongyong.modules.stock.view.report.more;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.report.report.ResReportNetBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StockReportNetModel extends BaseNetModel<StockReportApiService> {

    public StockReportNetModel(Class<StockReportApiService> resReportApiServiceClass) {
        super(resReportApiServiceClass);
    }

    /**
     * The body has the form {"ticker": tickers, "pageNow": pageNow, "pageSize": pageSize}; tickers
     * is sent as one string field.
     */
    public Observable<ResReportNetBean> getStockReportList(String tickers, int pageNow, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("ticker", tickers);
            json.put("pageNow", pageNow);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(ConstantUtils.getJsonMediaType(), json.toString());
        return getService().getReportListByStock(Config.ConfigUrlType.MOBILE.getUrl(), body);
    }
}
