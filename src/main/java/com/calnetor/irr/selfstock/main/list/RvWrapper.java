/*
 * Drives the dark-themed self-stock list: it shows the current group's stocks in a horizontally
 * scrollable recycler, asks SortHelper for the ordered list and subscribes those codes to the
 * market socket. Between onVisible and onInvisible it is registered on the bus, so stock, group
 * and socket events reach it on the main thread. A stock or group change rebuilds the whole list,
 * while a socket snapshot only rebinds the matching rows on screen. An empty list switches the
 * screen to the no-stock panel, with a quick-login prompt for a user who is not logged in.
 */
package com.calnetor.irr.selfstock.main.list;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.BaiduOcr;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.base.wrapper.BaseHorizontalScrollRecyclerWrapper;
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager;
import com.calnetor.iia.module_common.utils.PermissionManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.widget.FontSizeChangeView;
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockChangedEvent;
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockCurGroupChangedEvent;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.common.manager.bean.StockMarketSnapshotBean;
import com.calnetor.irr.selfstock.main.list.service.IStockMarketSocketService;
import com.calnetor.irr.selfstock.main.list.service.StockMarketSocketEvent;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RvWrapper extends BaseHorizontalScrollRecyclerWrapper<StockBean> {
    private final BaseFragment fragment;
    private final View mScrollIndicator;
    /**
     * Injected by the ARouter inject call in the constructor; while it is null, refreshList leaves
     * the list and the socket untouched.
     */
    @Autowired
    IStockMarketSocketService mMarketSocketService;

    private final View mNoStockContainer;
    private final SortHelper mSortHelper;


    private final View mStockTitleBar;
    private final Group mQuickLoginGroup;
    private final View mBtnQuickLogin;
    /**
     * Font setting last applied to the rows; refreshList compares it with the current setting to
     * decide whether the visible rows must be rebound.
     */
    private FontSizeChangeView.FontEnum curFontEnum;

    public RvWrapper(@NonNull Context context, @NonNull View rootView, BaseFragment fragment) {
        super(context, rootView, EThemeColor.DARK);
        // Injection runs first so the socket service is in place before onVisible triggers
        // refreshList; SortHelper finds its own header views in the same root view.
        ARouter.getInstance().inject(this);
        this.fragment = fragment;
        curFontEnum = getFontEnum();
        mSortHelper = new SortHelper(this, rootView);

        mNoStockContainer = rootView.findViewById(R.id.rl_no_stock_container);
        mStockTitleBar = rootView.findViewById(R.id.cl_stock_title_bar);
        mQuickLoginGroup = rootView.findViewById(R.id.quickGroup);
        mBtnQuickLogin = rootView.findViewById(R.id.btnQuickLogin);
        mScrollIndicator = rootView.findViewById(R.id.iv_horizontal_scroll_indicator);

        // View type 1 is the bottom add-stock cell from getItemViewType; a list holds at most one
        // such cell, so its pool is sized 1 while ordinary rows get 20.
        setRecyclerPool(0, 20);
        setRecyclerPool(1, 1);//底部加自选布局 只能显示1个
        //无自选股时的操作
        RxJavaUtils.viewClick(rootView.findViewById(R.id.tv_no_stock_add), v -> {
            ARouter.getInstance().build("/selfstock/search")
                    .withString("themeColor", EThemeColor.DARK.name())
                    .withBoolean("hasAiScan", true)
                    .navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RxJavaUtils.viewClick(rootView.findViewById(R.id.tv_no_stock_scan), v -> {
            Activity activity = (Activity) mContext;
            // When the activity sits inside a parent activity, the parent is used for the
            // permission request and the OCR screen; whichever is chosen must be a
            // FragmentActivity for the cast below.
            final Activity cur = (activity.getParent() != null) ? activity.getParent() : activity;
            PermissionManager
                    .INSTANCE
                    .request((FragmentActivity) cur, "我们需要访问您的摄像头或相册来获取包含股票名称或代码的图片",
                            () -> {
                                // Runs only after the camera and storage permissions are granted;
                                // a null instance means OCR is not ready yet, so the user gets a
                                // toast instead of the OCR screen.
                                BaiduOcr instance = BaiduOcr.getInstance();
                                if (instance != null) {
                                    instance.open(cur);
                                } else {
                                    ToastUtils.showShortToastSafe(cur, "机器图片识别初始化中,请几秒后重试！");
                                }
                                // The callback must return a value, and null is returned in both
                                // branches.
                                return null;
                            },
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //登录操作
        RxJavaUtils.viewClick(mBtnQuickLogin, v -> {
            // Opens the login input screen only for a logged-out user; a tap while logged in only
            // records the click.
            if (!User.INSTANCE.isLogin()) {
                ARouter.getInstance()
                        .build("/dycloud/mobile/input")
                        .navigation();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //关闭change动画
        if (getRecyclerView().getItemAnimator() != null) {
            ((SimpleItemAnimator)getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        }


        // The scroll listener API exists only from Android M, so on older versions the indicator's
        // visibility is never updated here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTitleScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    try {
                        // The furthest scrollX is the content width minus the viewport width: with
                        // content 900 px and viewport 600 px the indicator hides at scrollX 300
                        // and shows at any other offset. A missing child throws and leaves the
                        // indicator visible.
                        float scrollDistance = mTitleScrollView.getChildAt(0).getMeasuredWidth() - mTitleScrollView.getMeasuredWidth();
                        mScrollIndicator.setVisibility(scrollX == scrollDistance ? View.GONE : View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mScrollIndicator.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Maps the 1-based font size setting to the enum: a setting of 1 gives the first constant, 3
     * the third.
     */
    private FontSizeChangeView.FontEnum getFontEnum() {
        int value = X5WebViewManager.INSTANCE.getFontSize();
        return FontSizeChangeView.FontEnum.values()[value - 1];
    }

    /**
     * Both list events trigger a full rebuild through refreshList: re-read the group, re-sort and
     * resubscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onSelfStockChanged(SelfStockChangedEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onStockGroupChanged(SelfStockCurGroupChangedEvent event) {
        refreshList();
    }

    //socket返回
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onStockMarketChanged(StockMarketSocketEvent event) {
        // Only rows on screen are rebound; with rows 3 to 7 visible and a snapshot for the code at
        // index 5, only notifyItemChanged(5) runs. The inner loop stops at the first matching row
        // for each snapshot. Clamping the first position to 0 and bounding by the list size keep
        // the index inside the list, and when no rows are laid out both positions are -1 and the
        // loop does not run.
        List<StockMarketSnapshotBean.SnapshotListBean> list = event.getList();
        if (list != null && !list.isEmpty()) {
            List<StockBean> dataList = getList();
            if (dataList != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                if (linearLayoutManager != null) {
                    int position1 = linearLayoutManager.findFirstVisibleItemPosition();//屏幕上可见的第一个item的position
                    int position2 = linearLayoutManager.findLastVisibleItemPosition();//屏幕上可见的最后一个item的position
                    //找到socket返回的哪些代码在屏幕内，然后check更新
                    for (StockMarketSnapshotBean.SnapshotListBean newBean : list) {
                        for (int i = Math.max(position1, 0); i <= position2 && i < dataList.size(); i++) {
                            StockBean stockBean = dataList.get(i);
                            if (newBean.getStockId().equals(stockBean.getCode())) {
                                //刷新操作
                                mAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected BaseHolder<StockBean> createScrollitemHolder(Context context, View itemView,
                                                           final int viewType,
                                                           RecyclerView.ViewHolder viewHolder) {
        // Type 1 from getItemViewType gets the add-stock holder; createItemView inflates the
        // matching layout for the same type.
        if (viewType == 1) {
            return new BottomAddStockHolder(context, itemView);
        }

        return new Holder(context, itemView);
    }


    @Override
    protected View createItemView(Context context, ViewGroup parent, final int viewType) {
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selfstock_main_stock_item_add_stock, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selfstock_main_stock_item, parent, false);
        }
        return view;
    }

    @Override
    protected int getItemViewType(int position, StockBean stockInfoBean) {
        // Recognises the synthetic cell SortHelper appends by its marker code.
        if (stockInfoBean != null &&
                stockInfoBean.getCode().equals(SortHelper.BOTTOM_ADD_STOCK_CELL)) {
            return 1;
        }
        return super.getItemViewType(position, stockInfoBean);
    }

    @Override
    public void setList(List<StockBean> list) {
        // The list reaches the adapter even when empty; this only reveals the recycler for a
        // non-empty list, and hiding it for an empty one is left to refreshList.
        if (mAdapter != null) {
            mAdapter.setList(list);
        }

        if (mRecyclerView != null) {
            if (list != null && !list.isEmpty()) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 刷新list 重订阅
     */
    private void refreshList() {
        if (mMarketSocketService != null) {
            // SortHelper.refresh already pushes the sorted list through setList and returns it
            // with the bottom cell appended; the cell is filtered out below so only real codes are
            // subscribed. Since the cell is appended only to a non-empty list, an empty result
            // means the group has no stocks.
            List<StockBean> list = mSortHelper.refresh();
            if (list == null) {
                list = new ArrayList<>();
            }
            //去掉底部加自选单元
            List<String> codes = new ArrayList<>();
            for (StockBean stockBean : list) {
                if (stockBean != null &&
                        !(SortHelper.BOTTOM_ADD_STOCK_CELL.equals(stockBean.getCode()))) {
                    codes.add(stockBean.getCode());
                }
            }

            mNoStockContainer.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            getRecyclerView().setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            mStockTitleBar.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            // With no stocks the no-stock panel replaces the list and its header, and the
            // quick-login group appears only for a logged-out user.
            if (list.isEmpty()) {
                //是否已经登录
                if (User.INSTANCE.isLogin()) {
                    mQuickLoginGroup.setVisibility(View.GONE);
                } else {
                    mQuickLoginGroup.setVisibility(View.VISIBLE);
                }
            }


            // Resubscribes with the new codes on every refresh, including an empty list when the
            // group has no stocks.
            mMarketSocketService.startStockSocket(codes);
        }
        // The font check runs even without a socket service; rows are rebound only when the
        // setting changed since the last check.
        if (curFontEnum != getFontEnum()) {
            curFontEnum = getFontEnum();
            refreshFontSize();
        }
    }

    /**
     * Rebinds only the visible rows: with rows 4 to 12 visible the call is (4, 9). With no rows
     * both positions start at -1; the first is raised to 0 and the count comes out 0. The last
     * position is capped to the adapter's final index.
     */
    private void refreshFontSize() {
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int position1 = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();//屏幕上可见的第一个item的position
            position1 = position1 < 0 ? 0 : position1;
            int position2 = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();//屏幕上可见的最后一个item的position
            position2 = position2 >= mAdapter.getItemCount() ? mAdapter.getItemCount() - 1 : position2;
            mAdapter.notifyItemRangeChanged(position1, position2 - position1 + 1);
        }
    }

    public void onVisible() {
        // Registers on the bus before the first refresh so later stock, group and socket events
        // arrive; onInvisible is its counterpart, unregistering and stopping every socket
        // subscription.
        BusManager.getBus().register(this);
        refreshList();
    }

    public void onInvisible() {
        BusManager.getBus().unregister(this);
        mMarketSocketService.stopStockAll();
    }

    /**
     * Reloads the sort icons; the headers show them after SortHelper's next refresh.
     */
    public void applySkin() {
        mSortHelper.applySkin();
    }
}
