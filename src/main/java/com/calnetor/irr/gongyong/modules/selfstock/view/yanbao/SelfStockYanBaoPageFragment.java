/*
 * Tab page that lists research reports for the stocks in the user's current self-stock group. When
 * the tab becomes visible, or the group changes while it is visible, the group's stock codes are
 * joined into one comma-separated string and passed to `Presenter.setTickers`. The presenter then
 * drives the list and the status view through the `IBaseView` methods below. The fragment
 * registers on the event bus in `onCreate`, and `ARouter` injects `mSelfStockService` there; the
 * fragment unregisters from the bus in `onDestroy`.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.yanbao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_view.inter.contract.IStatusContract;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.modules.report.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.report.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.selfstock.view.BaseSelfStockMainFragment;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockBean;
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockCurGroupChangedEvent;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

@PageTracking(moduleId = 1L, pageId = 5L, pageName = "自选股-研报Tab页面")
public class SelfStockYanBaoPageFragment extends BaseSelfStockMainFragment<QuanShangCellBean, StringListHolder> implements IResearchQuanShangContract.IBaseView {

    /**
     * Set in `onCreateView`; the loading, no-data and failure methods below use it and switch the
     * list's visibility against it.
     */
    IStatusContract.IStatusView mStatusView;

    @Autowired
    ISelfStockService mSelfStockService;

    private Presenter mPresenter;

    public static SelfStockYanBaoPageFragment newInstance() {
        Bundle bundle = new Bundle();
        SelfStockYanBaoPageFragment fragment = new SelfStockYanBaoPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills `mSelfStockService`, which `resetFragmentView` needs before it can read
        // the stock group.
        ARouter.getInstance().inject(this);
        BusManager.getBus().register(this);
    }

    /**
     * A group change reloads only while the tab is visible to the user; otherwise the event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onCurStockGroupChanged(SelfStockCurGroupChangedEvent event) {
        if (getUserVisibleHint()) {
            resetFragmentView(getUserVisibleHint());
        }
    }

    @Override
    public void onDestroy() {
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mStatusView = view.findViewById(R.id.common_status_view);

        setMoreEnable(true);
        setRefreshEnable(true);

        // The status view's retry action reruns the presenter's refresh.
        mStatusView.setRefreshStatusListener(v -> {
            mPresenter.onRefresh();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return view;
    }

    /**
     * Stocks without a stock bean are skipped, and a comma is added only before later codes. For
     * example, codes 600000, a missing bean and 000001 give "600000,000001". An empty group goes
     * straight to no data. If every bean is missing, an empty string reaches `setTickers`, which
     * also shows no data.
     */
    @Override
    protected void resetFragmentView(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            StringBuilder builder = new StringBuilder();
            List<SelfStockBean> stockBeans = mSelfStockService.getSelfStockList(mSelfStockService.getCurGroup().getGroupId());
            if (!GlobalUtil.checkListEmpty(stockBeans)) {
                for (int i = 0; i < stockBeans.size(); i++) {
                    SelfStockBean bean = stockBeans.get(i);
                    if (bean.getStockBean() != null) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(bean.getStockBean().getCode());
                    }
                }
                mPresenter.setTickers(builder.toString());
            } else {
                onNoDataFail();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_yanbao;
    }

    @Override
    protected View createHolderView() {
        return View.inflate(mContext, R.layout.item_broker_report, null);
    }

    /**
     * Clears the list as well as hiding it, so no stale rows stay behind the no-data state.
     */
    @Override
    public void onNoDataFail() {
        setList(null);
        mListView.setVisibility(View.GONE);

        mStatusView.onNoDataFail();
    }

    /**
     * Hides the list while loading. `hideLoading` does not show it again; only `onNormal` does.
     */
    @Override
    public void showLoading(String... tips) {
        mStatusView.showLoading(tips);
        mListView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mStatusView.hideLoading();
    }

    @Override
    public void onNormal() {
        mStatusView.onNormal();
        mListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetFail(Throwable t) {
        mStatusView.onNetFail(t);
        mListView.setVisibility(View.GONE);
    }

    @Override
    protected StringListHolder createHolder(View root) {
        return new StringListHolder(mContext, root);
    }

    /**
     * Page size is 20. The reference is kept for `setTickers` and the retry action. The activity
     * is passed as the context, which the presenter checks for `LifecycleProvider`.
     */
    @Override
    protected IPageContract.IPagePresenter<QuanShangCellBean> createPagePresenter() {
        mPresenter = new Presenter(getActivity(), this, 20);
        return mPresenter;
    }
}
