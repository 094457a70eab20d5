/*
 * Pairs the analyst page's presenter and view. The presenter is also the network callback and
 * service provider. The view receives the profile through setFragment or setView, then the header,
 * follow state and messages.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst;

import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.contact.model.bean.AnalystBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;

interface IAnalystContract {

    interface IPresenter extends NetCallBack,NetCallBack.InitService {

        void start();

        void onFollow();

        void openDetail(ContactBean item);

    }

    interface IView {

        void setFollow(boolean isFollow);

        void setFragment(AnalystBean bean);

        void setView(AnalystBean bean);

        void setHeader(AnalystBean bean);

        void showMessage(String msg);
    }

}
