/*
 * Contract for the home screen's data requests, implemented by HomeSearchRequestManager. Every
 * method except sendGetHotNewsRequest reports through the NetCallBack it receives and takes a
 * LifecycleProvider. Presenters get an implementation by class through BaseBoxPresenter, which
 * constructs it reflectively.
 */
package com.calnetor.irr.gongyong.modules.home.base.manager;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

public interface IRequestManager {
    void stockTickerRequest(NetCallBack callBack, NetCallBack.InitService service, String userId, String ticker, LifecycleProvider provider);
    void sendGetReportWithPageRequest(NetCallBack callBack, NetCallBack.InitService service, final int pageNow, final int pageSize, String ticker, LifecycleProvider provider);
    void sendGetNewsInfoRequest(NetCallBack callBack, NetCallBack.InitService service, final int pageNow, final int pageSize, String ticker, LifecycleProvider provider);
    void sendGetAnnouncementRequest(NetCallBack callBack, NetCallBack.InitService initService, int pageNow, int pageSize, String ticker, LifecycleProvider provider);
    /**
     * HomeSearchRequestManager treats the parameter named ticker here as a user id.
     */
    void sendGetSlotDataRequest(NetCallBack callBack, NetCallBack.InitService service, final int pageIndex, final int pageSize, String ticker, LifecycleProvider provider);
    void sendGetCalendarEventRequest(NetCallBack callBack, NetCallBack.InitService service, String startTime, String endTime, int pageNow, int pageSize, LifecycleProvider provider);
    void announcementEventRequest(NetCallBack callBack, NetCallBack.InitService service, String tickers, String beginDate, String endDate, LifecycleProvider provider);
    void sendGetRecommendHotInfoRequest(String userId, NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider);
    /**
     * The only method that returns something: the caller subscribes to the Observable and handles
     * the result itself.
     */
    Observable<ResultProto.Result> sendGetHotNewsRequest();
    void sendGetThemeNewsRequest(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider);


}
