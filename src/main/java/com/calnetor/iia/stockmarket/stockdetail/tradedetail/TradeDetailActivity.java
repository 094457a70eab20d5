/*
 * Shows the trade-by-trade detail screen for one stock, opened through the router path with a
 * secId extra. onCreate binds the views, injects mStockSecId, then initView looks the stock up
 * through StockService. Only when the stock is found does it wire an RvWrapper list and the header
 * to a Presenter and start it. onResume and onStop start and cancel the presenter's stock info
 * timer. Both calls are guarded because the presenter stays null when the lookup fails.
 */
package com.calnetor.iia.stockmarket.stockdetail.tradedetail;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.R2;
import com.calnetor.iia.stockmarket.stockdetail.main.service.StockService;

@Route(path = "/stockmarket/detail/orderdetail")
@PageTracking(moduleId = 8, pageId = 9, pageName = "逐笔明细")
public class TradeDetailActivity extends BaseTitleActivity {

    @Autowired(name = "secId")
    String mStockSecId;

    @BindView(R2.id.view_deal_record_header)
    TradeDetailHeader mTradeDetailHeader;
    @BindView(R2.id.ll_root)
    LinearLayout mLLRoot;
    private StockBean mStockBean;
    private Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateSkinStatusBar();
        getWindow().getDecorView().setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"));

        // Binding and injection must both run before initView, which reads mTradeDetailHeader,
        // mLLRoot and mStockSecId.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back);

        mStockBean = new StockService().query(mStockSecId);

        // An unknown secId leaves a screen with only its title bar and no presenter, so the timer
        // hooks in onResume and onStop do nothing.
        if (mStockBean != null) {
            mTradeDetailHeader.setStockName(mStockBean.getName());
            RvWrapper rvWrapper = new RvWrapper(getBaseContext(), mLLRoot, EThemeColor.DARK);
            rvWrapper.setRecyclerPool(0, 15);
            // The presenter gets the header as the view that receives stock statistics, plus the
            // transformer from bindToLifecycle for its requests.
            mPresenter = new Presenter(TradeDetailActivity.this, rvWrapper, bindToLifecycle(), mTradeDetailHeader, mStockBean.getSecid());
            rvWrapper.setPresenter(mPresenter);
            mPresenter.start();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.stockmarket_activity_stockdetail_trade_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.startStockInfoTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.cancelTimer();
        }
    }
}
