/*
 * Shows a list for the stock passed in the arguments, delegating loading and rendering to the
 * inner Wrapper, an RvWrapper subclass that is started each time the fragment becomes visible and
 * released in onDestroy. Wrapper shows the title bar once a bean is set and hides it on no-data or
 * network failure, while loading keeps the RecyclerView visible. Tapping the title bar opens
 * StockCompareActivity with the stock code under "ticker" and sends a click-tracking event. The
 * status view's theme follows SkinColorUtils.isLight().
 */
package com.calnetor.iia.stockmarket.marketv3.stock.compare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common.tracking.utils.TrackingUtils;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockcompare.common.bean.StockComparingBean;
import com.calnetor.iia.stockmarket.stockcompare.compare.RvWrapper;
import com.calnetor.iia.stockmarket.stockcompare.compare.StockCompareActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.rxlifecycle3.LifecycleTransformer;

@PageTracking(moduleId = 8, pageId = 16, pageName = "个股-同业对比Tab页面")
public class CompareFragment extends BaseFragment {
    /**
     * The StockBean is stored under "bean", and onViewCreated reads it back with that same key, so
     * the two must stay in step.
     */
    public static CompareFragment newInstance(StockBean bean) {
        Bundle bundle = new Bundle();
        CompareFragment fragment = new CompareFragment();
        bundle.putParcelable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rl_title_bar)
    View mTitleBar;

    /**
     * Stays null when the context, the arguments or the bean are missing, which is why onVisible
     * and onDestroy check it before use.
     */
    private Wrapper mWrapper;

    @Override
    protected void onViewCreated(View view) {
        // Binding must happen before anything below touches mTitleBar, including the Wrapper
        // callbacks that change its visibility.
        ButterKnife.bind(this, view);
        if (getContext() != null && getArguments() != null) {
            StockBean stockBean = getArguments().getParcelable("bean");
            if (stockBean != null) {
                // bindToLifecycle() ties the wrapper's Rx work to this fragment's lifecycle; 9 is
                // passed through as the moduleId argument.
                mWrapper = new Wrapper(getContext(), view, 9, stockBean.getCode(), bindToLifecycle());
                // The click handler is registered only when a bean exists, so without one the
                // title bar does nothing on tap.
                RxJavaUtils.viewClick(mTitleBar, v -> {
                    VdsAgent.lambdaOnClick(v);
                    Intent intent = new Intent(getContext(), StockCompareActivity.class);
                    intent.putExtra("ticker", stockBean.getCode());
                    startActivity(intent);

                    // Logs the tap with module and page ids that TrackingUtils resolves from this
                    // fragment, and click id 1.
                    Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                            .setModuleId(TrackingUtils.moduleId(this))
                            .setPageId(TrackingUtils.pageId(this))
                            .setName("同业对比更多点击")
                            .setClickId(1)
                            .build());
                });
            }
        }
        // The theme is applied whether or not a bean was found, so it also runs when no wrapper
        // was created.
        StatusView statusView = view.findViewById(R.id.common_status_view);
        if (statusView != null){
            if (SkinColorUtils.isLight()) {
                statusView.setThemeStyle(EThemeColor.LIGHT);
            } else {
                statusView.setThemeStyle(EThemeColor.DARK);
            }
        }
    }

    @Override
    protected void onVisible(boolean visible) {
        super.onVisible(visible);
        // start() runs on every transition to visible, not only the first.
        if (visible && mWrapper != null){
            mWrapper.start();
        }
    }

    /**
     * Non-static so its overrides can change the outer fragment's mTitleBar.
     */
    class Wrapper extends RvWrapper {

        Wrapper(@NonNull Context context, @NonNull View parent, int moduleId, String stockCode, LifecycleTransformer bindToLifecycle) {
            super(context, parent, moduleId, 3, stockCode, bindToLifecycle);
        }

        @Override
        public void setBean(StockComparingBean.StockComparisonDataInfoBean bean) {
            super.setBean(bean);
            // The title bar appears only after data arrives, and each setVisibility is followed by
            // a matching VdsAgent report.
            mTitleBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTitleBar, View.VISIBLE);
        }

        @Override
        public void showLoading(String... msg) {
            super.showLoading(msg);
            // After the superclass handles loading, the RecyclerView is set visible whatever the
            // superclass did with it.
            RecyclerView recyclerView = getRecyclerView();
            recyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
        }

        @Override
        public void onNoDataFail() {
            super.onNoDataFail();
            // Both failure paths hide the title bar, which also removes the tap target that opens
            // StockCompareActivity.
            mTitleBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTitleBar, View.GONE);
        }

        @Override
        public void onNetFail(Throwable e) {
            super.onNetFail(e);
            mTitleBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTitleBar, View.GONE);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.stockmarket_fragment_stock_detail_compare;
    }

    @Override
    public void onDestroy() {
        // Releases the wrapper before the base class is destroyed, and is skipped when
        // onViewCreated never built one.
        if (mWrapper != null){
            mWrapper.onDestroy();
        }
        super.onDestroy();

    }
}
