/*
 * Shows a hot-stock recommendation panel in a bottom sheet that switches between an expanded
 * three-column grid of stocks and a collapsed one-line summary of a single random stock. The
 * constructor wires clicks that switch states. start() restores the saved state once, then polls
 * the hot-stock list every five seconds into a shared list; refreshUi() renders that list for
 * whichever state is current. The inner grid adapter lets the user open a stock or add it to the
 * current watch-list group. Self-stock change events and skin changes re-bind the grid so each add
 * button shows the right label.
 */
package com.calnetor.irr.selfstock.main.recommend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockChangedEvent;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.SelfStock;
import com.calnetor.irr.selfstock.common.bean.HotStockBean;
import com.calnetor.irr.selfstock.common.net.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.card.MaterialCardView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import skin.support.widget.SkinCompatSupportable;

public class StockRecommendWrapper implements SkinCompatSupportable {
    /**
     * Preferences key under which setExpand stores the expanded flag (true means expanded), read
     * back in start() with false as the default.
     */
    private static final String SP_LATEST_COLLAPSED_STATE = "hotStockCollapsedStateLatest";
    private final Context mContext;
    private final Request mRequest;
    private final TextView mTvContent;
    private final TextView mTvStockName;
    private final BottomSheetBehavior<View> mBottomSheetBehavior;
    /**
     * Latest polled hot stocks, replaced wholesale by each poll result; refreshUi reads it, and
     * the grid gets a copy rather than this list itself.
     */
    private List<HotStockBean> mHotStockList = Collections.synchronizedList(new ArrayList<>(3));
    /**
     * Makes the initial expand/collapse decision in start() run once per instance, while polling
     * restarts on every start() call.
     */
    private boolean hasInit = false;
    /**
     * Current sheet state; refreshUi uses it to choose between filling the grid and writing the
     * one-line summary.
     */
    private boolean mIsExpand = true;
    /**
     * Handle of the running poll, kept so start() and onInvisible() can dispose it before
     * restarting or when hidden.
     */
    private DisposableObserver<List<HotStockBean>> mRequestInterval;
    private final RvWrapper mWrapper;

