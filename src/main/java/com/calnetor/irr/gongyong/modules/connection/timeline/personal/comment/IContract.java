/*
 * Contract for the personal comment page: the view joins the personal list view with IReadyView,
 * and the presenter only receives the account to query.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal.comment;

import com.calnetor.baseapp.view.inter.IReadyView;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneCommentBean;
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.base.IBasePersonalContract;

interface IContract {

    interface IView extends IBasePersonalContract.IBasePersonalListView<ZoneCommentBean> ,IReadyView {

    }

    interface IPresenter {
        void setAccount(String account);
    }
}
