/*
 * Searches stocks and lets the user pick one. Both typing and submitting in the search bar send
 * the text to the Presenter, which fills a RecyclerView wrapper built here. The Presenter and the
 * wrapper hold references to each other, and the Presenter can show or hide the history header
 * through showHeaderText. Tapping a row saves it to history, then either returns the stock to the
 * caller and finishes, or opens the report detail route, depending on mShouldClose. Clearing
 * history asks for confirmation, deletes everything and runs the search again with a null query.
 */
package com.calnetor.iia.announce.financialreport.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Implements IContract.IView so the Presenter can toggle the header layout.
 */
public class StockSearchActivity extends BaseActivity implements IContract.IView {

    private RelativeLayout mHeaderLayout;
    private Presenter      mPresenter;
    private DYSearchBar    mSearchBar;

    /**
     * Chooses on each row tap between returning the stock to the caller and opening the detail
     * page; it is false unless set.
     */
    boolean mShouldClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter fills any injected fields before init, so they are ready when the views and
        // listeners are set up.
        ARouter.getInstance().inject(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.announce_stock_search_activity;
    }

    private void init() {
        mHeaderLayout = findViewById(R.id.rl_header_layout);
        // The confirm button deletes all history and then calls doSearch(null) to reload the list.
        // Cancel only closes the dialog.
        RxJavaUtils.viewClick(findViewById(R.id.tv_clear_history), v -> {
            new AlertDialog.Builder(StockSearchActivity.this)
                    .setMessage("确定清空历史记录吗？")
                    .setPositiveButton(R.string.ensure, (dialog, which) -> {
                        mPresenter.deleteAllHistory();
                        mPresenter.doSearch(null);
                        ViewClickHookAop.trackDialog(dialog, which);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(true)
                    .show();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The Presenter needs the wrapper when it is built, so the wrapper can only receive the
        // Presenter back afterwards. The activity serves as both the context and the view for the
        // Presenter.
        RvWrapper rvWrapper = new RvWrapper(StockSearchActivity.this, getRootView());
        mPresenter = new Presenter(this, this, rvWrapper, this.bindToLifecycle());
        rvWrapper.setPresenter(mPresenter);

        mSearchBar = findViewById(R.id.search_bar);
        // Hides the back button and starts the bar in single-bar mode with normal status.
        mSearchBar.setBtnBackVisible(View.GONE);
        mSearchBar.setHintText(getString(R.string.announce_search_hint));
        mSearchBar.setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR);
        mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL);
        mSearchBar.setISearchBarListener(new DYSearchBar.ISearchBarListener() {
            @Override
            public void onSearch(CharSequence value) {
                // Submitting moves the bar to its result status, while each edit moves it back to
                // normal. Both paths pass the current text to doSearch.
                mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT);
                mPresenter.doSearch(value);
            }

            @Override
            public void onInputChanged(CharSequence value) {
                mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL);
                mPresenter.doSearch(value);
            }

            @Override
            public void onSearchStatusChanged(DYSearchBar.ESearchStatus status) {
            }
        });

        // Started last, so the listener, the header reference and the wrapper link are all in
        // place before any content loads.
        mPresenter.start();
    }

    @Override
    public void showHeaderText(int visibility) {
        mHeaderLayout.setVisibility(visibility);
    }

    /**
     * Every view type inflates the same item layout and gets a StockViewHolder.
     */
    class RvWrapper extends BaseRecyclerWrapper<StockBean> {

        public RvWrapper(Context context, View rootView) {
            super(context, rootView, EThemeColor.LIGHT);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int type) {
            View view = LayoutInflater.from(context).inflate(R.layout.announce_item_stock_view, parent, false);
            return view;
        }

        @Override
        protected BaseHolder<StockBean> createItemHolder(Context context, View view, int type, RecyclerView.ViewHolder vh) {
            return new StockViewHolder(context, view);
        }
    }


    /**
     * An inner class, so row clicks can reach the activity's mPresenter, mShouldClose, setResult
     * and finish.
     */
    class StockViewHolder extends BaseHolder<StockBean> {
        private TextView mTvName;
        private TextView mTvTicker;
        private ImageView mIvDelete;

        StockViewHolder(Context context, View view) {
            super(context, view);

            mTvName = view.findViewById(R.id.tv_name);
            mTvTicker = view.findViewById(R.id.tv_ticker);
            mIvDelete = view.findViewById(R.id.iv_delete);

            RxJavaUtils.viewClick(view, v -> {
                StockBean bean = getBean();
                if (mPresenter != null) {
                    mPresenter.addHistory(bean);
                }

                // The result uses the same "ticker" and "stockName" keys as the detail route,
                // filled from the bean's code and name, with RESULT_OK.
                if (mShouldClose) {
                    // 返回选中的股票
                    Intent intent = new Intent();
                    intent.putExtra("ticker", bean.getCode());
                    intent.putExtra("stockName", bean.getName());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // 跳转到详情页
                    ARouter.getInstance().build("/announce_event/financial/report/detail")
                            .withString("ticker", bean.getCode())
                            .withString("stockName", bean.getName())
                            .navigation();
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        protected void setContent(Context context, StockBean bean) {
            // A null bean leaves the row's text as it was.
            if (bean != null) {
                mTvName.setText(bean.getName());
                mTvTicker.setText(bean.getCode());
            }
        }
    }
}
