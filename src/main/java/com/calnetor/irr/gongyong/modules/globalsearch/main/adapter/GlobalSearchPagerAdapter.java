/*
 * Drives the top-level search result tabs. The constructor picks the tab titles by the current
 * user's isZuHu flag. getItem turns each title into its fragment and injects the shared request
 * manager, ViewPager and KMap info, while getCount hides the last tab until relation-map info with
 * a company id is set. startSearch sends a key to the inherited current primary page only and can
 * record it in search history. setRelationMapExistInfo is the one path that changes the tab count,
 * and it also refreshes the company id of a relation-map fragment the manager already holds.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.RelationMapProto;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchAnnouncementFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchBaseFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchBrokerReportFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchDataFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchInnerStudyFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchNewsFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchRelationMapFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchTypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.model.SearchHistoryDataManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

/**
 * 搜索结果页面适配器
 *
 */

public final class GlobalSearchPagerAdapter extends BaseFragmentPageAdapter {

    /**
     * Tab titles in display order. getItem switches on these strings, so a title that matches no
     * case gets a null fragment. The relation-map title is last in both arrays, and getCount
     * relies on that to hide it.
     */
    private String[] mTitles;
    /**
     * Passed unchanged into every tab fragment, either through newInstance or through the
     * relation-map bundle.
     */
    private boolean mEnterState;
    /**
     * The relation-map tab is shown when this is true. Only setRelationMapExistInfo changes it.
     */
    private boolean mHasRelationMap = false;
    /**
     * Last info given to setRelationMapExistInfo. getItem reads its company id when it builds the
     * relation-map page.
     */
    private RelationMapProto.RelationMapExistInfo mMapExistInfo;
    /**
     * Given to a created fragment only when that fragment has no request manager yet.
     */
    private DataDetailManager mRequestManager;
    private ViewPager mViewPage; //搜索结果viewpage
    private KMapBasicInfoProto.KMapBasicInfo mKMapBasicInfo;


    public GlobalSearchPagerAdapter(FragmentManager fm, final DataDetailManager requestManager, final ViewPager viewPage,
                                    final KMapBasicInfoProto.KMapBasicInfo kMapBasicInfo,
                                    final boolean enterState) {
        super(fm);
        mRequestManager = requestManager;
        mViewPage = viewPage;
        mKMapBasicInfo = kMapBasicInfo;
        mEnterState = enterState;
        // The isZuHu branch adds an extra third title, so the same position maps to different tabs
        // in the two arrays; for example, index 2 is a different tab in each.
        if (CurrentUser.getInstance().isZuHu()) {
            mTitles = new String[]{"综合", "数据", "内部研究", "券商研报", "新闻", "公告", "关系图谱"};
        } else {
            mTitles = new String[]{"综合", "数据", "券商研报", "新闻", "公告", "关系图谱"};
        }
    }

    /**
     * Affects only fragments built by later getItem calls. Pages already created keep the info
     * they were given.
     */
    public void setKMapBasicInfo(KMapBasicInfoProto.KMapBasicInfo kMapBasicInfo) {
        mKMapBasicInfo = kMapBasicInfo;
    }


    public void startSearch(String key, List<StocksBean> stockBeans, boolean isAddHistory) {
        // Ends the call, with no search and no history entry, when the key is empty or the current
        // page is not a GlobalSearchBaseFragment (a null page included).
        if (GlobalUtil.checkStringEmpty(key) || !(mCurrentPrimaryItem instanceof GlobalSearchBaseFragment)) {
            return;
        }

        // The swap happens only when there is exactly one stock bean and the key equals its
        // ticker. The key is then replaced by that bean's shortNM, and the replaced key is what
        // gets searched and saved to history.
        if (stockBeans != null && stockBeans.size() == 1) {
            if (key.equals(stockBeans.get(0).ticker)) {//如果是代码，展示名字
                key = stockBeans.get(0).shortNM;
            }
        }

        ((GlobalSearchBaseFragment) mCurrentPrimaryItem).startSearch(key);

        if (isAddHistory) {//更新搜索记录
            SearchHistoryDataManager.INSTANCE.add(key);
        }

    }

