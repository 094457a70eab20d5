/*
 * Supplies the fragments and tab titles for the stock detail tab pager. getItem builds one page
 * per position from 0 to 6 and hands each page the ticker, stock name, request manager and scroll
 * view given to the constructor. The tab count comes from a string-array resource, shortened by
 * one until a non-empty relation-map company id arrives through setRelationMapCompanyId, which
 * also pushes that id into any relation-map fragment already attached. resetView later walks the
 * fragments the manager already holds and hands them a new ticker, flagging with true only the
 * page at the given position.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.annotation.SuppressLint;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;

import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.modules.stock.finance.business.StockDetailFinanceFragment;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.calnetor.irr.gongyong.modules.stock.view.compare.StockDetailComparingFragment;
import com.calnetor.irr.gongyong.modules.stock.view.data.StockDetailDataFragment;
import com.calnetor.irr.gongyong.modules.stock.view.page.StockDetailAnnounceFragment;
import com.calnetor.irr.gongyong.modules.stock.view.page.StockDetailNewFragment;
import com.calnetor.irr.gongyong.modules.stock.view.page.StockDetailRelationMapFragment;
import com.calnetor.irr.gongyong.modules.stock.view.report.StockDetailResearchFragment;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import java.util.List;

public class StockDetailsPageAdapter extends BaseFragmentPageAdapter implements BaseFragmentPageAdapter.IOnCurrentItemChanged {

    /**
     * Tab titles are loaded once from the resource array. getPageTitle indexes this list directly,
     * so a requested position must stay below its size.
     */
    private List<String> mTitles;
    private String mTicker;
    private String mStockName;
    /**
     * Null until setRelationMapCompanyId is called. While it is empty, getCount hides the last
     * page.
     */
    private String mRelationMapComanyId;
    private CListViewScrollView mScrollView;
    private StockDetailManager mRequestManager;

    /**
     * The values stored here are handed to every page that getItem creates later. resetView may
     * replace the ticker and the name.
     */
    StockDetailsPageAdapter(FragmentManager fm, String ticker, String stockName, CListViewScrollView scrollView,
                                   StockDetailManager requestManager) {
        super(fm);
        mTicker = ticker;
        mStockName = stockName;
        mScrollView = scrollView;
        mRequestManager = requestManager;
        mTitles = ConstantUtils.getResArrayList(R.array.stock_detail_relative_tab);
        init();
    }

    private void init() {
        setOnCurrentItemChanged(this);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public Fragment getItem(int position) {
        // Stays null for a position outside 0 to 6, so getItem returns null in that case.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new StockDetailNewFragment();    //资讯
                break;
            case 1:
                fragment = new StockDetailAnnounceFragment();   //公告
                break;
            case 2:
                fragment = new StockDetailResearchFragment();   //研报
                break;
            case 3:
                fragment = new StockDetailFinanceFragment();    //财务
                break;
            case 4:
                fragment = new StockDetailComparingFragment();     //对比
                break;

            case 5:
                fragment = new StockDetailDataFragment();      //数据
                break;

            case 6:
                // Only this page takes a constructor argument: the company id current at creation
                // time. Later changes reach the page through setRelationMapCompanyId.
                fragment = StockDetailRelationMapFragment.newInstance(mRelationMapComanyId);   //产业图谱
                break;
            default:break;
        }

        // Pages typed as StockDetailBaseFragment receive the shared request manager, the ticker
        // and name with false as the third argument, and the scroll view, before the pager
        // attaches them.
        if (fragment instanceof StockDetailBaseFragment) {
            ((StockDetailBaseFragment) fragment).setRequestManager(mRequestManager);
            ((StockDetailBaseFragment) fragment).setTicker(mTicker, mStockName, false);
            ((StockDetailBaseFragment) fragment).setScrollView(mScrollView);
        }
        // The finance page receives the same three settings through its own type's setters.
        if (fragment instanceof StockDetailFinanceFragment) {
            ((StockDetailFinanceFragment) fragment).setRequestManager(mRequestManager);
            ((StockDetailFinanceFragment) fragment).setTicker(mTicker, mStockName, false);
            ((StockDetailFinanceFragment) fragment).setScrollView(mScrollView);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Example: with seven titles and no company id, the pager shows six tabs, positions 0 to
        // 5, so the relation-map page at position 6 is never requested.
        return TextUtils.isEmpty(mRelationMapComanyId) ? mTitles.size() - 1 : mTitles.size();
    }

    @SuppressLint("RestrictedApi")
    public void setRelationMapCompanyId(String companyId) {
        mRelationMapComanyId = companyId;
        // An empty id only clears the field. Existing fragments are left unchanged, and getCount
        // drops the last page again.
        if (!TextUtils.isEmpty(mRelationMapComanyId)) {
            // Scans fragments already attached to the manager instead of creating new ones. Among
            // them, only relation-map fragments that are still attached to an activity get the new
            // id.
            List<Fragment> fragmentList = mFragmentManager.getFragments();
            if (fragmentList != null && !fragmentList.isEmpty()) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof StockDetailRelationMapFragment) {    //产业图谱
                        if (fragment.getActivity() != null) {
                            ((StockDetailRelationMapFragment) fragment).setCompanyId(companyId);
                        }
                    }
                }
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if the position is outside the titles list.
        return mTitles.get(position);
    }

    @Override
    public void onCurrentItemChanged(Fragment currentFragment, int position) {

    }

    /**
     * Refreshes every already-created page with a new ticker. It passes true only to the page
     * whose class matches the position, and false to the rest.
     */
    @SuppressLint("RestrictedApi")
    public void resetView(String ticker, String tickerName, int position) {
        // An empty ticker, or a manager holding no fragments, leaves both the stored ticker and
        // the pages untouched. Pages created later by getItem then use the previous ticker.
        if (!TextUtils.isEmpty(ticker)) {
            List<Fragment> fragmentList = mFragmentManager.getFragments();
            if (fragmentList != null && !fragmentList.isEmpty()) {
                mTicker = ticker;
                mStockName = tickerName;
                Class<? extends Fragment> clazz = null;
                // Maps the position to the same page class getItem would build there. Any other
                // position leaves clazz null, which matches no fragment, so every page receives
                // false.
                switch (position) {
                    case 0:
                        clazz = StockDetailNewFragment.class;
                        break;
                    case 1:
                        clazz = StockDetailAnnounceFragment.class;
                        break;
                    case 2:
                        clazz = StockDetailResearchFragment.class;
                        break;
                    case 3:
                        clazz = StockDetailFinanceFragment.class;
                        break;
                    case 4:
                        clazz = StockDetailComparingFragment.class;
                        break;
                        
                    case 5:
                        clazz = StockDetailDataFragment.class;
                        break;

                    case 6:
                        clazz = StockDetailRelationMapFragment.class;
                        break;

                    default:break;
                }

                for (Fragment fragment : fragmentList) {
                    if (fragment != null) {
                        // Uses exact class comparison, so a subclass of the mapped class is
                        // treated as a non-matching page.
                        if (fragment.getClass() == clazz) {
                            if (fragment instanceof StockDetailBaseFragment) {
                                ((StockDetailBaseFragment) fragment).setTicker(mTicker, mStockName, true);
                            } else if(fragment instanceof StockDetailFinanceFragment) {
                                ((StockDetailFinanceFragment) fragment).setTicker(mTicker, mStockName, true);
                            }
                        } else {
                            if (fragment instanceof StockDetailBaseFragment) {
                                ((StockDetailBaseFragment) fragment).setTicker(mTicker, mStockName, false);
                            } else if(fragment instanceof StockDetailFinanceFragment) {
                                ((StockDetailFinanceFragment) fragment).setTicker(mTicker, mStockName, false);
                            }
                        }
                    }
                }
            }
        }
    }

}
