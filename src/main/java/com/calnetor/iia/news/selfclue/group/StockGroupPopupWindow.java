/*
 * Popup that lists the user's stock groups and lets them pick a current group. The constructor
 * injects the group service, makes the window full-screen, focusable and dismissable by outside
 * touch, then inflates the layout and wires it up in init. show loads the group list only on its
 * first call, defaults the current group to the first entry, sizes the list to at most five rows
 * and shows the window. Tapping a row whose groupId differs from the current one updates
 * mCurrGroupBean and notifies the listener. Rows draw the selected style by comparing their
 * groupId with mCurrGroupBean.
 */
package com.calnetor.iia.news.selfclue.group;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calnetor.iia.news.R;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分组弹窗
 */
public class StockGroupPopupWindow extends PositionFixPopupWindow {
    /**
     * Null until the first show. After that it is a cached list that later shows reuse without
     * asking the service again.
     */
    private List<SelfStockGroupBean> mGroupList = null;
    private RvWrapper mRvWrapper;
    private SelfStockGroupBean mCurrGroupBean;
    /**
     * Filled by ARouter.inject in the constructor. It stays null if no provider is registered, and
     * show then gets an empty list.
     */
    @Autowired
    ISelfStockService mSelfStockService;

    public StockGroupPopupWindow(Context context) {
        super();
        ARouter.getInstance().inject(this);
        setFocusable(true);
        setOutsideTouchable(true);
        // -1 is the MATCH_PARENT value, so the window covers the whole screen. That lets the
        // view_outside area catch taps behind the panel.
        setWidth(-1);
        setHeight(-1);
        setAnimationStyle(R.style.popupAnimation);
        View rootView = LayoutInflater.from(context).inflate(R.layout.news_main_stock_group_popup, null);
        setContentView(rootView);
        init(context, rootView);
    }

    protected void init(Context context, View rootView) {
        mRvWrapper = new RvWrapper(context, rootView);
        // 点击弹窗背后事件隐藏弹窗
        RxJavaUtils.viewClick(rootView.findViewById(R.id.view_outside), v -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void show(View anchor) {
        // The list is loaded only once. Groups added or removed in the service after the first
        // show will not appear until a new popup instance is created.
        if (mGroupList == null) {
            mGroupList = new ArrayList<>();
            List<SelfStockGroupBean> groupList = null;
            if (mSelfStockService != null) {
                groupList = mSelfStockService.getGroupList();
                if (groupList != null && groupList.size() > 0) {
                    // 添加分组信息
                    mGroupList.addAll(groupList);
                }
            }

            // 缺省当前分组
            if (mGroupList.size() > 0) {
                // With no groups, mCurrGroupBean stays null and getCurrGroupBean returns null.
                mCurrGroupBean = mGroupList.get(0);
            }
        }
        mRvWrapper.setList(mGroupList);

        // 设置高度
        int totalSize = mGroupList.size();
        if (totalSize > 0) {
            // Caps the visible height at five rows of 50dp. For example, 8 groups give 5 × 50 =
            // 250dp and scroll, while 3 groups give 150dp. With no groups the height is left
            // unchanged.
            int realSize = Math.min(totalSize, 5);
            ViewGroup.LayoutParams layoutParams = mRvWrapper.getRecyclerView().getLayoutParams();
            layoutParams.height = realSize * ScreenUtils.dp2px(50);
        }
        showAtLocation(anchor, Gravity.TOP, 0, 0);
    }

    public SelfStockGroupBean getCurrGroupBean() {
        return mCurrGroupBean;
    }

    /**
     * mRvWrapper is created in init during construction, so a listener set afterwards reaches the
     * wrapper.
     */
    public void setGroupChangeListener(StockGroupChangeListener groupChangeListener) {
        if (mRvWrapper != null) {
            mRvWrapper.setOnGroupChangeListener(groupChangeListener);
        }
    }

    private class RvWrapper extends BaseRecyclerWrapper<SelfStockGroupBean> {
        private StockGroupChangeListener mStockGroupChangeListener;

        RvWrapper(Context context, View parent) {
            super(context, parent, EThemeColor.LIGHT);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.news_main_stock_group_popup_item, parent, false);
        }

        @Override
        protected BaseHolder<SelfStockGroupBean> createItemHolder(Context context, View convertView,
                                                                  int viewType, RecyclerView.ViewHolder viewHolder) {
            final Holder holder = new Holder(context, convertView);
            holder.getLayoutView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelfStockGroupBean bean = holder.getBean();
                    // Relies on mCurrGroupBean having been set by show. Tapping the
                    // already-current group only dismisses, with no change and no notification.
                    if (bean != null && bean.getGroupId() != mCurrGroupBean.getGroupId()) {
                        mCurrGroupBean = bean;
                        // 通知分组变化
                        if (mStockGroupChangeListener != null) {
                            mStockGroupChangeListener.onGroupChange(bean);
                        }
                    }
                    // The popup closes on every row tap, whether or not the group changed.
                    dismiss();
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return holder;
        }

        private void setOnGroupChangeListener(StockGroupChangeListener stockGroupChangeListener) {
            this.mStockGroupChangeListener = stockGroupChangeListener;
        }
    }


    private class Holder extends BaseHolder<SelfStockGroupBean> {
        private final TextView mTvGroupName;
        private final ImageView mIvCheck;

        Holder(Context context, View convertView) {
            super(context, convertView);
            mTvGroupName = (TextView) convertView.findViewById(R.id.groupName);
            mIvCheck = (ImageView) convertView.findViewById(R.id.groupCheckImage);
        }

        @Override
        protected void setContent(Context context, SelfStockGroupBean groupBean) {
            // If either bean is null, the row is left untouched, including its text.
            if (groupBean != null && mCurrGroupBean != null) {
                // Selection is matched by groupId, not by object identity.
                if (groupBean.getGroupId() == mCurrGroupBean.getGroupId()) {
                    mTvGroupName.setTextColor(ContextCompat.getColor(context, R.color.color_B13));
                    mTvGroupName.setTypeface(Typeface.DEFAULT_BOLD);
                    mIvCheck.setVisibility(View.VISIBLE);
                } else {
                    mTvGroupName.setTextColor(ContextCompat.getColor(context, R.color.color_H9));
                    mTvGroupName.setTypeface(Typeface.DEFAULT);
                    mIvCheck.setVisibility(View.GONE);
                }
                mTvGroupName.setText(groupBean.getGroupName());
            }
        }
    }
}
