/*
 * Shows the stock comparison card on a stock detail page: a header row of metric names, the
 * current stock's values and rank, and a list of up to ten peer stocks. When the fragment becomes
 * visible, startRequest asks StockDetailComparingPresenter for the column types and the data, but
 * only once, while the list is still empty. The presenter answers through the IContract.IView
 * callbacks. Each show method cancels its own pending Runnable, then posts a new one on the target
 * view, so only the newest result is drawn. Errors and empty results hide the card and switch the
 * page to the base class's network or no-data state.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.guide.ESimpleGuideType;
import com.calnetor.irr.gongyong.modules.guide.SimpleGuideManager;
import com.calnetor.irr.gongyong.modules.guide.handler.BubbleGuideHandler;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.HeaderBean;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.StockComparingBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the child list of the enclosing CListViewScrollView, reporting through isScrolled
 * whether its list has scrolled.
 */
public class StockDetailComparingFragment extends StockDetailBaseFragment implements IContract.IView
    , CListViewScrollView.IChildListView{

    /**
     * Upper bound on peer rows drawn by showList, whatever the presenter returns.
     */
    public static final int MAX_COUNT = 10;
    /**
     * Passed to the presenter as the count for getData, and also the cap on columns in the header,
     * current and rank rows.
     */
    public static final int MAX_ITEM = 3;
    @BindView(R.id.tv_right)
    View mMore;

    @BindView(R.id.ll_current_container)
    LinearLayout mLlCurrentContainer;

    @BindView(R.id.ll_index_container)
    LinearLayout mLlIndexContainer;

    @BindView(R.id.ll_header_container)
    LinearLayout mLlHeaderContainer;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    @BindView(R.id.rl_title_bar)
    View mTitle;

    @BindView(R.id.tv_stock_name)
    TextView mTvStockName;

    @BindView(R.id.rv_compare)
    RecyclerView mRecyclerView;
    private StockComparingRecyclerView mCompareList;

    /**
     * One pending Runnable per section; keeping each one lets a newer result cancel a draw that
     * has not run yet.
     */
    private Runnable mHeaderRunnable;
    private Runnable mCurrentRunnable;
    private Runnable mRankRunnable;
    private Runnable mDataRunnable;

    private StockDetailComparingPresenter mStockPresenter;

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.stock_pool_details_comparing_fm;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the base setup so the bound views exist when init reaches them.
        init();
    }

    @Override
    public void onDestroy() {
        // Lets the presenter release its work before the fragment goes away.
        if (null != mStockPresenter) {
            mStockPresenter.clear();
        }

        super.onDestroy();
    }

    private void init() {

        // Both guards make init idempotent, so a second onActivityCreated does not stack another
        // divider or replace the presenter.
        if (null == mCompareList) {
            mCompareList = new StockComparingRecyclerView(mRecyclerView);
            mCompareList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Disabled so the enclosing scroll view handles scrolling and this list scrolls with
            // the page.
            mCompareList.getRecyclerView().setNestedScrollingEnabled(false);

            // 添加分割线
            mCompareList.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .color(ContextCompat.getColor(getContext(), com.calnetor.irr.gongyong.R.color.color_H2))
                    .size(1)
                    .build());
        }

        if (null == mStockPresenter) {
            // The presenter gets the fragment as its view plus a lifecycle binding.
            mStockPresenter = new StockDetailComparingPresenter(this, this.<Boolean>bindToLifecycle());
        }

        setNetStateRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the error view has to reset the flag first; otherwise startRequest
                // would skip the request.
                isFirstRequest = true;
                startRequest(true);
            }
        });
    }

    @Override
    public void resetView(boolean needRequest) {

        // An empty list makes the next startRequest pass its empty-list check, so a reset with
        // needRequest fetches again.
        if (null != mCompareList) {
            mCompareList.setList(new ArrayList<StockComparingBean.StockComparisonDataInfoBean.DataListBean>());
        }
        if (needRequest) {
            startRequest(true);
        }
    }

    @Override
    protected void onVisible(boolean isVisible) {
        // Each time the fragment becomes visible it tries a request and registers itself as the
        // scroll view's child list; startRequest's guard prevents a reload if data is already
        // shown.
        if (isVisible) {
            startRequest(true);
            if (null != mScrollView) {
                mScrollView.setListView(this);
            }
        }
        super.onVisible(isVisible);
    }

    @Override
    protected void setHolderContent(int position, View convertView, Object type, ViewGroup parent) {

    }

    private void startRequest(boolean erasable) {
        // Requests only when a presenter exists, this is the first attempt, and the list is null
        // or empty; for example, becoming visible again with ten rows shown does nothing.
        if (null != mStockPresenter && isFirstRequest && (null == mCompareList.getList() || mCompareList.getList().isEmpty())) {

            // The card is hidden behind the loading state only when asked; the same method can
            // request without touching the views.
            if (erasable) {
                mLlContainer.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
                setNetState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING_TEXT);
            }

            // Records which ticker this request was made for, from the same getTicker value sent
            // to the presenter.
            mRequestTicker = getTicker();

            // 获取类型
            mStockPresenter.getType(getTicker());

            // 获取对比数据
            mStockPresenter.getData(getTicker(), MAX_ITEM);

        }

        // Cleared on every call, including skipped ones, so only a retry or other code that sets
        // it again allows another request.
        isFirstRequest = false;
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Logged-in users open the full comparing page with this ticker and name, and the action
        // is recorded; others are sent to login instead.
        if (CurrentUser.getInstance().isLogin()) {
            ARouter.getInstance().build("/stock/detail/comparing").withString("ticker", getTicker()).withString("tickerName", getStockName()).navigation();
            AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.STOCK_DETAIL_COMPARE_MORE);
        } else {
            BaseApp.getInstance().login(mContext, LoginReason.SELF_STOCK.toString());
        }
    }

    @Override
    public void showFilter() {
    }

    @Override
    public void showHeader(final List<HeaderBean> list) {
        // Drops a header draw that was posted but has not run, so two quick results cannot both
        // rebuild the row.
        if (null != mHeaderRunnable) {
            mLlHeaderContainer.removeCallbacks(mHeaderRunnable);
        }

        mHeaderRunnable = new Runnable() {
            @Override
            public void run() {
                mLlHeaderContainer.removeAllViews();

                for (int i = 0; i < list.size() && i < MAX_ITEM; i++) {
                    TextView txt = getTextView(list.get(i).getValue(), true);
                    mLlHeaderContainer.addView(txt);
                }
            }
        };

        // Posting runs the rebuild on the view's UI queue after any pending layout.
        mLlHeaderContainer.post(mHeaderRunnable);
    }

    @Override
    public void showCurrent(final List<String> list) {
        if (null != mCurrentRunnable) {
            mLlCurrentContainer.removeCallbacks(mCurrentRunnable);
        }


        mCurrentRunnable = new Runnable() {
            @Override
            public void run() {

                // The name is set here, when the values arrive, rather than at init.
                mTvStockName.setText(getStockName());

                mLlCurrentContainer.removeAllViews();

                for (int i = 0; i < list.size() && i < MAX_ITEM; i++) {
                    TextView txt = getTextView(list.get(i), false);
                    mLlCurrentContainer.addView(txt);
                }
            }
        };
        mLlCurrentContainer.post(mCurrentRunnable);
    }

    @Override
    public void showRank(final List<String> list) {

        if (null != mRankRunnable) {
            mLlIndexContainer.removeCallbacks(mRankRunnable);
        }

        mRankRunnable = new Runnable() {
            @Override
            public void run() {
                mLlIndexContainer.removeAllViews();

                for (int i = 0; i < list.size() && i < MAX_ITEM; i++) {
                    TextView txt = getTextView(list.get(i), true);
                    mLlIndexContainer.addView(txt);
                }
            }
        };

        mLlIndexContainer.post(mRankRunnable);
    }

    @Override
    public void showList(final List<StockComparingBean.StockComparisonDataInfoBean.DataListBean> list) {
        if (null != mDataRunnable) {
            // Same cancel-then-post pattern as the rows above, keyed on the RecyclerView.
            mCompareList.getRecyclerView().removeCallbacks(mDataRunnable);
        }

        mDataRunnable = new Runnable() {
            @Override
            public void run() {
                // Data has arrived, so the card hidden during loading is shown again and the base
                // state is set back to normal.
                mLlContainer.setVisibility(View.VISIBLE);
                mTitle.setVisibility(View.VISIBLE);
                onNormal();

                List<StockComparingBean.StockComparisonDataInfoBean.DataListBean> datas = new ArrayList<>();
                // Copies at most MAX_COUNT entries: fifteen results give ten rows, four give four.
                for (int i = 0; i < (list.size() > MAX_COUNT ? MAX_COUNT : list.size()); i++) {
                    datas.add(list.get(i));
                }

                mCompareList.setList(datas);

                // 数据加载完毕再显示引导
                if (!SimpleGuideManager.getInstance().checkGuideHandler(ESimpleGuideType.STOCK_DETAIL_COMPARE_MORE.getGuideID())) {
                    SimpleGuideManager.getInstance().startGuide(ESimpleGuideType.STOCK_DETAIL_COMPARE_MORE, new BubbleGuideHandler(getActivity())
                            .add(new BubbleGuideHandler.Handler(mMore, "可更换对比周期、对比公司，及自定义更多指标", 48, 0, 20)));
                }
            }
        };

        mCompareList.getRecyclerView().post(mDataRunnable);
    }

    @Override
    public void showEmptyView() {
        // Hides the card and its title so only the no-data state remains.
        mLlContainer.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);

        onNoDataFail();
    }

    @Override
    public void showErrorToast() {
        // Same hiding as the empty case, but it shows the network-failure state, whose refresh
        // listener set in init retries.
        mLlContainer.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);

        onNetFail(null);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @NonNull
    public TextView getTextView(String word, boolean isBold) {
        TextView txt = new TextView(mContext);
        txt.setTextColor(ContextCompat.getColor(mContext, com.calnetor.irr.gongyong.R.color.color_H9));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        txt.setGravity(Gravity.CENTER);
        txt.setText(word);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;

        txt.setLayoutParams(params);
        return txt;
    }

    @Override
    public boolean isScrolled() {
        // Any scrolled distance above zero counts as scrolled, for the parent scroll view to
        // decide how to route its scrolling.
        return mCompareList.getScrolledDistance() > 0;
    }
}
