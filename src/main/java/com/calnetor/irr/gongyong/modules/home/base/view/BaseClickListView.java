/*
 * Builds a titled home box whose body is a list of clickable cells. setList wraps the list in one
 * private adapter, which asks the subclass for a view holder for each non-null item, fills it,
 * hides the bottom line on the last row and hands it back to the subclass before its root view
 * goes into the body. Body clicks come back through onItemClicked and reach the listener from
 * setCellClickListener only for items whose clickEnable returns true.
 */
package com.calnetor.irr.gongyong.modules.home.base.view;

import android.content.Context;
import android.view.View;

import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

import java.util.List;

/**
 * 带标题集合可点击的样式基类
 */
public abstract class BaseClickListView<DATA extends IBoxModelInterfaces.IBoxClickCellBean, VIEW_HOLD extends IBaseViewHold<DATA>>
        extends BaseSimpleTitleView
        implements IBoxViewInterfaces.IBoxClickListView<DATA>,
        OnItemClickListener<DATA> {

    //ListView数据适配器
    private ListViewAdapter mAdapter;
    //监听列表中Item点击事件
    private OnItemClickListener<DATA> mClickListener;

    public BaseClickListView(Context context) {
        super(context);
        // init is protected and runs from this constructor, after BaseSimpleTitleView has bound
        // mLlBody, so an override runs before the subclass's own constructor body.
        init();
    }

    protected void init() {
        if (mLlBody != null) {
            mLlBody.setOnItemClicked(this);
        }
    }

    @Override
    public void onItemClicked(View view, DATA data, int position) {
        // A click is dropped when no listener is set, the item is null, or the item reports
        // clickEnable as false.
        if (mClickListener != null && data != null) {
            if (data.clickEnable()) {
                mClickListener.onItemClicked(view, data, position);
            }
        }
    }

    @Override
    public void setCellClickListener(OnItemClickListener<DATA> listener) {
        this.mClickListener = listener;
    }

    @Override
    public void setList(List<DATA> list) {
        if (mLlBody != null) {
            // One adapter is kept and reused; each call swaps its list and attaches it to the body
            // again.
            if (mAdapter == null) {
                mAdapter = new ListViewAdapter(mContext);
            }
            mAdapter.setList(list);
            mLlBody.setAdapter(mAdapter);
        }
    }

    /**
     * 获取每个CellViewHold实例
     */
    protected abstract VIEW_HOLD createCellViewHold(int position, DATA data);


    /**
     * CellViewHold设置数据后调用
     */
    protected abstract void afterCellViewHoldCreated(VIEW_HOLD cellViewHold);

    //数据适配器
    private class ListViewAdapter extends LinearLayoutBaseAdapter<DATA> {

        ListViewAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, DATA data) {
            View rootView = null;
            // A null item produces a null view for that position.
            if (data != null) {
                VIEW_HOLD holder = createCellViewHold(position, data);
                holder.setContent(position, data);
                // mList is the adapter's current list; with 3 items, rows 0 and 1 show the bottom
                // line and row 2 hides it.
                holder.setBottomLineVisible(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
                afterCellViewHoldCreated(holder);
                rootView = holder.getRootView();
            }
            return rootView;
        }
    }
}
