/*
 * Shows one ranking list built from its arguments. newInstance puts the sort key, sort type and
 * market tab into a Bundle, and onViewCreated reads them back. It then builds the column header
 * for that tab and links an RvWrapper and a Presenter to each other. The wrapper and the header
 * scroll view pass sideways scrolling to each other. Polling starts from the first visible row
 * when the fragment becomes visible and stops when it is hidden.
 */
package com.calnetor.iia.stockmarket.marketv2.hsrank;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.common.view.ScrollItemData;
import com.calnetor.iia.stockmarket.common.view.ScrollTopHeaderView;
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole ranking of one market, sorted by the key it is opened with: a fixed name column and
 * a row of columns that scroll sideways together with the header. The rows in view are polled
 * while the list is at rest (see the wrapper and presenter).
 */
public class HSScrollFragment extends BaseFragment {

    /**
     * newInstance writes and onViewCreated reads under these keys, so both sides must use the same
     * names.
     */
    private static final String KEY_SORT_KEY = "sortKey";
    private static final String KEY_SORT_TYPE = "sortType";
    private static final String KEY_MARKET_TAB = "marketTab";

    /**
     * onViewCreated reads these right after constructing HSScrollFragment_ViewBinding, so that
     * call must have set them by then.
     */
    ScrollTopHeaderView mScrollTopHeaderView;
    ListenerHorizontalScrollView mScrollView;
    RecyclerView mCommonRecyclerview;
    StatusView mCommonStatusView;

    /**
     * Both stay null until onViewCreated runs, which is why onVisible and onInvisible check
     * mPresenter first.
     */
    private RvWrapper mRvWrapper;
    private Presenter mPresenter;

    public static HSScrollFragment newInstance(String sortKey, String sortType, MarketTabEnum marketTab) {
        HSScrollFragment fragment = new HSScrollFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SORT_KEY, sortKey);
        args.putString(KEY_SORT_TYPE, sortType);
        args.putSerializable(KEY_MARKET_TAB, marketTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.stockmarket_fragment_hs_scroll;
    }

    @Override
    protected void onViewCreated(View rootView) {
        new HSScrollFragment_ViewBinding(this, rootView);
        // With no arguments an empty Bundle is used, which gives a null market tab (so HS) and a
        // null sort key and sort type.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        MarketTabEnum marketTab = (MarketTabEnum) args.getSerializable(KEY_MARKET_TAB);
        if (marketTab == null) {
            marketTab = MarketTabEnum.HS;
        }
        mScrollTopHeaderView.setTextItemList(headerTitles(marketTab));
        mRvWrapper = new RvWrapper(rootView.getContext(), rootView, EThemeColor.DARK, marketTab);
        mPresenter = new Presenter(rootView.getContext(), mRvWrapper, bindToLifecycle(), marketTab);
        mPresenter.setSortKey(args.getString(KEY_SORT_KEY));
        mPresenter.setSortType(args.getString(KEY_SORT_TYPE));
        // The presenter is built with the wrapper, and here the wrapper gets the presenter back,
        // so each can reach the other.
        mRvWrapper.setBeanPresenter(mPresenter);
        // The rows and the header scroll sideways as one.
        mRvWrapper.setCellScrollListener(scrollX -> mScrollView.scrollTo(scrollX, 0));
        // In the other direction the wrapper listens to the header's scroll view, so a sideways
        // drag on either one moves both.
        mScrollView.setOnScrollViewChangedListener(mRvWrapper);
    }

    /** The titles of the scrolling columns, in the order the rows fill them. */
    static List<ScrollItemData> headerTitles(MarketTabEnum marketTab) {
        List<ScrollItemData> titles = new ArrayList<>();
        titles.add(new ScrollItemData("最新价", 0).setItemWidth(ScreenUtils.dp2px(80)));
        titles.add(new ScrollItemData("涨跌幅", 0).setItemWidth(ScreenUtils.dp2px(90)));
        // Only the HS tab adds this third column, giving 12 titles against 11 for other tabs. Rows
        // must fill their cells in this same order.
        if (marketTab == MarketTabEnum.HS) {
            titles.add(new ScrollItemData("诊断分", 0).setItemWidth(ScreenUtils.dp2px(80)));
        }
        // This title sets left gravity instead of a fixed width.
        titles.add(new ScrollItemData("所属行业", 0).setGravity(Gravity.LEFT));
        titles.add(new ScrollItemData("换手率", 0).setItemWidth(ScreenUtils.dp2px(67)));
        titles.add(new ScrollItemData("成交量", 0));
        titles.add(new ScrollItemData("成交额", 0));
        titles.add(new ScrollItemData("量比", 0));
        titles.add(new ScrollItemData("涨速", 0));
        titles.add(new ScrollItemData("市盈(TTM)", 0));
        titles.add(new ScrollItemData("总市值", 0));
        titles.add(new ScrollItemData("流通市值", 0));
        return titles;
    }

    @Override
    protected void onVisible(boolean userVisibleHint) {
        super.onVisible(userVisibleHint);
        // Stopping before starting restarts polling from the row now at the top of the list.
        if (userVisibleHint && mPresenter != null) {
            mPresenter.stop();
            mPresenter.start(mRvWrapper.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (mPresenter != null) {
            mPresenter.stop();
        }
    }
}
