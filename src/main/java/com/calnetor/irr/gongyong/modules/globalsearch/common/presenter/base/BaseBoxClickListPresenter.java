/*
 * Adds a clickable cell list to the title presenter. In start, the presenter registers itself as
 * the view's cell click listener, and onItemClicked lets a click through only when its cell
 * reports clickEnable. After each network response, the list is filled from the model on success,
 * and the box is then marked complete whatever the outcome. An empty or missing list hides the
 * whole box. showCard shows the box again and refreshes both title and list.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;

import java.util.List;

/**
 * 1，包含一个点击回调，将该模块中 cell 的点击事件切入。
 * 2，包含一个 Title 模块，用于展示 Title。
 * 3，包含一个更新列表的功能。
 *
 * @param <DATA> 可点击的 cell 数据
 * @param <V>    Box 模块的 View 接口
 * @param <M>    Box 模块的 Model 接口
 */
public abstract class BaseBoxClickListPresenter<DATA extends IBoxModelInterfaces.IBoxClickCellBean, V extends IBoxViewInterfaces.IBoxClickListView<DATA>, M extends IBoxModelInterfaces.IBoxListModel<DATA>>
        extends BaseBoxTitlePresenter<V, M>
        implements IBoxPresenterInterfaces.IBoxClickListPresenter<DATA> {

    public BaseBoxClickListPresenter(Context context, Class<? extends IRequestManager> requestManagerClass) {
        super(context, requestManagerClass);
    }

    @Override
    public void start(ITypeCastFragment fragment) {
        super.start(fragment);
        if (mView != null) {
            mView.setCellClickListener(BaseBoxClickListPresenter.this);
        }

    }

    @Override
    public void onItemClicked(View view, DATA data, int position) {
        // A null cell, or a cell whose clickEnable returns false, is ignored silently.
        if (data != null && data.clickEnable()) {
            onCellClicked(view, data, position);
        }
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess process, int errorNo, String errMsg) {
        super.networkFinished(url, process, errorNo, errMsg);
        // A non-negative errorNo counts as success. On failure, or after destroy, the list keeps
        // its previous contents.
        if (errorNo >= 0 && !isDestroyed()) {
            refreshListView();
        }
        // This runs on every response, including errors and responses after destroy, so the
        // fragment is still told the box has finished; complete itself notifies only once.
        complete();
    }

    /**
     * The superclass networkFinished has already made the box VISIBLE. If getInfoList then returns
     * an empty list, this method sets the box back to GONE, so a successful but empty response
     * leaves the box hidden. The box is also hidden when the view's model is missing or the list
     * is null.
     */
    protected void refreshListView() {
        if (mView != null && mModel != null) {
            List<DATA> bxItemBeans = mModel.getInfoList();
            if (bxItemBeans != null) {
                if (!bxItemBeans.isEmpty()) {
                    mView.setList(bxItemBeans);
                } else if (mView != null && mView.getBoxView() != null) {
                    mView.getBoxView().setVisibility(View.GONE);
                }
            } else if (mView != null && mView.getBoxView() != null) {
                mView.getBoxView().setVisibility(View.GONE);
            }
        } else if (mView != null && mView.getBoxView() != null) {
            mView.getBoxView().setVisibility(View.GONE);
        }
    }

    /**
     * 将 Box 整个显示出来
     * 更新数据
     */
    public void showCard() {
        // Once the presenter is destroyed, showCard changes nothing on screen and only reports
        // completion.
        if (!isDestroyed()) {
            if (mView != null && mView.getBoxView() != null) {
                mView.getBoxView().setVisibility(View.VISIBLE);
            }
            refreshTitleView();
            refreshListView();
        }
        complete();
    }

    /**
     * 将 Box 整体隐藏
     */
    public void hideCard() {
        mView.getBoxView().setVisibility(View.GONE);
    }

}
