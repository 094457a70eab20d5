/*
 * Drop-down that lets the user switch the current stock group or jump to group management. show()
 * marks the current group as checked in the manager's list, passes that list through
 * setStockGroupList to a lazily created StockGroupSwitchAdapter, sizes the ListView and opens over
 * the anchor. Picking a different group saves it as current in StockGroupManager and calls the
 * callback with true. Picking the current group or tapping outside just closes the window.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;

import java.util.List;

public class StockGroupPopupWindow extends PopupWindow implements View.OnClickListener
        , AdapterView.OnItemClickListener
        , PopupWindow.OnDismissListener {

    private Context mContext;
    private ListView mListView;
    private StockGroupSwitchAdapter mAdapter;
    private Window mWindow;
    /**
     * Called with true only after the current group has actually changed.
     */
    private CallBackListener mCallBackListener;
    private List<StockGroupBean> mStockGroupList;
    private StockGroupManager mGroupManager;

    public StockGroupPopupWindow(Context context, Window window, CallBackListener call) {
        mContext = context;
        mWindow = window;
        mCallBackListener = call;
        mGroupManager = StockGroupManager.getInstance();
        // The window is full width and wraps the list's height; being focusable and
        // outside-touchable lets a tap outside dismiss it.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的背景
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupAnimation);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_switch_group_pop, null);
        setContentView(contentView);
        setOnDismissListener(this);

        mListView = ((ListView) contentView.findViewById(R.id.listView));
        mListView.setOnItemClickListener(this);
        contentView.findViewById(R.id.manageGroupLayout).setOnClickListener(this);
        contentView.findViewById(R.id.view_outside).setOnClickListener(this);
    }


    public void setStockGroupList(List<StockGroupBean> groupList) {
        mStockGroupList = groupList;
        updatePopView();
    }

    /**
     * Creates and attaches the adapter on first use only; later calls just replace its list and
     * re-measure.
     */
    private void updatePopView() {
        if (mAdapter == null) {
            mAdapter = new StockGroupSwitchAdapter(mContext);
            mListView.setAdapter(mAdapter);
        }
        mAdapter.setList(mStockGroupList);
        measureHeight();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.manageGroupLayout) {
            ARouter.getInstance().build("/home/stock/group/manage")
                    .withString("stock_gourp_type", "edit")
                    .navigation();
            //埋点
            AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.SELF_STOCK_GROUP_EDIT);
        } else if (v.getId() == R.id.view_outside) {
            dismiss();
        }
        dismiss();
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Fixes the list height at 50dp per row, with at most five rows: 3 groups give 150dp, and 8
     * groups give 250dp and scroll. With no groups the height is left as it was.
     */
    private void measureHeight() {
        int itemCount = mStockGroupList.size();
        if (itemCount > 0) {
            int needCount;
            if (itemCount >= 5) {
                needCount = 5;
            } else {
                needCount = itemCount;
            }
            mListView.getLayoutParams().height = BaseApp.getInstance().dip2px(50) * needCount;
        }
    }

    /**
     * If there is no current group, the list is not refreshed and keeps whatever it last held. The
     * negative y offset equal to the anchor's measured height moves the drop-down up so its top
     * lines up with the anchor's top.
     */
    public void show(View view) {
        //重新设置选中的分组数据
        StockGroupBean groupBean = mGroupManager.getCurrentGroupBean();
        if (groupBean != null) {
            List<StockGroupBean> groupList = mGroupManager.getStockGroupBeans();
            for (StockGroupBean itemGroup : groupList) {
                // Each group's flag is rewritten on every show, so an earlier selection does not
                // linger.
                itemGroup.isChecked = TextUtils.equals(itemGroup.groupId, groupBean.groupId);
            }
            setStockGroupList(groupList);
        }
        showAsDropDown(view, 0, -view.getMeasuredHeight());
    }

    private void setBackgroundAlpha(float alpha, Window window) {
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = alpha;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StockGroupBean stockGroupBean = (StockGroupBean) mAdapter.getItem(position);
        if (stockGroupBean != null && mGroupManager != null) {
            StockGroupBean currentBean = mGroupManager.getCurrentGroupBean();
            if (!currentBean.groupId.equals(stockGroupBean.groupId)) {
                mGroupManager.saveCurrentGroupId(stockGroupBean);
                if (mCallBackListener != null) {
                    mCallBackListener.callbackMethod(true);
                }
            }
        }
        dismiss();
    }
}
