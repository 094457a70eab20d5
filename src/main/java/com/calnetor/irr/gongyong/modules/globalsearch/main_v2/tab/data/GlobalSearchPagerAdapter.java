/*
 * Supplies the tab titles and page count for the global search pager. The constructor picks one of
 * two fixed title lists depending on User.INSTANCE.isZuHu() and stores the request manager, pager,
 * map info and enter state in fields. getCount leaves out the last title unless mHasRelationMap is
 * set, and getPageTitle reads straight from the same array.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.data;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.RelationMapProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.iia.servicestock_api.bean.StockBean;
import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;

import java.util.List;

public final class GlobalSearchPagerAdapter extends BaseFragmentPageAdapter {

    private String[] mTitles;
    private DataDetailManager mRequestManager;
    private ViewPager mViewPage;
    private RelationMapProto.RelationMapExistInfo mMapExistInfo;
    private KMapBasicInfoProto.KMapBasicInfo mKMapBasicInfo;
    private boolean mEnterState;
    /**
     * Starts false, and while it stays false getCount leaves out the last title, 关系图谱.
     */
    private boolean mHasRelationMap = false;

    public GlobalSearchPagerAdapter(FragmentManager fm, DataDetailManager requestManager,
                                    ViewPager viewPage, KMapBasicInfoProto.KMapBasicInfo info, boolean enterState) {
        super(fm);
        mRequestManager = requestManager;
        mViewPage = viewPage;
        mKMapBasicInfo = info;
        mEnterState = enterState;
        // When isZuHu() is true the list has eight titles, with 内部研究 placed before 券商研报; otherwise
        // it has seven. Both lists end with 关系图谱, which is the title getCount drops.
        if (User.INSTANCE.isZuHu()) {
            String[] zuHuTitles = {"综合", "线索", "数据", "内部研究", "券商研报", "新闻", "公告", "关系图谱"};
            mTitles = zuHuTitles;
        } else {
            String[] normalTitles = {"综合", "线索", "数据", "券商研报", "新闻", "公告", "关系图谱"};
            mTitles = normalTitles;
        }
    }


    public void setRelationMapExistInfo(RelationMapProto.RelationMapExistInfo info) {

    }


    public void setKMapBasicInfo(KMapBasicInfoProto.KMapBasicInfo info) {
        mKMapBasicInfo = info;
    }


    public void startSearch(String keyword, List<StockBean> stockBeanList, boolean b) {
    }


    @Override
    public int getCount() {
        if (mTitles == null) {
            return 0;
        } else {
            // Example: eight titles with mHasRelationMap false gives seven pages, so the pager
            // never asks for the last title.
            return mHasRelationMap ? mTitles.length : mTitles.length - 1;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check here, so position must be below getCount().
        return mTitles[position];
    }

    /**
     * Returns the adapter's own array rather than a copy, so a caller that changes it also changes
     * the pager titles.
     */
    public String[] getTitles() {
        return mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }
}
