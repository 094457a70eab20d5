/*
 * Declares the morning-meeting personal list contracts: a view that is both a personal list of
 * ZoneMeetingBean rows and an IReadyView, and a presenter that takes an account.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal.morningmeeting;

import com.calnetor.baseapp.view.inter.IReadyView;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneMeetingBean;
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.base.IBasePersonalContract;

interface IContract {

    interface IView extends IBasePersonalContract.IBasePersonalListView<ZoneMeetingBean>, IReadyView {

    }

    interface IPresenter {
        void setAccount(String account);
    }
}
