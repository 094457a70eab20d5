/*
 * Adapts a draggable list of personal data groups for editing. Each row shows the group name, a
 * checkbox icon, an edit icon that opens the group naming screen, a move-to-top button and a drag
 * handle. Reordering by the top button or by a finished drag is sent to DataGroupManager as the
 * moved group's id plus the id of the group it should follow, where null means the top. Both paths
 * share mRequestCallBack, and a per-row canDrag flag links the drag handle's touch listener with
 * the row's own touch listener.
 */
package com.calnetor.irr.gongyong.modules.slot.view.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.baseapp.view.adapter.ArrayDragListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;

import java.util.List;

public class DataMonitorGroupAdapter extends ArrayDragListAdapter<DataGroupBean, DataMonitorGroupAdapter.Mode> {

    /**
     * True while a move-to-top request is outstanding; it is set by the top button and cleared
     * only by mRequestCallBack.
     */
    private boolean isToping ;

    /**
     * Runs when a move request returns, whatever its result: it clears the pending flag, hides the
     * wait dialog and refreshes the list. mContext must be a BaseActivity, because the dialog is
     * hidden through that cast.
     */
    private CallBackListener mRequestCallBack = new CallBackListener() {
        @Override
        public void callbackMethod(Object object) {
            isToping = false;
            ((BaseActivity)mContext).hideWaitDialog();
            notifyDataSetChanged();
        }
    };

    /**
     * On ACTION_DOWN the drag handle marks the row's holder as draggable, switches the list into
     * dragging, and returns false so the press is not consumed here; every other action is
     * consumed.
     */
    private View.OnTouchListener OnTouchListener_ = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            boolean retVal = true;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    retVal = false;

                    ((Mode)v.getTag()).canDrag = true;
                    listView_.setOnDragging(true);

