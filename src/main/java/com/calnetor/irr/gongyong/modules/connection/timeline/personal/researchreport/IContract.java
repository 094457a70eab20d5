/*
 * Declares the research-report personal list contracts: a view that is both a personal list of
 * ZoneReportBean rows and an IReadyView, and a presenter that takes an account.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal.researchreport;

import com.calnetor.baseapp.view.inter.IReadyView;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneReportBean;
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.base.IBasePersonalContract;

interface IContract {
    interface IView extends IBasePersonalContract.IBasePersonalListView<ZoneReportBean>, IReadyView {

    }

    interface IPresenter {
        void setAccount(String account);
    }
}
