/*
 * Shows a full-screen drop-down that lists the self-stock groups and lets the user switch the
 * current group or open group management. The constructor injects the group service through
 * ARouter, inflates the layout and wires the clicks. show() reads the group list from that
 * service, sizes the list and anchors the window under a view. Each row holder reads the same
 * service to highlight the current group, and on tap it makes its group current before closing the
 * window. Without the injected service, show() never displays the window.
 */
package com.calnetor.irr.selfstock.main.group;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.selfstock.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 自选股分组弹框
 */
public class StockGroupPopupWindow extends PositionFixPopupWindow {

    /**
     * Filled by ARouter's inject call in the constructor. It stays null when no provider is found,
     * and every use in this class checks for that.
     */
    @Autowired
    ISelfStockService mSelfStockService;
    private RvWrapper mRvWrapper;

    public StockGroupPopupWindow(Context aContext) {
        // Injection has to run before show() or any row reads mSelfStockService.
        ARouter.getInstance().inject(this);
        setFocusable(true);
        setOutsideTouchable(true);
        // Match-parent size makes the window fill the screen, so taps beside the list land on
        // view_outside, which closes it.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupAnimation);
        View contentView = LayoutInflater.from(aContext).inflate(R.layout.selfstock_main_stock_group_popup, null);
        setContentView(contentView);
        init(aContext, contentView);
    }

    protected void init(Context aContext, View aView) {
        mRvWrapper = new RvWrapper(aContext, aView);
        RxJavaUtils.viewClick(aView.findViewById(R.id.view_outside), pView -> {
            dismiss();
            // Reports the click to the two analytics trackers; every click handler in this class
            // ends the same way.
            ViewClickHookAop.trackViewOnClick(pView);
            SensorsDataAutoTrackHelper.trackViewOnClick(pView);
        });

        //跳转分组管理页面
        RxJavaUtils.viewClick(aView.findViewById(R.id.tv_group_manager),pView -> {
            // Opens the group management route in edit mode, then closes the popup.
            ARouter.getInstance()
                    .build("/rrphome/stock/group/manage")
                    .withString("stock_gourp_type", "edit")
                    .navigation();
            dismiss();
            ViewClickHookAop.trackViewOnClick(pView);
            SensorsDataAutoTrackHelper.trackViewOnClick(pView);
        });
    }

    /**
     * When the service was not injected, nothing happens and the window is not shown at all.
     */
    public void show(View aView) {
        if (mSelfStockService != null) {
            List<SelfStockGroupBean> groupList = mSelfStockService.getGroupList();
            mRvWrapper.setList(groupList);

            int size = groupList.size();
            if (size > 0) {
                // Height is capped at five rows of 50dp. For example, 3 groups give 150dp and 8
                // groups give 250dp, and the remaining rows scroll. With no groups, the layout's
                // own height is kept.
                size = size >= 5 ? 5 : size;
                mRvWrapper.getRecyclerView().getLayoutParams().height = (int) (size * ScreenUtils.dp2px(50));
            }
            showAsDropDown(aView, 0, 0);
        }
    }

    /**
     * Binds the group list to the recycler view in the popup root and creates one Holder per row,
     * using the light theme.
     */
    class RvWrapper extends BaseRecyclerWrapper<SelfStockGroupBean> {

        RvWrapper(Context context, View root) {
            super(context, root, EThemeColor.LIGHT);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.selfstock_main_stock_group_popup_item, parent, false);
        }

        @Override
        protected BaseHolder<SelfStockGroupBean> createItemHolder(Context context, View itemView, int viewType,
                RecyclerView.ViewHolder parent) {
            return new Holder(context, itemView);
        }
    }

    /**
     * Inner, non-static class, so it can read mSelfStockService and call dismiss() on the
     * enclosing window.
     */
    class Holder extends BaseHolder<SelfStockGroupBean> {

        private final TextView mTvGroupName;
        private final ImageView mIvCheck;

        Holder(Context aContext, View aItemView) {
            super(aContext, aItemView);
            mTvGroupName = aItemView.findViewById(R.id.groupName);
            mIvCheck = aItemView.findViewById(R.id.groupCheckImage);

            RxJavaUtils.viewClick(aItemView, pView -> {
                // Switches group only when the tapped id differs from the current one. Tapping the
                // current group just closes the window.
                if (getBean() != null && mSelfStockService != null &&
                        mSelfStockService.getCurGroup().getGroupId() != getBean().getGroupId()) {
                    mSelfStockService.setCurGroup(getBean().getGroupId());
                }
                dismiss();
                ViewClickHookAop.trackViewOnClick(pView);
                SensorsDataAutoTrackHelper.trackViewOnClick(pView);
            });
        }

        @Override
        protected void setContent(Context aContext, SelfStockGroupBean aBean) {
            if (null == aBean || mSelfStockService == null){
                return;
            }
            SelfStockGroupBean curGroup = mSelfStockService.getCurGroup();

            TextPaint textPaint = mTvGroupName.getPaint();
            // The current group gets the highlight color, bold text and a visible check mark.
            // Other groups get the normal color, regular weight and a hidden check. Both branches
            // set every attribute because the holder is reused for different groups.
            if (aBean.getGroupId() == curGroup.getGroupId()) {
                mTvGroupName.setTextColor(ContextCompat.getColor(aContext, R.color.color_B13));
                textPaint.setFakeBoldText(true);
                mIvCheck.setVisibility(View.VISIBLE);
            } else {
                mTvGroupName.setTextColor(ContextCompat.getColor(aContext, R.color.color_H9));
                textPaint.setFakeBoldText(false);
                mIvCheck.setVisibility(View.GONE);
            }
            mTvGroupName.setText(aBean.getGroupName());
        }
    }

}
