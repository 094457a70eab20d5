package com.calnetor.irr.gongyong.modules.stock.model;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stock detail requests: a stock's base info, its real-time snapshots, its articles and its
 * research reports. Each is handed to start with its path, which the callers' networkFinished
 * compares.
 */
public class StockDetailManager extends ProtoRequestManager<AppService> {

    public StockDetailManager() {
        super(AppService.class);
    }

    /** The stock's base (streamline) info. */
    public void stockTickerRequest(NetCallBack callBack, String ticker, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/whitelist/stock/TickerBaseInfo", callBack, service,
                getService().getTickerBaseInfo(Config.ConfigUrlType.MOBILE.getUrl(), ticker), provider);
    }

    /** The real-time snapshots of the stocks; tickers is a comma-separated list. */
    public void stockTickerRequest(NetCallBack callBack, String type, String tickers, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/whitelist/stock/ticker", callBack, service,
                getService().stockTicker(Config.ConfigUrlType.MOBILE.getUrl(), type, tickers), provider);
    }

    /** The stock's daily market history (its price snapshots). */
    public void sendMktEqudHistoryGetRequest(NetCallBack callBack, String ticker, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/whitelist/stock/mktEqud/history", callBack, service,
                getService().getMktEqudHistory(Config.ConfigUrlType.MOBILE.getUrl(), ticker), provider);
    }

    /** One page of the stock's articles of the given type; the reply's path is "/whitelist/stock/article" followed by the ticker. */
    public void stockArticleRequest(NetCallBack callBack, String type, String ticker, int pageNow, int pageSize,
                                    NetCallBack.InitService service, LifecycleProvider provider) {
        start("/whitelist/stock/article" + ticker, callBack, service,
                getService().getStockArticle(Config.ConfigUrlType.MOBILE.getUrl(), type, ticker, pageNow, pageSize), provider);
    }

    /** One page of the research reports on the stock. */
    public void sendGetReportWithPageRequest(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider,
                                             int pageNow, int pageSize, String ticker) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ticker", ticker);
            jsonObject.put("pageNow", pageNow);
            jsonObject.put("pageSize", pageSize);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            start(ticker, callBack, service,
                    getService().getYanbaoWithPageByStocks(Config.ConfigUrlType.MOBILE.getUrl(), body), provider);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