    /**
     * Resolved through ARouter and null-checked at every use, because the lookup may yield null.
     */
    private final ISelfStockService mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);

    public StockRecommendWrapper(View rootView) {
        // Registering here is what delivers SelfStockChangedEvent to onSelfStockChanged; onDestroy
        // undoes it.
        BusManager.getBus().register(this);
        mContext = rootView.getContext();
        mRequest = new Request();
        View clContent = rootView.findViewById(R.id.cl_content);
        mTvContent = rootView.findViewById(R.id.tvContent);
        mTvStockName = rootView.findViewById(R.id.tvStockName);
        View bottomSheetView = rootView.findViewById(R.id.bottom_sheet_view);
        ImageView ivArrow = bottomSheetView.findViewById(R.id.ivArrow);
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        TextView tvMore = bottomSheetView.findViewById(R.id.tvMore);
        View tvTitle = bottomSheetView.findViewById(R.id.tvTitle);
        mWrapper = new RvWrapper(mContext, bottomSheetView);

        // The collapsed content area may be absent from the layout, so its expand listener is only
        // attached when found.
        if (clContent != null) {
            clContent.setOnClickListener(v -> {
                setExpand(true, true);
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // The arrow, stock name and title all collapse the sheet; only the content area expands
        // it.
        ivArrow.setOnClickListener(v -> {
            setExpand(false, true);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvStockName.setOnClickListener(v -> {
            setExpand(false, true);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvTitle.setOnClickListener(v -> {
            setExpand(false, true);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvMore.setOnClickListener(v -> {
            ARouter.getInstance().build("/robotmarket/main").navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Call when the panel becomes visible; pair with onInvisible(), which stops the polling
     * started here.
     */
    public void start() {
        if (mSelfStockService != null && !hasInit) {
            List<StockBean> selfStockBeans = mSelfStockService.getSelfStockBeans();
            // With no self stocks the sheet starts expanded; with some, a logged-in user's saved
            // state is restored and a logged-out user keeps the current state. refreshUi is
            // skipped here because the poll's first result redraws anyway.
            if (selfStockBeans == null || selfStockBeans.isEmpty()) {
                setExpand(true, false);
            } else {
                if (User.INSTANCE.isLogin()) {
                    setExpand((Boolean) SPUtils.getInstance().get(mContext, SP_LATEST_COLLAPSED_STATE, false, SelfStock.INSTANCE), false);
                }
            }
            hasInit = true;
        }
        // Runs on every call, even after init, restarting the poll that onInvisible() stopped.
        requestHotList();
    }

    /**
     * Re-binds the grid on the main thread so each add button is re-evaluated against the changed
     * self-stock list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onSelfStockChanged(SelfStockChangedEvent event) {
        if (mWrapper != null) {
            mWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Both the behavior state and mIsExpand are set before any redraw, and the flag is persisted
     * only for logged-in users. Calls from start() pass refreshUi false.
     */
    private void setExpand(boolean expand, boolean refreshUi) {
        mIsExpand = expand;
        if (mIsExpand) {
            if (mBottomSheetBehavior != null) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } else {
            if (mBottomSheetBehavior != null) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
        if (User.INSTANCE.isLogin()) {
            SPUtils.getInstance().put(mContext, SP_LATEST_COLLAPSED_STATE, expand, SelfStock.INSTANCE);
        }
        if (refreshUi) {
            refreshUi();
        }
    }

    private void refreshUi() {
        try {
            if (mIsExpand) {
                // A copy is handed over so later clear()/addAll() calls from the poll do not
                // mutate the list the adapter holds.
                mWrapper.setList(new ArrayList<>(mHotStockList));
            } else {
                if (!mHotStockList.isEmpty()) {
                    // Picks a random index in [0, size): with 3 stocks and Math.random() = 0.7 the
                    // product is 2.1, cast to 2, the last item. Each redraw in collapsed mode may
                    // therefore show a different stock.
                    int index = (int) (Math.random() * (mHotStockList.size()));
                    HotStockBean bean = mHotStockList.get(index);
                    mTvStockName.setText(bean.getStockName());
                    String signValue;
                    // Only a positive change gets an explicit "+" prefix; the color follows the
                    // sign, using the skin's rise, fall or neutral color.
                    if (bean.getChangePct() > 0) {
                        signValue = "+" + NumberFormatUtils.number2StringWithPercent(bean.getChangePct());
                        mTvContent.setTextColor(SkinColorUtils.getSkinColor(mContext, "tc_market_zhang"));
                    } else if (bean.getChangePct() < 0) {
                        signValue = NumberFormatUtils.number2StringWithPercent(bean.getChangePct());
                        mTvContent.setTextColor(SkinColorUtils.getSkinColor(mContext, "tc_market_die"));
                    } else {
                        signValue = NumberFormatUtils.number2StringWithPercent(bean.getChangePct());
                        mTvContent.setTextColor(SkinColorUtils.getSkinColor(mContext, "tc_market_default"));
                    }
                    // A missing signal becomes an empty string, so the text ends with the
                    // percentage followed by a single space.
                    String sign = TextUtils.isEmpty(bean.getSignal()) ? "" : bean.getSignal();
                    mTvContent.setText(MessageFormat.format("{0} {1}", signValue, sign));
                } else {
                    mTvStockName.setText("--");
                    mTvContent.setText("-- --");
                    mTvContent.setTextColor(SkinColorUtils.getSkinColor(mContext, "tc_market_default"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestHotList() {
        // Disposes any earlier poll first, so repeated start() calls keep a single active
        // interval.
        if (mRequestInterval != null && !mRequestInterval.isDisposed()) {
            mRequestInterval.dispose();
        }
        // poll every 5 seconds; after the first request only on trade days
        mRequestInterval = Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                .filter(aLong -> aLong == 0 || IiaTimeManager.INSTANCE.isTradeDay())
                .flatMap(aLong -> mRequest.getHotStocks())
                .filter(hotStockBeans -> hotStockBeans.getCode() == 1 || hotStockBeans.getCode() == -1)
                .map(hotStockBeans -> {
                    // Code 1 copies the returned data (or nothing if empty); code -1 yields an
                    // empty list, which clears the panel. The default branch is not reached
                    // because the filter above only passes 1 and -1.
                    List<HotStockBean> validList = new ArrayList<>(3);
                    switch (hotStockBeans.getCode()) {
                        case 1:
                            if (!CollectionUtils.isEmpty(hotStockBeans.getData())) {
                                validList.addAll(hotStockBeans.getData());
                            }
                            break;
                        case -1:
                            break;
                        default:
                            return null;
                    }
                    return validList;
                })
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new NextObserver<List<HotStockBean>>() {
                    @Override
                    public void onNext(List<HotStockBean> hotStockBeans) {
                        // Runs on the main thread after observableIoToMain. The list is cleared
                        // before refilling, so an empty result clears the display.
                        mHotStockList.clear();
                        if (!hotStockBeans.isEmpty()) {
                            mHotStockList.addAll(hotStockBeans);
                            // Marks only the final item as last, so the bean can tell it closes
                            // the list.
                            mHotStockList.get(mHotStockList.size() - 1).setLast(true);
                        }
                        refreshUi();
                    }
                });

    }


    /**
     * Stops polling while hidden; start() begins it again.
     */
    public void onInvisible() {
        if (mRequestInterval != null && !mRequestInterval.isDisposed()) {
            mRequestInterval.dispose();
        }
    }


    /**
     * Only detaches from the event bus.
     */
    public void onDestroy() {
        BusManager.getBus().unregister(this);
    }

    @Override
    public void applySkin() {
        mWrapper.notifyDataSetChanged();
    }


    /**
     * Grid adapter for the expanded sheet: three columns in the dark theme, with one card per hot
     * stock.
     */
    public class RvWrapper extends BaseRecyclerWrapper<HotStockBean> {

        RvWrapper(Context context, View rootView) {
            super(context, rootView, new GridLayoutManager(context, 3), EThemeColor.DARK);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.selfstock_item_recommend_stock, parent, false);
        }

        @Override
        protected BaseHolder<HotStockBean> createItemHolder(Context context, View rootView, int viewType, RecyclerView.ViewHolder holder) {
            return new ViewHolder(context, rootView);
        }

        class ViewHolder extends BaseHolder<HotStockBean> {

            private final MaterialCardView mCardView;
            private final TextView mTvName;
            private final TextView mTvPrice;
            private final TextView mTvDesc;
            private final TextView mBtnAdd;

            /**
             * Card colors are set here and again in setContent, so rebinding after a skin change
             * refreshes them.
             */
            ViewHolder(Context context, View rootView) {
                super(context, rootView);
                mCardView = rootView.findViewById(R.id.cardView);
                mTvName = rootView.findViewById(R.id.tv_name);
                mTvPrice = rootView.findViewById(R.id.tv_price);
                mTvDesc = rootView.findViewById(R.id.tv_desc);
                mBtnAdd = rootView.findViewById(R.id.btnAdd);
                mCardView.setStrokeColor(SkinColorUtils.getSkinColor(context, "bg_line_1px"));
                mCardView.setCardBackgroundColor(SkinColorUtils.getSkinColor(context, "bg_theme_pop_window"));

                rootView.setOnClickListener(v -> {
                    // The bound bean is read at click time; without one, the click only reaches
                    // the tracking calls.
                    final HotStockBean bean = getBean();
                    if (bean != null) {
                        ARouter.getInstance()
                                .build("/stock/detail")
                                .withString("ticker", bean.getStockId()).navigation();
                    }
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                mBtnAdd.setOnClickListener(v -> {
                    // Adding requires the service, a bound bean and a current group, and is
                    // skipped when the stock is already in that group. Otherwise the click does
                    // nothing visible.
                    if (mSelfStockService != null && getBean() != null && mSelfStockService.getCurGroup() != null) {
                        String stockId = getBean().getStockId();
                        long curGroupId = mSelfStockService.getCurGroup().getGroupId();
                        if (!mSelfStockService.isContainsSelfStock(stockId, curGroupId)) {
                            mSelfStockService.addSelfStockStock(RvWrapper.this.getContext(), stockId)
                                    .compose(RxJavaUtils.observableIoToMain())
                                    .subscribe(new BaseNetObserver<Boolean>() {
                                        @Override
                                        public void doNext(Boolean aBoolean) {
                                            // On success the whole grid re-binds so the button
                                            // switches to its added style; a false result or an
                                            // error shows the same failure toast.
                                            if (aBoolean) {
                                                RvWrapper.this.notifyDataSetChanged();
                                            } else {
                                                ToastUtils.showShortToastSafe(mContext, "加入失败，请重新添加自选");
                                            }
                                        }

                                        @Override
                                        public void doError(Throwable throwable) {
                                            ToastUtils.showShortToastSafe(mContext, "加入失败，请重新添加自选");
                                        }

                                        @Override
                                        public void doComplete() {

                                        }
                                    });
                        }
                    }
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            /**
             * Called on each bind; resets card colors, then fills name, change percentage, signal
             * and the add button's style.
             */
            @Override
            protected void setContent(Context context, HotStockBean hotStockBean) {
                int strokeColor = SkinColorUtils.getSkinColor(context, "bg_line_1px");
                mCardView.setStrokeColor(strokeColor);
                int backgroundColor = SkinColorUtils.getSkinColor(context, "bg_theme_pop_window");
                mCardView.setCardBackgroundColor(backgroundColor);
                if (hotStockBean != null) {
                    mTvName.setText(hotStockBean.getStockName());
                    // Only a positive change gets a "+" prefix; negative and zero values use the
                    // formatter output unchanged, with color chosen by sign.
                    String priceFormat = "{0}";
                    if (hotStockBean.getChangePct() < 0) {
                        mTvPrice.setTextColor(SkinColorUtils.getSkinColor(context, "tc_market_die"));
                    } else if (hotStockBean.getChangePct() > 0) {
                        mTvPrice.setTextColor(SkinColorUtils.getSkinColor(context, "tc_market_zhang"));
                        priceFormat = "+{0}";
                    } else {
                        mTvPrice.setTextColor(SkinColorUtils.getSkinColor(context, "tc_market_default"));
                    }
                    mTvPrice.setText(MessageFormat.format(priceFormat, NumberFormatUtils.number2StringWithPercent(hotStockBean.getChangePct())));
                    mTvDesc.setText(hotStockBean.getSignal());
                    // Uses the single-argument membership check on the bound bean, whereas the
                    // click handler checks the current group only. The button shows the greyed
                    // added label when this passes and the colored add label otherwise.
                    if (mSelfStockService != null && getBean() != null && mSelfStockService.isContainsSelfStock(getBean().getStockId())) {
                        GradientDrawable background = ShapeUtils.createRectRadius(R.color.color_10w1_80e5e5e5, 1);
                        mBtnAdd.setBackground(background);
                        int textColor = SkinColorUtils.getSkinColor(context, "tc_50w1_a5a5a5");
                        mBtnAdd.setTextColor(textColor);
                        mBtnAdd.setText("已添加");
                    } else {
                        GradientDrawable background = ShapeUtils.createRectRadius(R.color.color_B13, 1);
                        mBtnAdd.setBackground(background);
                        mBtnAdd.setTextColor(Color.WHITE);
                        mBtnAdd.setText("+自选");
                    }
                }
            }
        }
    }

}
