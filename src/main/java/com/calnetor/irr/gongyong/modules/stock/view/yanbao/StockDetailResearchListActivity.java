/*
 * Full-screen list of a stock's research reports, opened through its route with the ticker and
 * stock name as intent extras. It builds the same presenter as the detail fragment but with a page
 * size of 20, and enables pull-to-refresh and loading more pages. The title comes from the stock
 * name extra, and on each resume the list is refreshed if the user logged in or out since the last
 * check.
 */
package com.calnetor.irr.gongyong.modules.stock.view.yanbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseStringBeanListActivity;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.modules.quanshang.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.quanshang.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

/**
 * 个股研报列表页
 */
@Route(path = "/research/report/picture/list")
public class StockDetailResearchListActivity extends BaseStringBeanListActivity<QuanShangCellBean, StringListHolder> implements IResearchQuanShangContract.IBaseView {
    /**
     * Extra key for the ticker; without this extra no presenter is created.
     */
    public static String INTENT_KEY_TICKER="intent_key_ticker";
    public static final String STOCK_DETAIL_STOCK_NAME_KEY = "stock_name";
    private StockDetailResearchFragmentPresenter mPresenter;
    private boolean mIsLoginStyle = false;
    @Override
    protected IPageContract.IPagePresenter<QuanShangCellBean> createPagePresenter() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_KEY_TICKER)){
            // The stock name is passed as empty because this screen uses the name only for its
            // title, set in onCreate.
            mPresenter = new StockDetailResearchFragmentPresenter(this,this,intent.getStringExtra(INTENT_KEY_TICKER),"",20);
            return mPresenter;
        }
        // With no ticker extra the base class receives null as its page presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRefreshEnable(true);
        setMoreEnable(true);
        if (getIntent() != null && getIntent().hasExtra(STOCK_DETAIL_STOCK_NAME_KEY)) {
            String stockName = getIntent().getStringExtra(STOCK_DETAIL_STOCK_NAME_KEY);
            // For example, a stock name of "ABC" gives the title "ABC-" followed by the research
            // report string resource.
            setTitle(stockName + "-" + getString(R.string.research_report));
        } else {
            setTitle(getString(R.string.research_report));
        }
        // Recorded after the base setup so that onResume compares against the state at creation.
        mIsLoginStyle = CurrentUser.getInstance().isLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes once per login change, then stores the new state so later resumes do not
        // refresh again.
        if (mIsLoginStyle != CurrentUser.getInstance().isLogin()) {
            mPresenter.onRefresh();
            mIsLoginStyle = CurrentUser.getInstance().isLogin();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_base_title_list_layout;
    }

    @Override
    protected View createHolderView() {
        return View.inflate(this,R.layout.item_broker_report,null);
    }

    @Override
    protected StringListHolder createHolder(View view) {
        return new StringListHolder(this, view);
    }

}
