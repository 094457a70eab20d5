/*
 * Lists limit-up stocks in a recycler wrapper that the presenter fills. Two sortable column
 * headers exclude each other. Choosing a direction on one header resets the other to NORMAL, sets
 * the sort field and order on the presenter, and refreshes. The route parameter picks the title
 * and is passed on to the presenter.
 */
package com.calnetor.iia.forecast.limitupclue.limitupstock;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.inter.view.ISortView;
import com.calnetor.iia.forecast.R;
import com.calnetor.iia.forecast.limitupclue.common.view.CustomSortView;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.view.SortTextView;

/**
 * 涨停股票页面
 */
public class LimitUpStockActivity extends BaseTitleActivity {
    private LimitUpRvWrapper mRecyclerWrapper;
    private SortTextView mFendDanStrenth;// 封单强度
    private SortTextView mForeShow;// 连板数


    private LimitUpStockPresenter mPresenter;
    /**
     * ARouter fills this from the route extra. It stays 1 when the extra is absent, and any other
     * value selects the second title.
     */
    @Autowired(name = "limit_up_stock_type")
    int limitUpStockType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before limitUpStockType is read, or the default 1 would always be
        // used.
        ARouter.getInstance().inject(this);// 依赖注入
        if (limitUpStockType == 1) setTitleStr(getString(R.string.robotforecast_limitupstock_activity_title));
        else setTitleStr("自然涨停");
        mRecyclerWrapper = new LimitUpRvWrapper(this, getRootView());
        mPresenter = new LimitUpStockPresenter(this, mRecyclerWrapper, bindToLifecycle(), limitUpStockType);
        mRecyclerWrapper.setPresenter(mPresenter);

        mFendDanStrenth = new CustomSortView(this, findViewById(R.id.fengdanStrength));
        // This listener refers to mForeShow, which is assigned a few lines below. That works
        // because the listener runs on a later sort change, after onCreate has finished.
        mFendDanStrenth.setSortChangedListener(sort -> {
            mForeShow.setSort(ISortView.ESort.NORMAL);
            String type = null;
            // REVERSE maps to "desc" and POSITIVE to "asc". NORMAL leaves type null, and that null
            // goes to the presenter.
            if (sort == ISortView.ESort.REVERSE) {
                type = "desc";
            }
            if (sort == ISortView.ESort.POSITIVE) {
                type = "asc";
            }

            mPresenter.setSort("sealRatio", type);
            mPresenter.onRefresh();
        });
        mForeShow = new CustomSortView(this, findViewById(R.id.foreshow));

        mForeShow.setSortChangedListener(sort -> {
            mFendDanStrenth.setSort(ISortView.ESort.NORMAL);
            String type = null;

            if (sort == ISortView.ESort.REVERSE) {
                type = "desc";
            }
            if (sort == ISortView.ESort.POSITIVE) {
                type = "asc";
            }

            mPresenter.setSort("limitNum", type);
            mPresenter.onRefresh();
        });

        // Loading starts only after the wrapper, presenter and both sort headers are wired.
        mPresenter.start();
    }




    @Override
    protected int getContentLayoutRes() {
        return R.layout.robotforecast_activity_limit_up_stock;
    }
}
