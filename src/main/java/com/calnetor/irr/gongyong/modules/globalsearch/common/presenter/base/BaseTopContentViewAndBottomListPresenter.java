package com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

/**
 * 包含一个标题
 * 包含一个显示内容区域模块
 * 包含一个列表模块
 * 提供一个显示信息和数据同时加载完毕的判断
 *
 * @param <INFO> cell 中子列表的数据
 * @param <DATA> 可以直接用于 UI 展示的 cell 数据
 * @param <V>    Box 模块的 View 接口
 * @param <M>    Box 模块的 Model 接口
 */
public abstract class BaseTopContentViewAndBottomListPresenter<INFO extends BaseTitleListViewHoldBean.Info, DATA extends IBoxModelInterfaces.IBoxCellTitleAndListBean, V extends IBoxViewInterfaces.IBoxCellTitleAndListView<DATA>, M extends IBoxModelInterfaces.IBoxCellTitleAndListModel<DATA>>
        extends BaseBoxCellTitleAndListPresenter<INFO, DATA, V, M> {

    /**
     * 所有数据是否都已加载完毕，为 true 时才刷新列表
     */
    protected boolean mIsAllViewDataLoaded = false;

    public BaseTopContentViewAndBottomListPresenter(Context context, Class<? extends IRequestManager> requestManagerClass) {
        super(context, requestManagerClass);
    }


    @Override
    public void networkFinished(String url, BaseBusinessProcess process, int errorNo, String errMsg) {
        // The super chain already shows the box, refreshes the title and calls this class's
        // refreshListView on success, whatever mIsAllViewDataLoaded is. It then calls complete().
        super.networkFinished(url, process, errorNo, errMsg);
        //正常返回，刷新这个 Title 和 List
        if (errorNo >= 0 && !isDestroyed()) {
            //如果返回正常，处理
            if (mView != null && mView.getBoxView() != null) {
                mView.getBoxView().setVisibility(View.VISIBLE);
            }
            refreshTitleView();
        }
        // This refresh runs only on success and before destroy, once the flag is true.
        if (mIsAllViewDataLoaded && errorNo >= 0 && !isDestroyed()) {
            refreshListView();
        }

    }

    /**
     * 设置是否都加载
     *
     * @param part 是否所有数据都已加载完毕
     */
    protected void setAllViewDataLoaded(boolean part) {
        // Subclasses set this to true once every part of the box has its data.
        mIsAllViewDataLoaded = part;
    }

    /**
     * 更新列表，列表为空时不做处理
     */
    @Override
    protected void refreshListView() {
        // Unlike the base version, an empty list leaves the box as it is instead of hiding it.
        if (mView != null && mModel != null && !GlobalUtil.checkListEmpty(mModel.getInfoList())) {
            mView.setList(mModel.getInfoList());
        }
    }
}