                    break;
            }
            return retVal;
        }
    };

    /**
     * listView_ stays null when context is null, and the touch listeners that call setOnDragging
     * rely on it being set.
     */
    public DataMonitorGroupAdapter(Context context, CDragListView listView_) {
        super(context);
        if (context != null) {
            this.listView_ = listView_;
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DataGroupBean bean = (DataGroupBean) view.getTag();

            if(view.getId() == R.id.iv_name_edit){
                ARouter.getInstance()
                        .build("/home/data/group/create")
                        .withString("bundle_group_name", bean.getName())
                        .withString("bundle_group_id", String.valueOf(bean.getId()))
                        .navigation();
            }

        }
    };

    private onDragEndListener onDragEndListener_ = new onDragEndListener<DataGroupBean>() {
        @Override
        public void onDragEnd(int start, int end) {

        }

        @Override
        public void onDragEnd(DataGroupBean startItem, DataGroupBean endItem) {
            // Finds the dragged item's index in mList and uses the item just before it as the
            // anchor. For example, index 0 gives a null anchor, meaning top, and index 3 sends the
            // id of the item at index 2.
            int indexOfStartItem = mList.indexOf(startItem);
            int indexOfEndItem = indexOfStartItem - 1;
            String preGroupId = null;
            if (indexOfEndItem >= 0) {
                DataGroupBean groupBean = mList.get(indexOfEndItem);
                preGroupId = String.valueOf(groupBean.getId());
            }

            DataGroupManager.INSTANCE.movePersonalDataCenterNode(mRequestCallBack, String.valueOf(startItem.getId()), preGroupId);
        }

    };

    private CDragListView listView_;

    @Override
    protected void getView(int pos, View view, final Mode iHolder, ViewGroup parent) {
        // Positions past the end of mList are left unbound.
        if (mList.size() <= pos)
            return;
        final DataGroupBean resultData = getList().get(pos);
        iHolder.itemTitleTxt.setText(resultData.getName());
        iHolder.itemValueTxt.setVisibility(View.GONE);

        // The checkbox image reflects membership in selectedInfos, so recycled rows show the right
        // state.
        iHolder.itemIconSelect.setImageResource(selectedInfos.contains(resultData) ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);

        iHolder.mIvEdit.setTag(resultData);
        iHolder.mIvEdit.setOnClickListener(mOnClickListener);
        iHolder.btnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isToping){
                    return;
                }
                final List<DataGroupBean> list = getList();
                if(list != null){
                    int index = list.indexOf(resultData);

                    // A group that is already first is not sent; any other index issues a move
                    // with a null previous id, the same anchor the drag path uses for the first
                    // position.
                    if(index != 0){
                        // only block further clicks while a request is pending; the callback resets the flag
                        isToping = true;
                        ((BaseActivity)mContext).showWaitDialog("");
                        DataGroupManager.INSTANCE.movePersonalDataCenterNode(mRequestCallBack, String.valueOf(resultData.getId()), null);
                    }
                }
            }
        });

        // canDrag is reset on every bind, so a recycled row does not start out draggable.
        iHolder.canDrag = false;
        iHolder.btnDrag.setTag(iHolder);
        iHolder.btnDrag.setOnTouchListener(OnTouchListener_);

        view.setTag(iHolder);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                boolean bRet = true;
                // The flag set by the drag handle is consumed here. If the handle started this
                // press, the row returns false and leaves the event unconsumed; otherwise it
                // consumes it. The flag is cleared either way, so the next press starts fresh.
                if (action == MotionEvent.ACTION_DOWN) {
                    Mode resultHolder = (Mode)v.getTag();
                    boolean canDrag = resultHolder.canDrag;
                    resultHolder.canDrag = false;
                    bRet = !canDrag;
                }

                if(action == MotionEvent.ACTION_CANCEL) {
                    listView_.setOnDragging(false);
                }

                // ACTION_UP and ACTION_CANCEL both end dragging. Only an up toggles selection in
                // checkbox mode, updating the icon and selectedInfos directly and then notifying
                // selectChange_ if one is set.
                if(action == MotionEvent.ACTION_UP) {
                    listView_.setOnDragging(false);

                    if (isCheckBoxMode_) {

                        if (selectedInfos.contains(resultData)) {
                            iHolder.itemIconSelect.setImageResource(R.drawable.ic_checkbox);
                            selectedInfos.remove(resultData);
                        } else {
                            iHolder.itemIconSelect.setImageResource(R.drawable.ic_checkbox_selected);
                            selectedInfos.add(resultData);
                        }
                        if (selectChange_ != null) {
                            selectChange_.onClicked();
                        }
                    }
                }

                return bRet;
            }
        });

        setDragEndListener(onDragEndListener_);

        super.getView(pos, view, iHolder, parent);
    }

    @Override
    public void setCheckBoxMode(boolean iscb) {
        // Switching mode in either direction discards the current selection.
        isCheckBoxMode_ = iscb;
        selectedInfos.clear();
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so no parent layout params are applied to the row's root.
        return inflater.inflate(R.layout.item_monitor_group_edit, null);
    }

    @Override
    protected Mode holderChildView(View view) {
        Mode iHolder = new Mode();
        iHolder.itemIconSelect = ((ImageView) view.findViewById(R.id.itemIconSelect));
        iHolder.itemTitleTxt = (TextView) view.findViewById(R.id.itemTitleTxt);
        iHolder.itemValueTxt = (TextView) view.findViewById(R.id.itemValueTxt);
        iHolder.btnTop = (ImageView) view.findViewById(R.id.btnTop);
        iHolder.btnDrag = (ImageView) view.findViewById(R.id.btnDrag);
        iHolder.mIvEdit = (ImageView) view.findViewById(R.id.iv_name_edit);
        return iHolder;
    }

    static class Mode {
        public TextView itemTitleTxt, itemValueTxt;
        public ImageView itemIconSelect, btnDrag, btnTop, mIvEdit;
        public boolean canDrag;
    }

    @Override
    public int getDragItemWidth() {
        return 20000;
    }

}
