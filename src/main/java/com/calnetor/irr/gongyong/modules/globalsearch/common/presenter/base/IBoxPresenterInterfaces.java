/*
 * Declares the contracts between a search result box's presenter and its page. IBoxPresenter ties
 * a presenter to a view type and a model type and adds network callbacks, a start on the hosting
 * fragment, completion, visibility and destruction. The other interfaces each add a kind of click:
 * on the box's "more", on a cell, and on a titled cell's own "more" and inner rows.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base;

import android.view.View;

import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.base.BaseTitleListViewHold;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

/** What a search result box's presenter offers its page: it starts on the page that hosts it. */
public interface IBoxPresenterInterfaces {

    /**
     * V and M bind the view and model types that setView and setModel accept.
     */
    interface IBoxPresenter<V extends IBoxViewInterfaces.IBoxView, M extends IBoxModelInterfaces.IBoxModel> extends NetCallBack, NetCallBack.InitService {
        boolean isDestroyed();

        void destroy();

        void start(ITypeCastFragment fragment);

        void setView(V view);

        void setModel(M model);

        boolean isCompleted();

        void complete();

        boolean isVisible();

        void onVisible();
    }

    interface IBoxTitlePresenter {
        void onMoreClicked(View view);
    }

    /**
     * Gets item clicks through OnItemClickListener as well as onCellClicked with the clicked view,
     * row data and position.
     */
    interface IBoxClickListPresenter<DATA extends IBoxModelInterfaces.IBoxClickCellBean> extends OnItemClickListener<DATA> {
        void onCellClicked(View view, DATA info, int position);
    }

    interface IBoxCellTitleAndListPresenter<DATA extends IBoxModelInterfaces.IBoxClickCellBean> extends IBoxClickListPresenter<DATA>,
            BaseTitleListViewHold.OnCellMoreClickLisenter {
        /**
         * Receives the cell's position and the Info array of the inner rows belonging to that
         * cell.
         */
        void onCellCellClicked(int position, BaseTitleListViewHoldBean.Info[] info);
    }
}
