/*
 * A full-width popup that lists monitoring groups and offers edit and new-group actions. The owner
 * supplies the groups through setGroupList and the callbacks through the three setters. Clicks on
 * the list and buttons are forwarded to those callbacks, and an outside view inside the layout
 * closes the popup. The popup can drop below an anchor view or sit at the top of the hosting
 * activity's root view.
 */
package com.calnetor.irr.gongyong.modules.slot.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.slot.view.group.DataSlotGroupPopAdapter;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SwitchGroupPopupWindow extends PositionFixPopupWindow implements
        View.OnClickListener, PopupWindow.OnDismissListener, AdapterView.OnItemClickListener {
    private final ListView mListView;
    /**
     * The window is only checked for null before showing. A null window keeps both show methods
     * from doing anything.
     */
    private final Window mWindow;

    private final DataSlotGroupPopAdapter mGroupAdapter;
    /**
     * A private copy of the groups is handed to the adapter, so later changes to the caller's list
     * do not reach it.
     */
    private final List<DataGroupBean> mGroupList = new ArrayList<>();

    private View.OnClickListener mOnCreateClickListener;
    private View.OnClickListener mOnEditClickListener;
    private AdapterView.OnItemClickListener mOnItemClickListener;


    public SwitchGroupPopupWindow(Context context, Window window) {
        mWindow = window;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_data_moniring_group, null);
        mListView = (ListView) view.findViewById(R.id.lv_pop_add_listview);
        view.findViewById(R.id.ll_stockgroup_edit).setOnClickListener(this);
        view.findViewById(R.id.ll_stockgroup_new).setOnClickListener(this);
        setContentView(view);
        // Focusable plus an outside-touchable popup with a background drawable lets a touch
        // outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.popupAnimation);
        setOnDismissListener(this);

        mGroupAdapter = new DataSlotGroupPopAdapter(context, 1);
        mListView.setAdapter(mGroupAdapter);
        mListView.setOnItemClickListener(this);

        // 点击外部区域关闭
        view.findViewById(R.id.view_outside).setOnClickListener(this);
    }

    /**
     * A null list keeps the previous groups but still resizes the list. The list is sized to about
     * 48dp per row, minus one pixel per row, and capped at five rows. For example, three groups
     * give 3*(dp2px(48)-1), and eight groups give 5*(dp2px(48)-1) so the rest scroll. With zero
     * groups the height is left as it was.
     */
    public void setGroupList(List<DataGroupBean> groupBeans) {
        if (groupBeans != null) {
            mGroupList.clear();
            mGroupList.addAll(groupBeans);

            mGroupAdapter.setList(mGroupList);
        }

        int itemNum = mGroupList.size();
        if (itemNum > 0) {
            int itemHeight = ScreenUtils.dp2px(48) - 1;
            if (itemNum > 5) {
                mListView.getLayoutParams().height = 5 * itemHeight;
            } else {
                mListView.getLayoutParams().height = itemNum * itemHeight;
            }
        }
    }

    /**
     * 显示在某个 View 的底部
     * @param view 要在其底部显示的的 View
     */
    @Override
    public void showBottom(View view) {
        if (isShowing() || mWindow == null) {
            return;
        }
        // 以 view 的左下角为原点，不做偏移
        showAsDropDown(view, 0, 0);
    }

    /**
     * 显示在页面顶部
     * @param view 用于获取所在 Activity 的 View
     */
    public void showTop(View view) {
        if (isShowing() || mWindow == null) {
            return;
        }

        // Showing at the top needs the activity root view from BaseActivity. Any other context,
        // such as a wrapped one, makes this a no-op.
        if (!(view.getContext() instanceof BaseActivity)) {
            return;
        }

        showAtLocation(((BaseActivity) view.getContext()).getRootView(), Gravity.TOP, 0, 0);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        // Clicks from the edit row, the new row and the outside area all arrive here. Edit and new
        // only forward to their listeners and leave the popup open, and a missing listener makes
        // them do nothing.
        int vId = v.getId();
        if (vId == R.id.ll_stockgroup_new) {
            if (mOnCreateClickListener != null) {
                mOnCreateClickListener.onClick(v);
            }
        } else if (vId == R.id.ll_stockgroup_edit) {
            if (mOnEditClickListener != null) {
                mOnEditClickListener.onClick(v);
            }
        } else if (vId == R.id.view_outside) {
            dismiss();
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnCreateClickListener(View.OnClickListener onCreateClickListener) {
        mOnCreateClickListener = onCreateClickListener;
    }

    public void setOnEditClickListener(View.OnClickListener onEditClickListener) {
        mOnEditClickListener = onEditClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is dismissed only when a listener handled the item. With no listener set, a
        // tap leaves it open.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(parent, view, position, id);
            dismiss();
        }
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
