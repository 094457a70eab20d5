/*
 * Exposes read access to a server-time bean, app notification info and help list and detail beans,
 * and defines AppNotificationBean, the response type of the handshake request.
 */
package com.calnetor.irr.gongyong.comm.model.network;

import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.modules.help.model.HelpBean;

public class AppRequestService extends BaseBusinessProcess {

    private BaseBean mServerTimeBean;

    private AppNotificationBean    notificationInfo_;
    private HelpBean cmsHelpList_;
    private HelpBean.HelpItem cmsHelpDetail_;

    public BaseBean getServerTimeBean() {
        return mServerTimeBean;
    }

    public AppNotificationBean getAppNotificationInfo() {

        return notificationInfo_;
    }

    public HelpBean getCmsHelpList() {
        return cmsHelpList_;
    }

    public HelpBean.HelpItem getCmsHelpDetail() {
        return cmsHelpDetail_;
    }

    /**
     * Handshake response: the base response fields plus a data object holding the notification
     * text, a numeric type and an install URL.
     */
    public static class AppNotificationBean extends BaseResponseBean {

        public class DataBean {
            public String content;
            public int    notifyType;
            public String installUrl;
        }

        public DataBean data;
    }

}
