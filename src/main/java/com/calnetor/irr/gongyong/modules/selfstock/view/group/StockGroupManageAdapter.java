/*
 * Binds self-stock groups to rows of a CDragListView, each with rename, delete and drag handles,
 * and reports button taps to one listener. A touch-down on a drag handle sets canDrag on that
 * row's holder and tells the list it is dragging. The row's own touch listener then uses canDrag
 * to decide whether to consume that first down event, and it ends dragging on cancel. Any touch on
 * a row sets hasNeedUpLoadSort, which the activity reads to decide whether to save the order.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayDragListAdapter;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class StockGroupManageAdapter extends ArrayDragListAdapter<SelfStockGroupBean, StockGroupManageAdapter.StockPoolGroupMode> {

    /**
     * Kept so the touch listeners can switch the list's dragging state.
     */
    private final CDragListView mListView;
    private OnItemButtonClickListener<SelfStockGroupBean> mOnItemButtonClickListener;

    /**
     * Set by any touch on a row, even a plain tap with no move.
     */
    private boolean hasNeedUpLoadSort;

    private final View.OnTouchListener mBtnDragOnTouchListener_ = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // On down, the handle marks its row as draggable and returns false so the event is not
            // consumed here. Every later event on the handle returns true.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                StockPoolGroupMode stockPoolGroupMode = (StockPoolGroupMode) view.getTag();
                stockPoolGroupMode.canDrag = true;
                mListView.setOnDragging(true);
                return false;
            }
            return true;
        }
    };
    private final View.OnTouchListener mOnTouchListener_ = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hasNeedUpLoadSort = true;
            int action = event.getAction();
            StockPoolGroupMode tag = (StockPoolGroupMode) v.getTag();
            // A down that started on the drag handle arrives with canDrag true: the flag is
            // cleared and false is returned, leaving the event unconsumed. A down anywhere else on
            // the row returns true.
            if (action == MotionEvent.ACTION_DOWN) {
                boolean temp = tag.canDrag;
                tag.canDrag = false;
                return temp ? false : true;
            }
            // A cancelled gesture ends the list's dragging state.
            if (action == MotionEvent.ACTION_CANCEL) {
                mListView.setOnDragging(false);
            }
            return true;
        }
    };

    StockGroupManageAdapter(Context context, CDragListView dragListView) {
        super(context);
        // mContext is a field inherited from the base adapter.
        mContext = context;
        mListView = dragListView;
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.selfstock_item_stock_group, parent, false);
    }

    @Override
    protected StockPoolGroupMode holderChildView(View convertView) {
        StockPoolGroupMode result = new StockPoolGroupMode();
        result.mTvItemText = (TextView) convertView.findViewById(R.id.tv_itemText);
        result.mDeleteBtn = (FrameLayout) convertView.findViewById(R.id.btnDelete);
        result.mDragBtn = (FrameLayout) convertView.findViewById(R.id.btnDrag);
        result.mEditBtn = (FrameLayout) convertView.findViewById(R.id.btnEdit);
        return result;
    }

    void setOnItemButtonClickListener(OnItemButtonClickListener<SelfStockGroupBean> listener) {
        mOnItemButtonClickListener = listener;
    }

    boolean isHasNeedUpLoadSort() {
        return hasNeedUpLoadSort;
    }

    @Override
    protected void getView(int position, View convertView, StockPoolGroupMode result, ViewGroup parent) {

        // A position past the end of the list skips binding but still reaches the super call.
        if (position < mList.size()) {
            final SelfStockGroupBean bean = mList.get(position);
            if (bean != null) {
                result.mTvItemText.setText(bean.getGroupName());
                result.mEditBtn.setTag(bean);
                // Listeners and tags are set again on every bind, because a recycled row can show
                // a different group at a different position.
                result.mEditBtn.setOnClickListener(v -> {
                    if (mOnItemButtonClickListener != null) {
                        mOnItemButtonClickListener.onItemButtonClick(EClickButtonType.RENAME_TYPE, bean, position, convertView);
                    }
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                result.mDeleteBtn.setOnClickListener(v -> {
                    if (mOnItemButtonClickListener != null) {
                        mOnItemButtonClickListener.onItemButtonClick(EClickButtonType.DELETE_TYPE, bean, position, convertView);
                    }
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                result.mDeleteBtn.setTag(bean);
                // The handle is tagged with the holder, not the bean, so the touch listener can
                // set canDrag on it.
                result.mDragBtn.setTag(result);
                result.mDragBtn.setOnTouchListener(mBtnDragOnTouchListener_);

                result.groupId = bean.getGroupId();
                // The row is tagged with the same holder, so the row listener sees the canDrag
                // value set by the handle.
                convertView.setTag(result);
                convertView.setOnTouchListener(mOnTouchListener_);
            }
        }
        super.getView(position, convertView, result, parent);
    }

    @Override
    public void setCheckBoxMode(boolean isCheckBoxMode_) {
        // Changing the mode always clears the current selection.
        this.isCheckBoxMode_ = isCheckBoxMode_;
        selectedInfos.clear();
    }

    @Override
    public int getDragItemWidth() {
        return 20000;
    }

    /**
     * Views and state for one row. canDrag carries a handle's touch-down over to the row's touch
     * listener.
     */
    public static class StockPoolGroupMode {

        TextView mTvItemText;
        FrameLayout mDeleteBtn;
        FrameLayout mDragBtn;
        FrameLayout mEditBtn;
        public int position;
        public long groupId;
        boolean canDrag;

    }

    /**
     * Called with the button type, the group, its position and the row view.
     */
    public interface OnItemButtonClickListener<T> {
        void onItemButtonClick(EClickButtonType type, T bean, int position, View view);
    }

    public enum EClickButtonType {
        CELL_TYPE,
        RENAME_TYPE,
        DELETE_TYPE
    }
}
