/*
 * Builds the home screen's requests against AppService, always using the mobile base URL. Most
 * methods hand the call to the inherited start method along with a callback, the InitService that
 * supplies the business process, a string key and a lifecycle provider. Three methods build a JSON
 * body from their arguments. The others pass each value as its own service argument.
 * sendGetHotNewsRequest alone returns the Observable without going through start.
 */
package com.calnetor.irr.gongyong.modules.home.base.manager;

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
 * BaseBoxPresenter creates this class through Class.newInstance, so it needs a public no-argument
 * constructor.
 */
public class HomeSearchRequestManager extends ProtoRequestManager<AppService> implements IRequestManager{

    public HomeSearchRequestManager() {
        // Passes the service interface to the parent, which is why getService() below is typed as
        // AppService.
        super(AppService.class);
    }

    @Override
    public void stockTickerRequest(NetCallBack callBack, NetCallBack.InitService service, String userId, String ticker, LifecycleProvider provider) {
        // The first argument to start is a string key. Here it is a fixed path-like string, while
        // the body-based calls below use the ticker, the tickers or the start time instead.
        start("/whitelist/stock/ticker", callBack, service,
                getService().stockTicker(Config.ConfigUrlType.MOBILE.getUrl(), userId, ticker), provider);

    }

    @Override
    public void sendGetReportWithPageRequest(NetCallBack callBack, NetCallBack.InitService service,final int pageNow,final int pageSize,final String ticker, LifecycleProvider provider) {
        // Builds a body with the keys ticker, pageNow and pageSize, for example ticker "X",
        // pageNow 1 and pageSize 20. If building the JSON throws, the stack trace is printed and
        // start is never reached, so the callback gets no response at all.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ticker", ticker);
            jsonObject.put("pageNow", pageNow);
            jsonObject.put("pageSize", pageSize);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // The ticker string itself serves as the key for this request.
            start(ticker, callBack, service
                    , getService().getYanbaoWithPageByStocks(Config.ConfigUrlType.MOBILE.getUrl(), body)
                    , provider);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendGetNewsInfoRequest(NetCallBack callBack, NetCallBack.InitService service, final int pageNow, final int pageSize, final String ticker, LifecycleProvider provider) {
        // Same body shape as the report request, but it goes to getNewsByStocks.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ticker", ticker);
            jsonObject.put("pageNow", pageNow);
            jsonObject.put("pageSize", pageSize);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            start(ticker, callBack, service
                    , getService().getNewsByStocks(Config.ConfigUrlType.MOBILE.getUrl(), body)
                    , provider);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendGetAnnouncementRequest(NetCallBack callBack, NetCallBack.InitService initService, int pageNow, int pageSize, final String ticker, LifecycleProvider provider) {
        // Page and ticker go as separate parameters, and every other filter is sent as an empty
        // string.
        start("/whitelist/announcements", callBack, initService,
                getService().listAnnouncements(Config.ConfigUrlType.MOBILE.getUrl(), pageNow, pageSize, "",
                        "", ticker, "", "", "", ""), provider);
    }

    @Override
    public void sendGetSlotDataRequest(NetCallBack callBack, NetCallBack.InitService service, final int pageIndex, final int pageSize, final String userId, LifecycleProvider provider) {
        // The interface names this parameter ticker. This implementation takes it as a user id and
        // sends it to monitorList.
        start("/personalDataCenter/data", callBack, service,
                getService().monitorList(Config.ConfigUrlType.MOBILE.getUrl(),
                        userId,
                        pageIndex,
                        pageSize), provider);
    }

    @Override
    public void sendGetCalendarEventRequest(NetCallBack callBack, NetCallBack.InitService service, String startTime,
                                            String endTime, int pageNow, int pageSize, LifecycleProvider provider) {
        // Fixed filter strings are sent unchanged with the caller's time range and page, and
        // startTime serves as the key.
        start(startTime, callBack, service,
                getService().getCalendarList(Config.ConfigUrlType.MOBILE.getUrl(),
                        startTime, endTime, "USA,JPN,CHN,EUM", "ECO",
                        "", pageNow, pageSize), provider);
    }

    @Override
    public void announcementEventRequest(NetCallBack callBack, NetCallBack.InitService service, String tickers, String beginDate, String endDate, LifecycleProvider provider) {
        // Body with the keys tickers, beginDate and endDate. A JSON failure prints the trace and
        // sends nothing.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tickers", tickers);
            jsonObject.put("beginDate", beginDate);
            jsonObject.put("endDate", endDate);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            start(tickers, callBack, service
                    , getService().getEventsByStocks(Config.ConfigUrlType.MOBILE.getUrl(), body)
                    , provider);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendGetRecommendHotInfoRequest(String userId, NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/whitelist/recommend/hot", callBack, service,
                getService().sendGetHotRecommendInfo(Config.ConfigUrlType.MOBILE.getUrl(), userId), provider);
    }

    @Override
    public Observable<ResultProto.Result> sendGetHotNewsRequest() {
        // No callback and no lifecycle provider are involved, so the request only runs when the
        // caller subscribes to the returned Observable.
        return getService().sendGetHotNewsInfo(Config.ConfigUrlType.MOBILE.getUrl());
    }

    @Override
    public void sendGetThemeNewsRequest(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider) {
        // The literal arguments 3, "" and 1 are fixed and cannot be set by callers.
        start("/whitelist/theme", callBack, service,
                getService().sendGetThemeNewsInfo(Config.ConfigUrlType.MOBILE.getUrl(), 3, "", 1), provider);

    }
}
