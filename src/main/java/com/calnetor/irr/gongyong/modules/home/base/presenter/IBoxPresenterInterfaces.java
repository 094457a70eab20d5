/*
 * Presenter contracts for home boxes. The base presenter is both a NetCallBack that receives
 * results and an InitService that supplies a business process, with lifecycle and completion
 * methods. Title presenters handle the "more" button, and click-list presenters are item click
 * listeners that receive filtered cell clicks. The tags variant also listens for tag clicks.
 */
package com.calnetor.irr.gongyong.modules.home.base.presenter;

import android.view.View;

import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.iia.module_common.view.TagsTextView;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.IBoxViewInterfaces;

public interface IBoxPresenterInterfaces {

    interface IBoxPresenter<V extends IBoxViewInterfaces.IBoxView, M extends IBoxModelInterfaces.IBoxModel> extends NetCallBack, NetCallBack.InitService {
        boolean isDestroyed();

        void destroy();

        void start();

        void setView(V view);

        void setModel(M model);

        boolean isCompleted();

        void complete();

        boolean isVisible();

        /**
         * BaseBoxPresenter does not implement this, so each concrete presenter must.
         */
        void onVisible();

        void onPause();

    }

    interface IBoxTitlePresenter {
        void onMoreClicked(View view);
    }

    /**
     * BaseBoxClickListPresenter implements onItemClicked from OnItemClickListener and calls
     * onCellClicked only for non-null, click-enabled cells.
     */
    interface IBoxClickListPresenter<DATA extends IBoxModelInterfaces.IBoxClickCellBean> extends OnItemClickListener<DATA> {
        void onCellClicked(View view, DATA info, int position);
    }

    interface IBoxClickTagsListPresenter<DATA extends IBoxModelInterfaces.IBoxClickCellBean> extends IBoxClickListPresenter<DATA>, TagsTextView.OnTagClickListener {

    }
}
