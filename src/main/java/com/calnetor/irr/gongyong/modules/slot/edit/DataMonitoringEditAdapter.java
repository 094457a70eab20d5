/*
 * Adapter for the draggable slot list on the edit screen, built on ArrayDragListAdapter's shared
 * mList, selectedInfos, isCheckBoxMode_ and selectChange_. getView binds each row's title and
 * check icon, then attaches shared listeners that find the row through the holder stored as a view
 * tag. Releasing a touch on a row body toggles its selection. Pressing the drag handle marks the
 * holder as draggable and puts the list view into dragging mode. Both the top button and the end
 * of a drag ask DataGroupManager.INSTANCE to move a slot, then refresh the list in its callback.
 */
package com.calnetor.irr.gongyong.modules.slot.edit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.baseapp.view.adapter.ArrayDragListAdapter;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DataMonitoringEditAdapter extends ArrayDragListAdapter<DataSlotBean, DataMonitoringEditAdapter.SlotEditItemViewHolder> {

    private CDragListView mListView;
    private boolean mIsOnTop;

    /**
     * mListView is assigned only when context is non-null; otherwise it stays null and the touch
     * listeners that call it cannot use it.
     */
    public DataMonitoringEditAdapter(Context context, CDragListView listView) {
        super(context);
        if (context != null) {
            mListView = listView;
        }
    }

    @Override
    protected void getView(int position, View convertView, SlotEditItemViewHolder holder, ViewGroup parent) {
        final DataSlotBean slotBean = getList().get(position);
        if (slotBean != null) {
            // The position is stored on the holder so the shared touch and top-button listeners
            // can look up the bean in mList.
            holder.position  = position;
            holder.mTvItemText.setText(slotBean.getTitle());

            // Selection is tested with contains on selectedInfos, so it depends on DataSlotBean
            // equality.
            boolean isContain = selectedInfos.contains(slotBean);
            holder.mIvCheckBox.setImageResource(isContain ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);

            holder.mTopBtn.setTag(holder);
            holder.mTopBtn.setOnClickListener(onTopClickListener);

            // canDrag is reset on every bind so a recycled row view does not carry over a drag
            // from its previous item.
            holder.canDrag = false;
            holder.mDragBtn.setTag(holder);
            holder.mDragBtn.setOnTouchListener(OnTouchListener_);

            holder.mEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit button opens the compare route, passing the row's bean as a
                    // serializable extra.
                    ARouter.getInstance().build("/rrphome/data/slot/indicator/compare")
                            .withSerializable("slotBean", slotBean)
                            .navigation();
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            convertView.setTag(holder);
            convertView.setOnTouchListener(convertViewTouchListener);

            // The same drag-end listener instance is set again on every bind.
            setDragEndListener(onDragEndListener_);
        }

        super.getView(position, convertView, holder, parent);
    }

    @Override
    public void setCheckBoxMode(boolean bCheckBoxMode) {
        // Switching mode in either direction clears the current selection.
        isCheckBoxMode_ = bCheckBoxMode;
        selectedInfos.clear();
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        return View.inflate(mContext, R.layout.item_slot_monitor_panel, null);
    }

    @Override
    protected SlotEditItemViewHolder holderChildView(View convertView) {
        SlotEditItemViewHolder holder = new SlotEditItemViewHolder();
        holder.mTvItemText = convertView.findViewById(R.id.tv_itemText);
        holder.mIvCheckBox = convertView.findViewById(R.id.iv_checkBox);
        holder.mTopBtn = convertView.findViewById(R.id.btnTop);
        holder.mDragBtn = convertView.findViewById(R.id.btnDrag);
        holder.mEditBtn = convertView.findViewById(R.id.btnEdit);

        return holder;
    }

    @Override
    public int getDragItemWidth() {
        return 20000;
    }

    private final View.OnTouchListener convertViewTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            SlotEditItemViewHolder holder = (SlotEditItemViewHolder) v.getTag();

            // A cancelled gesture takes the list view out of dragging mode.
            if (action == MotionEvent.ACTION_CANCEL) {
                mListView.setOnDragging(false);
            } else if (action == MotionEvent.ACTION_DOWN) {
                // On press, the row consumes the event unless the drag handle has just set
                // canDrag. In that case it returns false and clears the flag, so the next press
                // starts undraggable.
                boolean canDrag = holder.canDrag;
                holder.canDrag = false;
                return (!canDrag);
            } else if  (action == MotionEvent.ACTION_UP) {
                mListView.setOnDragging(false);

                if (isCheckBoxMode_) {
                    // On release in check-box mode, the row's bean is toggled in or out of
                    // selectedInfos and its icon is swapped to match.
                    DataSlotBean info = mList.get(holder.position);
                    if (selectedInfos.contains(info)) {
                        holder.mIvCheckBox.setImageResource(R.drawable.ic_checkbox);
                        selectedInfos.remove(info);
                    } else {
                        holder.mIvCheckBox.setImageResource(R.drawable.ic_checkbox_selected);
                        selectedInfos.add(info);
                    }

                    // This callback is how the activity learns to refresh its buttons.
                    if (selectChange_ != null) {
                        selectChange_.onClicked();
                    }
                }
            }

            // Every action other than press is reported as consumed.
            return true;
        }
    };

    private final View.OnClickListener onTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // mIsOnTop is a single flag for the whole adapter. While a move request is pending,
            // further taps on any top button are only tracked.
            if (mIsOnTop) {
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            mIsOnTop = true;
            SlotEditItemViewHolder holder = (SlotEditItemViewHolder) v.getTag();
            // The position check guards against a holder position that lies past the end of mList.
            if (holder != null && mList.size() > holder.position) {
                final DataSlotBean info = mList.get(holder.position);
                ((BaseActivity)mContext).showWaitDialog("");
                // Passing null as the second ID matches what onDragEnd sends for a drop at index
                // 0, so the slot is moved to the front.
                DataGroupManager.INSTANCE
                        .locationMoveMonitorSlot(new CallBackListener() {
                            @Override
                            public void callbackMethod(Object result) {
                                mIsOnTop = false;
                                ((BaseActivity)mContext).hideWaitDialog();
                                notifyDataSetChanged();
                            }
                        }, String.valueOf(info.getSlotId()), null);
            }

            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Drag-handle listener: on press it sets the holder's canDrag and puts the list view into
     * dragging mode. It returns false so the press also reaches the row's listener, which reads
     * that flag.
     */
    private final View.OnTouchListener OnTouchListener_ = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean ret = true;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //drag
                SlotEditItemViewHolder holder = (SlotEditItemViewHolder) v.getTag();
                holder.canDrag = true;
                mListView.setOnDragging(true);
                ret = false;
            }
            return ret;
        }
    };


    private final onDragEndListener<DataSlotBean> onDragEndListener_ = new onDragEndListener<DataSlotBean>() {
        @Override
        public void onDragEnd(DataSlotBean before, DataSlotBean after) {
            // The manager receives before's index in mList and the ID of the slot just above it. A
            // drop at index 3 sends the ID at index 2, and a drop at index 0 sends null.
            int location = mList.indexOf(before);

            String  afterSlotID = null;
            if ((location-1) < 0){
                afterSlotID = null;
            } else {
                afterSlotID =  String.valueOf(mList.get(location-1).getSlotId());
            }

            DataGroupManager.INSTANCE
                    .locationMoveMonitorSlot(new CallBackListener() {
                        @Override
                        public void callbackMethod(Object result) {
                            notifyDataSetChanged();
                        }
                    }, String.valueOf(before.getSlotId()), afterSlotID);
        }

        @Override
        public void onDragEnd(int before, int after) {

        }
    };

    /**
     * The position field holds the last bound position. canDrag is set by the drag handle and
     * cleared by the row's press handler.
     */
    static class SlotEditItemViewHolder {
        public TextView mTvItemText;
        public ImageView mIvCheckBox;
        public FrameLayout mTopBtn;
        public FrameLayout mDragBtn;
        public FrameLayout mEditBtn;

        public int position = 0;
        public boolean canDrag;
    }
}
