/*
 * Shows the research-report ranking screen and acts as the view that the ranking presenter drives.
 * When the activity is created, init() wraps the RecyclerView in a list helper and starts the
 * presenter once. The presenter then pushes cell lists through showList, which posts the rendering
 * onto the RecyclerView, and switches between loading, normal, empty and failure states. Each of
 * those state callbacks also shows or hides the RecyclerView so that it never sits on top of the
 * loading or failure views. The last list received is kept so that a recreated view can display it
 * again.
 */
package com.calnetor.irr.gongyong.modules.report.rank.fragment;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseNetStateFragment;
import com.calnetor.irr.gongyong.modules.report.common.BaseCellBean;
import com.calnetor.irr.gongyong.modules.report.main.ResReportRecyclerView;

import java.util.List;

public class ResReportRankingFragment extends BaseNetStateFragment implements IContract.IRankingView {

    /**
     * Rebound on every onCreateView; init() compares the helper's RecyclerView against this field
     * to notice that the view was recreated.
     */
    RecyclerView mRvRanking;

    private ResReportRankingPresenter mPresenter;
    private ResReportRecyclerView mRankingList;

    /**
     * The render that showList has posted but that may not have run yet; a newer list removes it
     * so that only the latest one is drawn.
     */
    private Runnable mRunnable;

    /**
     * Kept so that init() can replay the data into a rebuilt view without sending a new request.
     */
    private List<BaseCellBean> mLastList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRvRanking = (RecyclerView) view.findViewById(R.id.rv_ranking);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Lets the presenter drop its request state before the fragment goes away.
        if (mPresenter != null) {
            mPresenter.clear();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_research_report_ranking;
    }

    /**
     * The presenter may call this several times in a row, passing its same accumulating list each
     * time. The posted render reads that list when it runs, so bursts of calls collapse into a
     * single redraw. The call needs mRankingList, so init() must have run first.
     */
    @Override
    public void showList(List<BaseCellBean> list) {
        mLastList = list;
        if (null != mRunnable) {
            mRankingList.getRecyclerView().removeCallbacks(mRunnable);
        }
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // onNormal() runs before the data is set so that the list is visible when it
                // fills.
                onNormal();
                mRankingList.setList(list);
            }
        };
        mRankingList.getRecyclerView().post(mRunnable);
    }

    @Override
    public void showEmptyView() {
        onNoDataFail();
    }

    @Override
    public void showLoadingView() {
        // The RecyclerView can still be null if the presenter reports before the view exists, so
        // every visibility change checks for it.
        if (null != mRvRanking) {
            mRvRanking.setVisibility(View.GONE);
        }
        showNetStateViewLoading();
    }

    @Override
    public void hideLoadingView() {
        hideNetStateViewLoading();
    }

    @Override
    public void showErrorToast() {

    }

    @Override
    public void onNormal() {
        super.onNormal();
        if (null != mRvRanking) {
            mRvRanking.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetFail(Throwable e) {
        super.onNetFail(e);
        if (null != mRvRanking) {
            mRvRanking.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        if (null != mRvRanking) {
            mRvRanking.setVisibility(View.GONE);
        }
    }

    /**
     * The list is rebuilt only when the view has been recreated, showing the last list again, and
     * the presenter is created and requests only once per fragment instance.
     */
    private void init() {
        if (null == mRankingList || mRankingList.getRecyclerView() != mRvRanking) {
            mRankingList = new ResReportRecyclerView(mRvRanking);
            mRankingList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mRankingList.getRecyclerView().setNestedScrollingEnabled(false);
            // The url argument is ignored; every title click opens the same explanation popup
            // anchored at the clicked view.
            mRankingList.setOnTitleClickListener(new ResReportRecyclerView.OnTitleClickListener() {
                @Override
                public void onClick(View view, String url) {
                    showStockPopupView(view);
                }
            });
            if (null != mLastList) {
                showList(mLastList);
            }
        }
        if (null == mPresenter) {
            // bindToLifecycle() ties the presenter's requests to this fragment's lifecycle.
            mPresenter = new ResReportRankingPresenter(this, bindToLifecycle());
            mPresenter.getList();
        }
    }

    /**
     * Builds fixed HTML that explains the ranking metrics, turns it into styled text in compact
     * mode, and shows it in a bubble pointing at the anchor view.
     */
    private void showStockPopupView(View view) {
        String source = "<strong>指标说明</strong><br>" +
                "本排行是根据分析师每次发表研报后，对所荐股票在评价周期内（默认为发表后一个月）的真实涨幅进行的排行。" +
                "<br><strong>参评研报：</strong>长期策略报告和深度公司报告" +
                "<br><strong>涨幅：</strong>评价周期内最高价与发表预测当日收盘价对比" +
                "<br><strong>评价股票：</strong>分析师发表研报后可以回溯真实涨跌幅的股票数（发表预测距今时间超过评价周期股票数）" +
                "<br><strong>平均涨幅：</strong>评价股票的平均涨幅" +
                "<br><strong>超预期涨幅数：</strong>超过预期涨幅（默认10%）的股票数";
        Spanned spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_COMPACT);
        new SimpleTextBubbleView.Builder(getContext(), view)
                .setContent(spanned)
                .show();
    }
}
