package com.calnetor.irr.gongyong.modules.social.model;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;

/**
 * Tells the server that a news item, announcement or broker report was shared (and commented):
 * each request's path is what its NetCallBack gets as operation type; provider, when a
 * LifecycleProvider, ends the request with its screen.
 */
public class SocialShareManager extends ProtoRequestManager<AppService> {

    public SocialShareManager() {
        super(AppService.class);
    }

    public void shareNewsRequest(long id, int shareType, String comment, NetCallBack callBack,
                                 NetCallBack.InitService initService, Object provider) {
        start("/news/shareAndComment", callBack, initService,
                getService().shareNewsAndComment(Config.ConfigUrlType.MOBILE.getUrl(), id, shareType, comment), provider);
    }

    public void shareAnnouncementRequest(long id, int shareType, String comment, NetCallBack callBack,
                                         NetCallBack.InitService initService, Object provider) {
        start("/announcement/shareAndComment", callBack, initService,
                getService().shareAnnouncementAndComment(Config.ConfigUrlType.MOBILE.getUrl(), id, shareType, comment), provider);
    }

    public void shareQuanShangRequest(long id, int shareType, String comment, NetCallBack callBack,
                                      NetCallBack.InitService initService, Object provider) {
        start("/externalReport/shareAndComment", callBack, initService,
                getService().shareExternalReportAndComment(Config.ConfigUrlType.MOBILE.getUrl(), id, shareType, comment), provider);
    }
}
