package com.calnetor.irr.gongyong.modules.webmail.model;

import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Mail and notice requests. Each one sends the device id from BaseApp, and offset and size go as
 * strings.
 */
public class WebMailManager extends ProtoRequestManager<AppService> {

    public WebMailManager() {
        super(AppService.class);
    }

    /**
     * 获取公告
     */
    public void sendGetNotifyListNotify(NetCallBack callBack, NetCallBack.InitService enable,
                                        LifecycleProvider provider, String keyword, int offset,
                                        int size) {

        // All four listing and flag calls share this "/subletterList" key, apart from
        // sendSetWebMailFlag, which uses "/subLetterput".
        start("/subletterList", callBack, enable,
                getService().subLetter(Config.ConfigUrlType.WEB_MIAL.getUrl(),
                        String.valueOf(offset), String.valueOf(size), keyword,
                        BaseApp.getInstance().diviceID()),
                provider);
    }

    /**
     * 获取未读推送条数
     */
    public void sendGetUnreadNotify(NetCallBack callBack, NetCallBack.InitService enable, LifecycleProvider provider) {
        // Fixed arguments with the "UNREAD" status, and no paging taken from the caller.
        start("/subletterList", callBack, enable,
                getService().getUnreadSubLetter(Config.ConfigUrlType.WEB_MIAL.getUrl(), 1, 0,
                        "UNREAD",
                        BaseApp.getInstance().diviceID()),
                provider);
    }

    /**
     * 获取公告(new)
     */
    public void sendGetAnnounceListNotfy(NetCallBack callBack, NetCallBack.InitService enable, LifecycleProvider provider,
                                         int type, int offset, int size) {
        // Newest first by "receiveTime", limited to the "_announcement_" category.
        start("/subletterList", callBack, enable,
                getService().subLetterList(Config.ConfigUrlType.WEB_MIAL.getUrl(),
                        String.valueOf(type),
                        BaseApp.getInstance().diviceID(), "receiveTime", String.valueOf(offset),
                        String.valueOf(size), "_announcement_"),
                provider);
    }

    /**
     * 修改推送状态
     */
    public void sendSetWebMailFlag(NetCallBack callBack, NetCallBack.InitService enable, LifecycleProvider provider,
                                   int type) {
        start("/subLetterput", callBack, enable,
                getService().subLetterSetRead(Config.ConfigUrlType.WEB_MIAL.getUrl(),
                        String.valueOf(type),
                        BaseApp.getInstance().diviceID()),
                provider);
    }

    /**
     * 某条推送设为已读
     */
    public void sendHaveReadWebMailDetail(int pushType, String id) {
        // 只保留类型 1 和 2，其余按 0 处理
        if (pushType != 1 && pushType != 2) {
            // For example 5 or -1 becomes 0, while 1 and 2 are sent as given.
            pushType = 0;
        }
        // No callback or lifecycle here: the request is subscribed directly and its result goes to
        // no caller.
        getService().subLetterMarkRead(Config.ConfigUrlType.WEB_MIAL.getUrl(), id,
                String.valueOf(pushType), BaseApp.getInstance().diviceID()).compose(RxJavaUtils.observableIoToMain()).subscribe();
    }

    /**
     * 设置推送已读/清除推送
     */
    public void sendSetSubLetterStatusRequest(NetCallBack callBack, NetCallBack.InitService enable,
                                              LifecycleProvider provider, String pushId, String status) {
        // Only the exact string "READ" chooses the put path; any other status, null included, goes
        // to the clear path.
        String url = TextUtils.equals("READ", status) ? "/subLetters/status/put" : "/subLetters/status/clear";
        start(url, callBack, enable,
                getService().sendSetSubLetterStatus(Config.ConfigUrlType.WEB_MIAL.getUrl(), status, pushId, BaseApp.getInstance().diviceID()), provider);
    }
}
