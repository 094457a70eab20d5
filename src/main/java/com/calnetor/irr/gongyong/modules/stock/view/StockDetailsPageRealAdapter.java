/*
 * Drives a three-page carousel for swiping through the stocks of the current self-selected group:
 * a placeholder showing the previous stock, the real detail page in the middle, and a placeholder
 * showing the next stock. The placeholders exist only when the opening stock is found in the
 * group, the group holds more than one stock and dragging is enabled; otherwise the real page is
 * the only page. When a swipe settles on a side page, the adapter moves that page's data into the
 * middle page, steps the group index with wrap-around, refills both placeholders, reports the new
 * stock through ICallBack and jumps back to the middle without animation.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.baseapp.view.ParentViewPage;
import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;

import java.util.ArrayList;
import java.util.List;

public class StockDetailsPageRealAdapter extends BaseFragmentPageAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Holds either one page (the real fragment) or three (previous placeholder, real page, next
     * placeholder), in that order. The casts in onPageScrollStateChanged rely on this order.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private StocksBean mTickerBean;   //当前股票信息
    /**
     * Last page reported by onPageSelected. It is read when scrolling goes idle to tell which way
     * the user swiped.
     */
    private int mCurPosition;
    private ICallBack mICallBack;
    private boolean mNeedDrag = false;  //是否需要支持左右拖动

    private List<StocksBean> mGroupStocks;  //当前分组的自选股列表
    /**
     * Stays -1 when the opening stock is missing from the group or there is no group, which keeps
     * init from adding placeholder pages.
     */
    private int mCurPosInGroup = -1;    //当前股票索引
    private ParentViewPage mVpStockContainer;
    private StockDetailPageRealFragment mRealFragment;  //中间fragment实例
    private SelfSelectStockDataManager mSelectStockDataManager;

    public StockDetailsPageRealAdapter(FragmentManager fm, StocksBean stocksBean,
                                       ParentViewPage vpStockContainer, ICallBack listener, boolean needDrag) {
        super(fm);
        mICallBack = listener;
        mVpStockContainer = vpStockContainer;
        mTickerBean = stocksBean;
        mNeedDrag = needDrag;
        // The cast assumes the sync manager returns a SelfSelectStockDataManager for the TICKER
        // type.
        mSelectStockDataManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
        init();
    }

    public List<BaseFragment> getFragments() {
        return mFragments;
    }

    /**
     * Must run before the pager asks for items, because getCount and getItem read the list built
     * here.
     */
    private void init() {
        String mGroupID = StockGroupManager.getInstance().getCurrentGroupId();
        mGroupStocks = mSelectStockDataManager.getStockBeansByGroupId(mGroupID);
        if (mGroupStocks != null && !mGroupStocks.isEmpty()) {
            if (mTickerBean != null) {
                int value = 0;
                // Linear search by ticker where the first match sets the index. For example, a
                // ticker found at the third entry gives index 2.
                for (StocksBean bean : mGroupStocks) {
                    if (mTickerBean.ticker.equals(bean.ticker)) {
                        mCurPosInGroup = value;
                        break;
                    }
                    value++;
                }
            }
        }

        // Null-safe: when mGroupStocks is null the index is still -1, so the size check is never
        // reached.
        if (mCurPosInGroup >= 0 && mGroupStocks.size() > 1 && mNeedDrag) {
            StockDetailPageFakeFragment fragment0 = new StockDetailPageFakeFragment();
            mFragments.add(fragment0);
            // Example: in a group of four with the current stock at index 0, the previous stock is
            // the last one, at index 3.
            fragment0.setStockBean(getPrevStockBean());
        }

        mRealFragment = new StockDetailPageRealFragment();
        mRealFragment.setParentViewPage(mVpStockContainer);
        mFragments.add(mRealFragment);

        if (mCurPosInGroup >= 0 && mGroupStocks.size() > 1 && mNeedDrag) {
            StockDetailPageFakeFragment fragment2 = new StockDetailPageFakeFragment();
            mFragments.add(fragment2);
            fragment2.setStockBean(getNextStockBean());
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Each time the pager requests the real page, it is reset to mTickerBean, the stock the
        // adapter was built with, with no snapshot or streamline data.
        BaseFragment fragment = mFragments.get(position);
        if (fragment instanceof StockDetailPageRealFragment) {
            ((StockDetailPageRealFragment) fragment).setTickerDatas(mTickerBean, null, null);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurPosition = position;
        // Page 1 is the real fragment whenever the list holds more than one page.
        if (mFragments != null && position == 1 && mFragments.size() > 1) {
            StockDetailPageRealFragment fragment1 = (StockDetailPageRealFragment) mFragments.get(1);
            fragment1.showTitleBarBtns();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A size above one means all three pages exist, so indices 0 to 2 are safe to cast.
        if (mFragments != null && mFragments.size() > 1) {
            StockDetailPageFakeFragment fragment0 =  (StockDetailPageFakeFragment) mFragments.get(0);
            StockDetailPageRealFragment fragment1 = (StockDetailPageRealFragment) mFragments.get(1);
            StockDetailPageFakeFragment fragment2 =  (StockDetailPageFakeFragment) mFragments.get(2);
            // State 1 is ViewPager's dragging state. The middle page's title-bar buttons are
            // hidden, and both placeholders shift by its title offset so their title bars line up
            // during the swipe.
            if (state == 1){    //滚动
                fragment1.hideTitleBarBtns();   //隐藏fragment1中的titlebar按钮
                fragment0.onGlobalLayout(fragment1.getTitlePosAdjust());    //对齐fragment0和fragment1，使其titlebar重合
                fragment2.onGlobalLayout(fragment1.getTitlePosAdjust());    //对齐fragment2和fragment1，使其titlebar重合
            } else if (state == 0) {
                // State 0 is idle, and mCurPosition tells where the swipe ended.
                if (mCurPosition == 0) {    //左滚动
                    //data
                    fragment1.setTickerDatas(fragment0.getTickerBean(), fragment0.getTickRTSnapshotList(), fragment0.getStockStreamlineInfo());

                    //opt pos and data
                    mCurPosInGroup--;
                    // Wrap-around example: in a group of four, swiping left from index 0 gives
                    // index 3, so the placeholders then show indices 2 and 0.
                    if (mCurPosInGroup < 0) {
                        mCurPosInGroup = mGroupStocks.size() - 1;
                    }
                    fragment0.setStockBean(getPrevStockBean());
                    fragment2.setStockBean(getNextStockBean());
                    // The callback receives the bean now shown by the middle page, after the
                    // placeholders already hold the new neighbours. The pager then returns to page
                    // 1 without animation, so the next swipe can go either way.
                    mICallBack.onCurStockChanged(fragment1.getTickerBean());

                    //reset
                    mVpStockContainer.setCurrentItem(1, false);
                } else if (mCurPosition == 1){  //中间
                    fragment1.showTitleBarBtns();
                } else if (mCurPosition == 2) { //右滚动
                    //data
                    fragment1.setTickerDatas(fragment2.getTickerBean(), fragment2.getTickRTSnapshotList(), fragment2.getStockStreamlineInfo());

                    //opt pos and data
                    mCurPosInGroup++;
                    // Swiping right from the last index wraps to 0. For example, in a group of
                    // four, index 3 becomes 0 and the placeholders then show indices 3 and 1.
                    if (mCurPosInGroup >= mGroupStocks.size()) {
                        mCurPosInGroup = 0;
                    }
                    fragment0.setStockBean(getPrevStockBean());
                    fragment2.setStockBean(getNextStockBean());
                    mICallBack.onCurStockChanged(fragment1.getTickerBean());

                    //reset
                    mVpStockContainer.setCurrentItem(1, false);
                }
            }
        }
    }

    /**
     * Implemented by the host to learn which stock the middle page shows after each completed
     * swipe.
     */
    public interface ICallBack{
        void onCurStockChanged(StocksBean bean);
    }

    /**
     * Returns the neighbour before mCurPosInGroup, wrapping from 0 to the last entry. Returns null
     * when there is no group or the index is -1.
     */
    private StocksBean getPrevStockBean() {
        if (mGroupStocks != null && !mGroupStocks.isEmpty() && mCurPosInGroup >= 0) {
            if (mCurPosInGroup == 0) {
                return mGroupStocks.get(mGroupStocks.size() - 1);
            } else {
                return mGroupStocks.get(mCurPosInGroup - 1);
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the neighbour after mCurPosInGroup, wrapping from the last entry to 0. Returns null
     * when there is no group or no opening stock; with the index still -1, it returns the first
     * entry.
     */
    private StocksBean getNextStockBean() {
        if (mGroupStocks != null && !mGroupStocks.isEmpty() && mTickerBean != null) {
            if (mCurPosInGroup == mGroupStocks.size() - 1) {
                return mGroupStocks.get(0);
            } else {
                return mGroupStocks.get(mCurPosInGroup + 1);
            }
        } else {
            return null;
        }
    }

    public StockDetailPageRealFragment getRealFragment() {
        return mRealFragment;
    }

}
