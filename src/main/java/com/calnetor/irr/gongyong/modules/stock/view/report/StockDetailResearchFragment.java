/*
 * Shows a stock's research reports as a short list inside the stock detail page, with a footer
 * button that opens the full report list. createPagePresenter builds the presenter with a page
 * size of 5 and records the login state at that moment. setList adds the footer once and shows it
 * only when at least 5 items arrived. onVisible registers this list with the enclosing scroll
 * view, starts the first load if nothing is shown yet, and refreshes when the login state has
 * changed since it was last recorded.
 */
package com.calnetor.irr.gongyong.modules.stock.view.report;

import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.modules.report.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.report.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import java.util.List;

/**
 * 个股详情-研究模块--个股研报
 */
public class StockDetailResearchFragment extends StockDetailBaseFragment<QuanShangCellBean, StringListHolder> implements IResearchQuanShangContract.IBaseView, CListViewScrollView.IChildListView {
    /**
     * Concrete presenter reference, kept so the footer click and resetView can reach
     * presenter-specific methods; it is null until createPagePresenter runs.
     */
    private StockDetailResearchFragmentPresenter mPrsenter;
    /**
     * Footer view, created lazily on the first list of 5 or more items and then reused, so it is
     * added to the ListView only once.
     */
    private ViewGroup mShowMore;
    /**
     * Login state as last seen; onVisible compares it with the current state to decide whether to
     * refresh.
     */
    private boolean mIsLoginStyle = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clist;
    }

    @Override
    protected View createHolderView() {
        return View.inflate(mContext, R.layout.item_broker_report, null);
    }

    @Override
    protected StringListHolder createHolder(View itemView) {
        return new StringListHolder<>(mContext, itemView);
    }

    @Override
    public void showLoading(String... toast) {
        // The list is hidden while loading; hideLoading only resets the network state view, so
        // showing the list again is left to the base class.
        setNetState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING_TEXT);
        mCListView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        setNetState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
    }

    @Override
    protected IPageContract.IPagePresenter<QuanShangCellBean> createPagePresenter() {
        mIsLoginStyle = CurrentUser.getInstance().isLogin();
        // The page size of 5 matches the threshold in setList, so a full first page is what makes
        // the "more" footer appear.
        mPrsenter = new StockDetailResearchFragmentPresenter(getActivity(), this, getTicker(), getStockName(), 5);
        return mPrsenter;
    }

    @Override
    public void setList(List<QuanShangCellBean> beanList) {
        super.setList(beanList);
        // An empty or missing list, or a view not built yet, hides any existing footer; for
        // example, resetView clears the list and so lands here.
        if (mListView == null || beanList == null || beanList.isEmpty()) {
            if (mShowMore != null) mShowMore.setVisibility(View.GONE);
            return;
        }

        // With the page size of 5, a list of 5 items shows the footer and a list of 3 hides it.
        if (beanList.size() >= 5) {
            if (mShowMore == null) {
                mShowMore = (ViewGroup) View.inflate(getActivity(), R.layout.view_stock_detail_news_list_bottom_btn, null);
                // Added as a non-selectable footer with no data object, so the adapter's items are
                // not shifted by it.
                mListView.addFooterView(mShowMore, null, false);
                // Only the footer's first child takes clicks, and the presenter's onClick opens
                // the full report list.
                mShowMore.getChildAt(0).setOnClickListener(mPrsenter);
            }
            mShowMore.setVisibility(View.VISIBLE);
        } else if (mShowMore != null) {
            mShowMore.setVisibility(View.GONE);
        }
    }

    /**
     * 包含嵌套listView的布局，listView可滚动性标识，true表示可上下滚动
     *
     * @return 标识
     */
    @Override
    public boolean isScrolled() {
        // The list counts as scrolled once its scroll offset is above 0; at offset 0 the enclosing
        // scroll view may take the gesture.
        return mCListView.getClistViewScrollY() > 0;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (mScrollView != null) {
                // Each time this page becomes visible it becomes the scroll view's current child
                // list, so the scroll view reads isScrolled from this fragment.
                mScrollView.setListView(this);
            }
            // The first load runs only when nothing is shown yet and isFirstRequest is still set,
            // so switching back to this page does not reload it.
            if (getList() == null || getList().isEmpty()) {
                if (isFirstRequest) {
                    mPresenter.start();
                }
            }
            // 登录态变化时刷新列表
            if (mIsLoginStyle != CurrentUser.getInstance().isLogin()){
                // If the user logged in or out while away from the page, the list is refreshed and
                // the new state is stored, so the next visit skips the refresh.
                mPresenter.onRefresh();
                mIsLoginStyle = CurrentUser.getInstance().isLogin();
            }
        }
        super.onVisible(isVisibleToUser);
    }

    @Override
    public void resetView(boolean needRequest) {
        // Before createPagePresenter has run there is no presenter, and the reset is skipped.
        if (mPrsenter != null) {
            mPrsenter.resetView(getTicker(), getStockName(), needRequest);
        }
    }
}
