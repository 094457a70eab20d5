/*
 * Screen for finding stocks to add to the saved list. Each change of the search bar text queries
 * the local stock table and either fills the result list or switches to the no-data state. init
 * wires the table, adapter and listener, and it uses the bound views, so it must run after
 * ButterKnife.bind. On resume the visible rows are redrawn so their add or delete buttons read the
 * saved data again.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.add;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseNetStateActivity;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;

import java.util.List;

/**
 * 搜索自选股
 */
@Route(path = "/home/stock/search")
public class AddSelfStockActivity extends BaseNetStateActivity implements DYSearchBar.ISearchBarListener {

    @BindView(R.id.searchBar)
    DYSearchBar mDYSearchBar;

    @BindView(R.id.lv_result)
    ListView mLvResult;

    private AddSelfStockAdapter mAssociateStockAdapter;
    private StockDao mStockDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind must come before init, because init uses mLvResult and mDYSearchBar, which are null
        // until bound.
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_add_self_stock;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws only the visible rows so that each row's add or delete state and group names are
        // read again from the shared saved-stock data.
        mLvResult.invalidateViews();
    }

    private void init() {
        mStockDao = new StockDao(this);

        mAssociateStockAdapter = new AddSelfStockAdapter(this);
        mLvResult.setAdapter(mAssociateStockAdapter);
        mDYSearchBar.setISearchBarListener(this);
    }

    @Override
    public void onSearch(CharSequence input) {
        //不用实现
    }

    @Override
    public void onInputChanged(CharSequence input) {
        // Null or empty text does not query at all; it switches straight to the no-data state,
        // which hides the list.
        if (!TextUtils.isEmpty(input)) {
            // Searches with the full text and 100 as the second argument; a null or empty result
            // is handled the same way as empty input.
            List<StocksBean> stocksBeans = mStockDao.globalSearch(input.toString(), 100);
            if(stocksBeans == null || stocksBeans.isEmpty()) {
                onNoDataFail();
            } else {
                mAssociateStockAdapter.setList(stocksBeans);
                onNormal();
            }
        } else {
            onNoDataFail();
        }
    }

    @Override
    public void onSearchStatusChanged(DYSearchBar.ESearchStatus status) {
        //不用实现
    }

    @Override
    public void onNormal() {
        super.onNormal();
        mLvResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        mLvResult.setVisibility(View.GONE);
    }
}
