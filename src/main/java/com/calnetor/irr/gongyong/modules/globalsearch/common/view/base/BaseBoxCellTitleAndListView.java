/*
 * Adapts a click list of title-and-list cells into a box view and relays two kinds of cell clicks
 * to listeners set from outside. Each cell holder, once created, sends its more click to
 * onCellMoreClicked and its inner item clicks to a private relay listener. Both read the stored
 * outside listener at click time, so listeners can be set before or after the cells exist.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.view.base;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.base.BaseTitleListViewHold;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.base.IBaseCellViewHold;

public abstract class BaseBoxCellTitleAndListView<INFO extends BaseTitleListViewHoldBean.Info, DATA extends BaseTitleListViewHoldBean>
        extends BaseClickListView<DATA, IBaseCellViewHold<INFO[], DATA>> implements IBoxViewInterfaces.IBoxCellTitleAndListView<DATA> {
    private BaseTitleListViewHold.OnCellMoreClickLisenter mMoreClickLisenter;
    private OnItemClickListener<INFO[]> mCellCellClickLisenter;

    @Override
    protected void afterCellViewHoldCreated(IBaseCellViewHold<INFO[], DATA> holder) {
        if (holder != null) {
            holder.setOnMoreClickLisenter(this);
            holder.setOnCellCellClickLisenter(mOnItemClickListener);
        }
    }

    /**
     * Kept as one fixed relay, so holders hold a stable reference; the target is read from
     * mCellCellClickLisenter on every click, and clicks are dropped while it is null.
     */
    private final OnItemClickListener mOnItemClickListener = new OnItemClickListener<INFO[]>() {
        @Override
        public void onItemClicked(View view, INFO[] data, int position) {
            if (mCellCellClickLisenter != null) {
                mCellCellClickLisenter.onItemClicked(view, data, position);
            }
        }
    };

    public BaseBoxCellTitleAndListView(Context context) {
        super(context);
    }

    @Override
    public void onCellMoreClicked(int position, BaseTitleListViewHoldBean data) {
        if (mMoreClickLisenter != null) {
            mMoreClickLisenter.onCellMoreClicked(position, data);
        }
    }

    @Override
    public View getRootView() {
        return getBoxView();
    }

    @Override
    public void setCellMoreClickListener(BaseTitleListViewHold.OnCellMoreClickLisenter listener) {
        mMoreClickLisenter = listener;
    }

    @Override
    public void setCellCellMoreClickListener(OnItemClickListener listener) {
        mCellCellClickLisenter = listener;
    }

    @Override
    public void setBottomLineVisible(int visibility) {
    }

    @Override
    public void setContent(int position, DATA data) {
    }
}
