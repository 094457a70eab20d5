/*
 * Turns the current group's DataSlotBean list into rows, each with a checkbox, a move-to-top
 * button, a drag handle and an edit button. Touch listeners on the row and on the drag handle work
 * together through the holder's canDrag flag. A press on the handle starts a drag on the list view
 * and is passed on; any other press is consumed, so its release toggles the row in selectedInfos.
 * Move-to-top and drag-end both ask DataGroupManager to move the slot, passing the id of the slot
 * before it (or null for the head), and redraw the list when the manager calls back. The context
 * must be a BaseActivity, because the wait dialog is shown through it.
 */
package com.calnetor.irr.gongyong.modules.slot.view.edit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.baseapp.view.adapter.ArrayDragListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;

/**
 * Description: 数据监控编辑Adapter
 */

public class DataMonitoringEditAdapter extends ArrayDragListAdapter<DataSlotBean, DataMonitoringEditAdapter.SlotEditItemViewHolder> {
    /**
     * Set only when the context is non-null; the touch listeners use it to start and stop
     * dragging.
     */
    private CDragListView mListView;
    /**
     * True while a move-to-top request is pending; further taps on top buttons are ignored until
     * the callback arrives.
     */
    private boolean mIsOnTop;

    static class SlotEditItemViewHolder {
        public TextView mTvItemText;
        public ImageView mIvCheckBox;
        public FrameLayout mTopBtn;
        public FrameLayout mDragBtn;
        public FrameLayout mEditBtn;
        /**
         * Set by a press on the drag handle and cleared by the row's next press.
         */
        public boolean canDrag;
        /**
         * Index of the bound bean in mList, updated on every bind so a recycled row points at its
         * current item.
         */
        public int position = 0;
    }

    public DataMonitoringEditAdapter(Context context, CDragListView listView) {
        super(context);
        if (context != null) {
            mListView = listView;
        }
    }

