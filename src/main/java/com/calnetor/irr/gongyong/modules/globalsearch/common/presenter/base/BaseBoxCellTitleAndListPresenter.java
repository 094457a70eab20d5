/*
 * Base presenter for a box whose list cells carry their own title and sub-list. It builds on the
 * clickable-list presenter by wiring two more listeners in start. The parent start runs first,
 * which stores the fragment, attaches the title listeners and the cell click listener. Then this
 * presenter registers itself as the cell "more" listener and adds an adapter that passes sub-list
 * item clicks to onCellCellClicked. The view must be set before start; if mView is null, none of
 * these listeners are attached.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;

/**
 * 包含一个标题
 * 包含一个列表模块，列表中的 cell 自带标题和子列表
 *
 * @param <INFO> cell 中子列表的数据
 * @param <DATA> 可以直接用于 UI 展示的 cell 数据
 * @param <V>    Box 模块的 View 接口
 * @param <M>    Box 模块的 Model 接口
 */
public abstract class BaseBoxCellTitleAndListPresenter<INFO extends BaseTitleListViewHoldBean.Info, DATA extends IBoxModelInterfaces.IBoxCellTitleAndListBean, V extends IBoxViewInterfaces.IBoxCellTitleAndListView<DATA>, M extends IBoxModelInterfaces.IBoxCellTitleAndListModel<DATA>>
        extends BaseBoxClickListPresenter<DATA, V, M>
        implements IBoxPresenterInterfaces.IBoxCellTitleAndListPresenter<DATA> {

    //将 cell 内子列表的点击转给 onCellCellClicked，带上位置和本次数据
    private final OnItemClickListener<INFO[]> onCellCellClickLisenter = new OnItemClickListener<INFO[]>() {
        @Override
        public void onItemClicked(View v, INFO[] data, int position) {
            // The clicked View is dropped, and position is passed before the data array, the
            // reverse of the order onItemClicked receives them in.
            onCellCellClicked(position, data);
        }
    };

    public BaseBoxCellTitleAndListPresenter(Context context, Class<? extends IRequestManager> requestManagerClass) {
        super(context, requestManagerClass);
    }

    @Override
    public void start(ITypeCastFragment fragment) {
        super.start(fragment);
        // This check only passes if setView ran before start, because mView comes from setView in
        // BaseBoxPresenter.
        if (mView != null) {
            mView.setCellMoreClickListener(BaseBoxCellTitleAndListPresenter.this);
            // A single adapter instance is shared by every cell's sub-list, so the position it
            // reports refers to the sub-list that was clicked.
            mView.setCellCellMoreClickListener(onCellCellClickLisenter);
        }

    }
}
