package com.calnetor.irr.gongyong.modules.selfstock.model;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The self-selected stocks' requests: the stock table, the stocks' snapshots, sorted details and
 * minute lines, their announcements and news, and a report's info. Each is handed to start with
 * its path, which the callers' networkFinished compares.
 */
public class StocksManager extends ProtoRequestManager<AppService> {

    public StocksManager() {
        super(AppService.class);
    }

    /** The stocks that changed since the timestamp. */
    public void stocksRequest(NetCallBack callBack, String timestamp, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/whitelist/stocks", callBack, service,
                getService().getStocksProp(Config.ConfigUrlType.MOBILE.getUrl(), timestamp), provider);
    }

    /** The real-time snapshots of the stocks; tickers is a comma-separated list. */
    public void stockTickerRequest(NetCallBack callBack, String type, String tickers, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/whitelist/stock/ticker", callBack, service,
                getService().stockTicker(Config.ConfigUrlType.MOBILE.getUrl(), type, tickers), provider);
    }

    /** The snapshots of the stocks in the server's sort order. */
    public void getStocksDetails(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider, String tickers) {
        start("/whitelist/stock/tickerBySelect", callBack, service,
                getService().getStocksBySelect(Config.ConfigUrlType.MOBILE.getUrl(), tickers), provider);
    }

    /** The minute line of the index with the security id. */
    public void sendTickerMinuteLineGetRequest(String secId, NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/whitelist/ticker/minuteline", callBack, service,
                getService().getTickerMinuteLine(Config.ConfigUrlType.MOBILE.getUrl(), secId), provider);
    }

    /** One page of the stocks' announcements; the reply's path is the tickers, which the callers compare. */
    public void getAnnouncementsByTicker(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider,
                                         int pageNow, int pageSize, String tickers) {
        start(tickers, callBack, service,
                getService().listAnnouncements(Config.ConfigUrlType.MOBILE.getUrl(), pageNow, pageSize, "",
                        "", tickers, "", "", "", ""), provider);
    }

    /** One page of the stocks' news; the reply's path is the tickers, which the callers compare. */
    public void getNewsByStockGroup(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider,
                                    int pageNow, int pageSize, String tickers) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ticker", tickers);
            jsonObject.put("pageNow", pageNow);
            jsonObject.put("pageSize", pageSize);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            start(tickers, callBack, service,
                    getService().getNewsByStocks(Config.ConfigUrlType.MOBILE.getUrl(), body), provider);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The info of the report with the id; withContent asks for its text too. */
    public void getReportInfoById(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider,
                                  String reportId, boolean withContent) {
        start("/whitelist/externalReport", callBack, service,
                getService().getExternalReport(Config.ConfigUrlType.MOBILE.getUrl(), reportId, withContent), provider);
    }

    /** The same request as an observable, for callers that subscribe themselves. */
    public Observable<ResultProto.Result> getReportInfoById(String reportId, boolean withContent) {
        return getService().getExternalReport(Config.ConfigUrlType.MOBILE.getUrl(), reportId, withContent);
    }
}