    @Override
    public GlobalSearchBaseFragment getItem(int position) {
        GlobalSearchBaseFragment globalSearchBaseFragment = null;
        // A position beyond the title array returns null, and nothing is injected.
        if (position < mTitles.length) {
            switch (mTitles[position]) {
                case "综合":
                    globalSearchBaseFragment = GlobalSearchTypeCastFragment.newInstance(mEnterState);
                    break;
                case "数据":
                    globalSearchBaseFragment = GlobalSearchDataFragment.newInstance(mEnterState);
                    break;
                case "内部研究":
                    globalSearchBaseFragment = GlobalSearchInnerStudyFragment.newInstance(mEnterState);
                    break;
                case "券商研报":
                    globalSearchBaseFragment = GlobalSearchBrokerReportFragment.newInstance(mEnterState);
                    break;
                case "新闻":
                    globalSearchBaseFragment = GlobalSearchNewsFragment.newInstance(mEnterState);
                    break;
                case "公告":
                    globalSearchBaseFragment = GlobalSearchAnnouncementFragment.newInstance(mEnterState);
                    break;
                // The relation-map page takes its arguments as a bundle. The enter state is always
                // included, and a company id only when the exist info carries one.
                case "关系图谱":
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bundle_enter_state", mEnterState);
                    if ( mMapExistInfo!= null && mMapExistInfo.hasCompanyId()) {
                        bundle.putString("bundle_company_id", String.valueOf(mMapExistInfo.getCompanyId()));
                    }
                    globalSearchBaseFragment = GlobalSearchRelationMapFragment.newInstance(bundle);
                    break;
                default:
                    break;
            }
        }

        if (globalSearchBaseFragment != null) {
            // A request manager already present on the fragment is kept. The shared ViewPager and
            // KMap info are set on every call.
            if (globalSearchBaseFragment.getRequestManager() == null) {
                globalSearchBaseFragment.setRequestManager(mRequestManager);
            }
            globalSearchBaseFragment.setViewPage(mViewPage);
            globalSearchBaseFragment.setExternalKMapBasicInfo(mKMapBasicInfo);
        }
        return globalSearchBaseFragment;
    }

    @Override
    public int getCount() {
        if (mTitles == null) {
            return 0;
        }

        // The relation-map tab is always last, so hiding it drops one from the count. For isZuHu
        // users, 7 titles give 6 tabs until a company id arrives; for others, 6 titles give 5.
        return mHasRelationMap ? mTitles.length : mTitles.length - 1;
    }

    /**
     * Indexes mTitles directly, so the position must lie within the array.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * Returns the array itself, the same titles that getItem switches on.
     */
    public String[] getTitles() {
        return mTitles;
    }

    /**
     * 设置关系图谱入口信息
     */
    public void setRelationMapExistInfo(RelationMapProto.RelationMapExistInfo mapExistInfo) {
        // Stored first, so later getItem calls build the relation-map page with this company id.
        mMapExistInfo = mapExistInfo;
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        // Needs a non-null info that carries a company id. Passing null hides the tab again.
        mHasRelationMap = mMapExistInfo != null && mapExistInfo.hasCompanyId();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                // Updates only the first relation-map fragment found. Its arguments get the
                // company id, or an empty string when there is none, and loadRealtionMap runs
                // before the loop stops.
                if (fragment instanceof GlobalSearchRelationMapFragment) {
                    GlobalSearchRelationMapFragment relationMapFragment = (GlobalSearchRelationMapFragment) fragment;
                    Bundle bundle = relationMapFragment.getArguments();
                    if (mHasRelationMap) {
                        bundle.putString("bundle_company_id", String.valueOf(mMapExistInfo.getCompanyId()));
                    } else {
                        bundle.putString("bundle_company_id", "");
                    }
                    relationMapFragment.loadRealtionMap();
                    break;
                }
            }
        }
    }
}
