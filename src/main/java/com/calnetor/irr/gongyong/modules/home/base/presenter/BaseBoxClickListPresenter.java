/*
 * Adds list handling to the title presenter. On start it registers itself as the view's cell click
 * listener, and it forwards only non-null, click-enabled cells to onCellClicked. After a
 * successful network result it passes the model's list to the view, or hides the box when the list
 * is null or empty. complete() runs after every finish, successful or not.
 */
package com.calnetor.irr.gongyong.modules.home.base.presenter;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.IBoxViewInterfaces;

/**
 * Model是一个List, 用Fragment承载单元List, List的点击统一事件, 点击统一响应
 */
public abstract class BaseBoxClickListPresenter<DATA extends IBoxModelInterfaces.IBoxClickCellBean,
        V extends IBoxViewInterfaces.IBoxClickListView<DATA>,
        M extends IBoxModelInterfaces.IBoxListModel<DATA>> extends BaseBoxTitlePresenter<V, M>
        implements IBoxPresenterInterfaces.IBoxClickListPresenter<DATA> {
    public BaseBoxClickListPresenter(Context context, Class<? extends IRequestManager> requestClass) {
        super(context, requestClass);
    }

    @Override
    public void start() {
        // Calling super first wires the title and "more" listeners before the cell listener.
        super.start();
        if (mView != null) {
            mView.setCellClickListener(this);
        }
    }

    @Override
    public void onItemClicked(View view, DATA info, int position) {
        if (info != null && info.clickEnable()) {
            onCellClicked(view, info, position);
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        super.networkFinished(operationType, business, code, tag); // 刷新界面tag
        // A negative code skips the list refresh but still reaches complete(), so the fragment is
        // notified either way.
        if (code >= 0 && !isDestroyed()) {
            refreshListView();
        }
        complete();
    }

    /**
     * Runs after super.networkFinished has already made the box VISIBLE, so for an empty list this
     * hides it again and the box ends up GONE.
     */
    private void refreshListView() {
        if (mView != null && mModel != null && mModel.getInfoList() != null) {
            if (!mModel.getInfoList().isEmpty()) {
                mView.setList(mModel.getInfoList());
            } else if (mView != null && mView.getBoxView() != null) {
                // 列表无数据, 隐藏列表
                mView.getBoxView().setVisibility(View.GONE);
            }
        } else if (mView != null && mView.getBoxView() != null) {
            // A missing view model or a null list also leaves the box hidden.
            mView.getBoxView().setVisibility(View.GONE);
        }
    }

}
