/*
 * Supplies the market robot's stock change messages in two ways: one-shot requests through a
 * Retrofit Service, and a push stream over a WebSocket. init must run before getDefaultMessages or
 * getNewSortMessages, because both use the mService it creates. startLongConnect registers this
 * object on the bus and starts the socket. onReceive then turns each LongConnectMsgEvent that
 * carries a change into a MsgEvent. endLongConnect stops the socket and unregisters, after which
 * no more events are reposted.
 */
package com.calnetor.iia.robotmarket.common.manager.msg;

import android.content.Context;

import com.calnetor.common.net.ApiServiceGenerator;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.iia.module_common.websocket.WebSocketClientManager;
import com.calnetor.iia.module_common.websocket.event.LongConnectMsgEvent;
import com.calnetor.irr.rrp_api.robotmarket.IRobotMarketStockService;
import com.calnetor.irr.rrp_api.robotmarket.bean.MsgBean;
import com.calnetor.irr.rrp_api.robotmarket.bean.NewMsgRequestBody;
import com.calnetor.irr.rrp_api.robotmarket.event.MsgEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The market robot's stock change messages: the latest ones and pages of one kind from the robot
 * service, and, while the long connection is open, each pushed change posted as a MsgEvent.
 */
public class RobotMarketStockServiceImpl implements IRobotMarketStockService {

    private Service mService;

    @Override
    public void init(Context context) {
        mService = ApiServiceGenerator.INSTANCE.createService(Service.class);
    }

    @Override
    public Observable<List<MsgBean>> getDefaultMessages() {
        // A missing data list becomes an empty list, because an RxJava map may not emit null.
        return mService.fetchDefaultMessages(CommonConfig.INSTANCE.getAiRobotSubUrl())
                .map(bean -> bean.getData() == null ? new ArrayList<>() : bean.getData());
    }

    @Override
    public Observable<List<SortMsg>> getNewSortMessages(NewMsgRequestBody body) {
        return mService.fetchSortMessages(CommonConfig.INSTANCE.getAiRobotSubUrl(), body)
                .map(bean -> bean.getData() == null ? new ArrayList<>() : bean.getData());
    }

    /** Opens the long connection on the robot service; pushes arrive until endLongConnect. */
    @Override
    public void startLongConnect() {
        BusManager.getBus().register(this);
        WebSocketClientManager.INSTANCE.start(() ->
                CommonConfig.INSTANCE.getGateWayBaseUrl().replaceFirst("^http", "ws") + "/rrp_ai_robot/ws/msg");
    }

    @Override
    public void endLongConnect() {
        WebSocketClientManager.INSTANCE.stop();
        BusManager.getBus().unregister(this);
    }

    /** A pushed message that holds a stock change goes on as a MsgEvent. */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onReceive(LongConnectMsgEvent event) {
        // Parsed on the main thread; a null parse result or a message without d is dropped, and
        // nothing is posted.
        MsgReceiveBean bean = GsonUtils.changeGsonToBean(event.getMsg(), MsgReceiveBean.class);
        if (bean != null && bean.d != null) {
            BusManager.getBus().post(new MsgEvent(bean.d));
        }
    }

    /**
     * The sub-server path is marked encoded, so slashes in it are kept and the prefix may span
     * several segments.
     */
    interface Service {
        @GET("{subServer}/mobile/robot/msg/latest")
        Observable<BaseRrpBean<List<MsgBean>>> fetchDefaultMessages(@Path(value = "subServer", encoded = true) String subServer);

        @POST("{subServer}/mobile/robot/msg/sort")
        Observable<BaseRrpBean<List<SortMsg>>> fetchSortMessages(@Path(value = "subServer", encoded = true) String subServer, @Body NewMsgRequestBody body);
    }
}