    private View.OnTouchListener convertViewTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean result = true;
            int action = event.getAction();
            SlotEditItemViewHolder holder = (SlotEditItemViewHolder) v.getTag();
            // When a press starts on the drag handle, the handle's listener runs first and sets
            // canDrag. Returning false here then leaves the gesture to the list for dragging. Any
            // other press is consumed, so this listener also receives the release.
            if (action == MotionEvent.ACTION_DOWN) {
                boolean bCanDrag = holder.canDrag;
                holder.canDrag = false;

                if (bCanDrag) {
                    result = false;
                } else {
                    result = true;
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                mListView.setOnDragging(false);
            } else if (action == MotionEvent.ACTION_UP) {
                mListView.setOnDragging(false);

                // A release toggles the bean in selectedInfos and swaps the checkbox image
                // directly, without a full redraw, then notifies the activity.
                if (isCheckBoxMode_) {
                    DataSlotBean bean = mList.get(holder.position);
                    if (selectedInfos.contains(bean)) {
                        holder.mIvCheckBox.setImageResource(R.drawable.ic_checkbox);
                        selectedInfos.remove(bean);
                    } else {
                        holder.mIvCheckBox.setImageResource(R.drawable.ic_checkbox_selected);
                        selectedInfos.add(bean);
                    }

                    if (null != selectChange_) {
                        selectChange_.onClicked();
                    }
                }
            }

            return result;
        }
    };

    private View.OnClickListener onTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mIsOnTop) {
                return;
            }

            mIsOnTop = true;
            final SlotEditItemViewHolder holder = (SlotEditItemViewHolder) v.getTag();
            // The bounds check guards against a stale holder position after the list has shrunk.
            if (holder != null && mList.size() > holder.position) {
                final DataSlotBean slotBean = mList.get(holder.position);
                ((BaseActivity) mContext).showWaitDialog("");
                // A null neighbour id moves the slot to the head, the same rule onDragEnd uses.
                // The wait dialog stays until the callback, which fires whatever the result.
                DataGroupManager.INSTANCE.locationMoveMonitorSlot(new CallBackListener() {
                    @Override
                    public void callbackMethod(Object object) {
                        mIsOnTop = false;
                        ((BaseActivity) mContext).hideWaitDialog();
                        DataMonitoringEditAdapter.this.notifyDataSetChanged();
                    }
                }, String.valueOf(slotBean.getSlotId()), null);
            }

        }
    };

    private View.OnTouchListener OnTouchListener_ = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean result = true;
            // On press, the handle marks its row as draggable and puts the list into dragging
            // mode. Returning false lets the row's listener see the same press.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                SlotEditItemViewHolder holder = (SlotEditItemViewHolder) v.getTag();
                holder.canDrag = true;

                mListView.setOnDragging(true);

                result = false;
            }
            return result;
        }
    };

    private onDragEndListener onDragEndListener_ = new ArrayDragListAdapter.onDragEndListener<DataSlotBean>() {
        @Override
        public void onDragEnd(DataSlotBean startData, DataSlotBean endData) {
            //null 表示拖到头部
            int leftPosition = mList.indexOf(startData) - 1;
            String nextSlotId;
            if (leftPosition < 0) {
                nextSlotId = null;
            }else {
                DataSlotBean nextBean = mList.get(leftPosition);
                nextSlotId = String.valueOf(nextBean.getSlotId());
            }

            // The callback result is ignored, and the list is redrawn either way.
            DataGroupManager.INSTANCE.locationMoveMonitorSlot(new CallBackListener() {
                @Override
                public void callbackMethod(Object object) {
                    DataMonitoringEditAdapter.this.notifyDataSetChanged();
                }
            }, String.valueOf(startData.getSlotId()), nextSlotId);
        }

        @Override
        public void onDragEnd(int startPosition, int endPosition) {

        }
    };

    @Override
    protected void getView(int position, View convertView, SlotEditItemViewHolder holder, ViewGroup parent) {
        // super.getView still runs when the bean is null; only the row-specific binding is
        // skipped.
        final DataSlotBean slotBean = getList().get(position);
        if (slotBean != null) {
            holder.position = position;
            holder.mTvItemText.setText(slotBean.getTitle());
            holder.mIvCheckBox.setImageResource(selectedInfos.contains(slotBean) ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);

            holder.mTopBtn.setTag(holder);
            holder.mTopBtn.setOnClickListener(onTopClickListener);

            // Reset so a recycled row does not keep the drag flag from its previous item.
            holder.canDrag = false;
            holder.mDragBtn.setTag(holder);
            holder.mDragBtn.setOnTouchListener(OnTouchListener_);

            // A new listener per bind captures this row's bean for the compare screen.
            holder.mEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/home/data/slot/indicator/compare")
                            .withSerializable("slotBean", slotBean)
                            .navigation();
                }
            });

            convertView.setTag(holder);
            convertView.setOnTouchListener(convertViewTouchListener);

            // Registered on every bind, with the same listener each time.
            setDragEndListener(onDragEndListener_);

        }

        super.getView(position, convertView, holder, parent);
    }

    @Override
    public void setCheckBoxMode(boolean isCheckbox) {
        // Switching mode in either direction empties the selection.
        isCheckBoxMode_ = isCheckbox;
        selectedInfos.clear();
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Inflated without a parent.
        return View.inflate(mContext, R.layout.item_slot_monitor_panel, null);
    }

    @Override
    protected SlotEditItemViewHolder holderChildView(View convertView) {
        SlotEditItemViewHolder holder = new SlotEditItemViewHolder();
        holder.mTvItemText = (TextView) convertView.findViewById(R.id.tv_itemText);
        holder.mIvCheckBox = (ImageView) convertView.findViewById(R.id.iv_checkBox);
        holder.mTopBtn = (FrameLayout) convertView.findViewById(R.id.btnTop);
        holder.mDragBtn = (FrameLayout) convertView.findViewById(R.id.btnDrag);
        holder.mEditBtn = (FrameLayout) convertView.findViewById(R.id.btnEdit);

        return holder;
    }

    @Override
    public int getDragItemWidth() {
        return 20000;
    }
}
