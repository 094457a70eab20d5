/*
 * Backs a reorderable list of data groups in which each row shows the group name, a checkbox icon
 * for the current selection, an edit icon, a move-to-top button and a drag handle. A drag may
 * start only from the handle: the handle's touch listener arms the row's holder, and the row's own
 * listener reads and clears that flag on the same ACTION_DOWN. Both a finished drag and the top
 * button send the moved group's id to DataGroupManager.movePersonalDataCenterNode, together with
 * the id of the group before it, or null for first place. The shared callback clears the pending
 * flag, hides the wait dialog and redraws. The edit icon opens the create route with the group's
 * name and id.
 */
package com.calnetor.irr.gongyong.modules.slot.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.baseapp.view.adapter.ArrayDragListAdapter;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class DataMonitorGroupAdapter extends ArrayDragListAdapter<DataGroupBean, DataMonitorGroupAdapter.Mode> {

    /**
     * Holds a row's child views, looked up once per inflated row; canDrag is set by the handle on
     * ACTION_DOWN and read and reset by the row listener within the same gesture.
     */
    static class Mode {
        public ImageView itemIconSelect;
        public TextView itemTitleTxt;
        public TextView itemValueTxt;
        public ImageView btnTop;
        public ImageView btnDrag;
        public ImageView mIvEdit;
        // 标记是否允许拖动
        public boolean canDrag;
    }

    /**
     * True while a move-to-top request is pending, so further top-button taps do nothing until
     * mRequestCallBack clears it.
     */
    private boolean isToping;
    private CDragListView listView_;
    /**
     * Shared by the top-button and drag-end requests; because it casts mContext to BaseActivity,
     * the adapter must be built with a BaseActivity context.
     */
    private final CallBackListener mRequestCallBack = new CallBackListener() {
        @Override
        public void callbackMethod(Object param) {
            isToping = false;
            ((BaseActivity) mContext).hideWaitDialog();
            notifyDataSetChanged();
        }
    };

    /**
     * On ACTION_DOWN it arms the holder stored as the handle's tag and marks the list as dragging.
     * Returning false leaves the down event unconsumed so the row's listener can see it; the
     * handle consumes every other action.
     */
    private final View.OnTouchListener OnTouchListener_ = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 允许拖动
                Mode holder = (Mode) v.getTag();
                holder.canDrag = true;
                listView_.setOnDragging(true);
                return false;
            }
            return true;
        }
    };

    /**
     * The tag is the bean attached in getView; only the edit icon navigates, while both analytics
     * trackers record any click routed here.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DataGroupBean resultData = (DataGroupBean) v.getTag();
            if (v.getId() == R.id.iv_name_edit) {
                ARouter.getInstance().build("/rrphome/data/group/create")
                        .withString("bundle_group_name", resultData.getName())
                        .withString("bundle_group_id", String.valueOf(resultData.getId()))
                        .navigation();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private final ArrayDragListAdapter.onDragEndListener onDragEndListener_ = new ArrayDragListAdapter.onDragEndListener<DataGroupBean>() {
        @Override
        public void onDragEnd(int startPos, int endPos) {/*do nothing*/ }

        @Override
        public void onDragEnd(DataGroupBean dragData, DataGroupBean validDropData) {
            // The preceding id comes from the dragged bean's current index in mList. At index 3 it
            // is the id at index 2. At index 0, or -1 when the bean is absent, pos - 1 is
            // negative, so null is sent.
            int pos = mList.indexOf(dragData);
            String preId = "";
            if (pos - 1 < 0) {
                preId = null;
            } else {
                preId = String.valueOf(((DataGroupBean) mList.get(pos - 1)).getId());
            }
            DataGroupManager.INSTANCE.movePersonalDataCenterNode(mRequestCallBack, String.valueOf(dragData.getId()), preId);
        }
    };

    /**
     * With a null context listView_ is left null, and the listeners that call setOnDragging depend
     * on it.
     */
    public DataMonitorGroupAdapter(Context context, CDragListView listview) {
        super(context);
        if (context != null) {
            this.listView_ = listview;
        }
    }

    @Override
    protected void getView(final int position, final View convertView, Mode viewHolder, ViewGroup parent) {
        // A position past the end of the list returns without binding the row or calling the base
        // getView.
        if (mList.size() <= position) {
            return;
        }
        final DataGroupBean resultData = (DataGroupBean) getList().get(position);
        final Mode holder = viewHolder;

        holder.itemTitleTxt.setText(resultData.getName());
        holder.itemValueTxt.setVisibility(View.GONE);
        // Membership in selectedInfos picks the icon, so a recycled row shows the selection of the
        // bean it now displays.
        if (selectedInfos.contains(resultData)) {
            holder.itemIconSelect.setImageResource(R.drawable.ic_checkbox_selected);
        } else {
            holder.itemIconSelect.setImageResource(R.drawable.ic_checkbox);
        }
        holder.mIvEdit.setTag(resultData);
        holder.mIvEdit.setOnClickListener(mOnClickListener);
        // A fresh listener is created on each bind to capture this row's bean. A bean already at
        // index 0 sends no request; any other bean is sent with a null preceding id, which places
        // it first.
        holder.btnTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isToping) {
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                List<DataGroupBean> tempList = getList();
                if (tempList != null && tempList.indexOf(resultData) != 0) {
                    // 请求回调中复位
                    isToping = true;
                    ((BaseActivity) mContext).showWaitDialog("");
                    DataGroupManager.INSTANCE.movePersonalDataCenterNode(mRequestCallBack, String.valueOf(resultData.getId()), null);
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Cleared on every bind so a recycled row never begins with a drag armed from an earlier
        // gesture.
        holder.canDrag = false;

        holder.btnDrag.setTag(holder);
        holder.btnDrag.setOnTouchListener(OnTouchListener_);

        convertView.setTag(holder);
        // On ACTION_DOWN the flag is read and reset, and the event is consumed unless the handle
        // armed it. ACTION_UP and ACTION_CANCEL both end dragging on the list. In checkbox mode,
        // ACTION_UP also toggles this bean in selectedInfos, sets the icon directly and notifies
        // selectChange_.
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下拖动设置一个标记
                        Mode touchHolder = (Mode) v.getTag();
                        // 通过标记来决定是否允许移动
                        boolean temp = touchHolder.canDrag;
                        touchHolder.canDrag = false;
                        return !temp;
                    case MotionEvent.ACTION_UP://抬起
                        listView_.setOnDragging(false);
                        if (isCheckBoxMode_) {
                            if (selectedInfos.contains(resultData)) {
                                holder.itemIconSelect.setImageResource(R.drawable.ic_checkbox);
                                selectedInfos.remove(resultData);
                            } else {
                                holder.itemIconSelect.setImageResource(R.drawable.ic_checkbox_selected);
                                selectedInfos.add(resultData);
                            }
                            if (selectChange_ != null) {
                                selectChange_.onClicked();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL://取消
                        listView_.setOnDragging(false);
                        break;
                }
                return true;
            }
        });

        // The drag-end listener is registered again on every bind, before the base class binds the
        // row.
        setDragEndListener(onDragEndListener_);
        super.getView(position, convertView, viewHolder, parent);
    }

    /**
     * Any earlier selection is dropped whenever the mode is set, whether it is turned on or off.
     */
    @Override
    public void setCheckBoxMode(boolean checked) {
        this.isCheckBoxMode_ = checked;
        selectedInfos.clear();
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // The row layout is inflated without a parent.
        return ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.item_monitor_group_edit, null);
    }

    @Override
    protected Mode holderChildView(View convertView) {
        Mode holder;
        holder = new Mode();

        holder.itemIconSelect = convertView
                .findViewById(R.id.itemIconSelect);
        holder.itemTitleTxt = convertView.findViewById(R.id.itemTitleTxt);
        holder.itemValueTxt = convertView.findViewById(R.id.itemValueTxt);
        holder.btnTop = convertView.findViewById(R.id.btnTop);
        holder.btnDrag = convertView.findViewById(R.id.btnDrag);
        holder.mIvEdit = convertView.findViewById(R.id.iv_name_edit);
        return holder;
    }

    @Override
    public int getDragItemWidth() {
        return 20000;
    }

}
