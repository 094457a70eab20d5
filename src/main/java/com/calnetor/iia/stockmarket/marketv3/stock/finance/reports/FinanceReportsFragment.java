/*
 * Shows the finance-report page for one stock. onCreate reads the StockBean from the arguments.
 * onViewCreated builds an RvWrapper and a Presenter that hold references to each other. onVisible
 * calls the presenter's start the first time the page is shown. The calls must come in that order,
 * because start runs only if the presenter already exists.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.iia.stockmarket.R;

import java.util.Objects;

import skin.support.utils.SkinPreference;

/**
 * 个股- 财报 -Fragment
 */
@PageTracking(
        pageId = 6L,
        pageName = "个股-财务Tab-财务报表页面",
        moduleId = 8L
)
public class FinanceReportsFragment extends BaseFragment {
    private StockBean mStockBean;
    private Presenter mPresenter;

    /**
     * The bean is stored under the key "stockBean", which is the same key onCreate reads, so
     * renaming one key means renaming the other.
     */
    public static FinanceReportsFragment newInstance(StockBean stockBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("stockBean", stockBean);
        FinanceReportsFragment fragment = new FinanceReportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        if (arguments != null) {
            // Without arguments mStockBean stays null, and the Presenter is then built with a null
            // stock.
            mStockBean = arguments.getParcelable("stockBean");
        }
    }

    @Override
    protected void onViewCreated(View view) {
        // The wrapper and presenter are built only once per fragment instance, even if
        // onViewCreated runs again for a new view.
        if (mPresenter == null) {
            String skinName = SkinPreference.getInstance().getSkinName();
            // Only the exact skin name "light" picks the light theme; any other name, including
            // null, picks dark. requireNonNull throws if the fragment has no context.
            final RvWrapper wrapper = new RvWrapper(Objects.requireNonNull(getContext()), view, getChildFragmentManager(),
                    "light".equals(skinName) ? EThemeColor.LIGHT : EThemeColor.DARK);
            mPresenter = new Presenter(getContext(), wrapper, bindToLifecycle(), mStockBean);
            // The wrapper gets its presenter only after the Presenter has been built with that
            // wrapper, which breaks the circular construction.
            wrapper.setPresenter(mPresenter);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.common_merge_recycler_view_status_view;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        // Loading starts only on the first visible event, and only if onViewCreated has already
        // created the presenter.
        if (isVisible && isFirstVisible()) {
            if (mPresenter != null) {
                mPresenter.start();
            }
        }
        super.onVisible(isVisible);
    }
}
