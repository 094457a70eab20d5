/*
 * Shows a stock's broker research reports as a short list inside the stock detail page. The
 * presenter created here loads pages of 5 items and also acts as the click listener for a "show
 * more" footer. That footer is added only when a list of more than five items arrives, and tapping
 * it opens the full report list screen. Each time the fragment becomes visible it attaches itself
 * to the parent scroll view, starts the first load if nothing is shown yet, and refreshes when the
 * login state has changed.
 */
package com.calnetor.irr.gongyong.modules.stock.view.yanbao;

import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.modules.quanshang.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.quanshang.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import java.util.List;

public class StockDetailResearchFragment extends StockDetailBaseFragment<QuanShangCellBean, StringListHolder> implements IResearchQuanShangContract.IBaseView, CListViewScrollView.IChildListView {
    /**
     * Login state recorded when the presenter is created and compared again on each visibility
     * change, so a login or logout triggers exactly one refresh.
     */
    private boolean mIsLoginStyle = false;
    /**
     * The same object the base class receives as its page presenter, kept with its concrete type
     * so resetView and the footer click can reach it.
     */
    private StockDetailResearchFragmentPresenter mPrsenter;
    /**
     * Inflated lazily the first time a long list arrives; afterwards it is only shown or hidden,
     * so the footer is never added twice.
     */
    private ViewGroup mShowMore;

    @Override
    protected IPageContract.IPagePresenter<QuanShangCellBean> createPagePresenter() {
        mIsLoginStyle = CurrentUser.getInstance().isLogin();
        mPrsenter = new StockDetailResearchFragmentPresenter(getActivity(),this, getTicker(),getStockName(),5);
        return mPrsenter ;
    }

    @Override
    public void setList(List<QuanShangCellBean> list) {
        // The base class shows the items first; the footer decision depends only on the list size.
        // For example, 8 items make the footer visible, while 3 items, an empty list or null hide
        // it.
        super.setList(list);
        if (mListView!=null && list!=null && !list.isEmpty()) {
            if (list.size() > 5) {
                if (mShowMore == null) {
                    mShowMore = (ViewGroup) View.inflate(getActivity(), R.layout.view_stock_detail_news_list_bottom_btn, null);
                    // The footer is added as not selectable, so taps reach only its first child
                    // and not the list's item handling.
                    mListView.addFooterView(mShowMore,null,false);
                    mShowMore.getChildAt(0).setOnClickListener(mPrsenter);
                }
                mShowMore.setVisibility(View.VISIBLE);
            } else {
                if (mShowMore!=null){
                    mShowMore.setVisibility(View.GONE);
                }
            }
        }
        else {
            if(mShowMore!=null){
                mShowMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onVisible(boolean isVisible) {
        if (isVisible) {
            if (mScrollView != null) {
                mScrollView.setListView(this);
            }
            // The first load starts only when nothing is displayed and no request has been made
            // yet, so switching tabs back and forth does not reload.
            if ((getList() == null || getList().isEmpty()) && isFirstRequest) {
                mPresenter.start();
            }
            if (mIsLoginStyle != CurrentUser.getInstance().isLogin()) {
                mPresenter.onRefresh();
                // The new state is stored after refreshing, so the same change does not trigger a
                // second refresh.
                mIsLoginStyle = CurrentUser.getInstance().isLogin();
            }
        }
        super.onVisible(isVisible);
    }

    @Override
    public boolean isScrolled() {
        // Tells the parent scroll view whether the inner list is scrolled away from its top.
        return mCListView.getClistViewScrollY() > 0;
    }

    @Override
    protected void resetView(boolean isFirstRequest) {
        // Null until createPagePresenter has run, in which case a reset does nothing.
        if (mPrsenter != null) {
            mPrsenter.resetView(getTicker(),getStockName(),isFirstRequest);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clist;
    }

    @Override
    protected View createHolderView() {
        return View.inflate(mContext,R.layout.item_broker_report,null);
    }

    @Override
    protected StringListHolder createHolder(View view) {
        return new StringListHolder(mContext, view);
    }

    @Override
    public void showLoading(String... args) {
        setNetState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING_TEXT);
        // The list stays hidden while loading; hideLoading only resets the network state view.
        mCListView.setVisibility(View.GONE);
    }
    @Override
    public void hideLoading() {
        setNetState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
    }
}
