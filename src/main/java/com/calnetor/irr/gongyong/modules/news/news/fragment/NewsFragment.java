/*
 * Hosts the news tabs as a ViewPager filled by NewsPagerAdapter on the child fragment manager. The
 * pager is linked to a TabLayout whose tab views are restyled to equal widths. Activity results
 * received here are passed on to every child fragment. setNeedReset and setCurrentTab let the host
 * change the page. On detach, the private child fragment manager field is cleared by reflection.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.modules.news.news.adapter.NewsPagerAdapter;

import java.lang.reflect.Field;
import java.util.List;

/**新資訊在用的fragment*/
public class NewsFragment extends BaseFragment {
    private NewsPagerAdapter mPagerAdapter;
    @BindView(R.id.tl_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.fl_news_container)
    ViewPager mVpContainer;

    public void setNeedReset(boolean mNeedReset) {
        // Jumps to the first page without animation and marks the adapter's pages 1 and 3 for
        // reset, so both must be NewsBaseFragment instances. mVpContainer and mPagerAdapter are
        // used unchecked, so init must already have run.
        if (mNeedReset){//若需要reset
            mVpContainer.setCurrentItem(0,false);
            ((NewsBaseFragment)mPagerAdapter.getItem(1)).setNeedReset(true);
            ((NewsBaseFragment)mPagerAdapter.getItem(3)).setNeedReset(true);

        }

    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_news;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();

    }


    private void init() {
        // Reuses this fragment's existing adapter, so a re-created view is given the same adapter
        // instance.
        if (mPagerAdapter ==null){
            mPagerAdapter = new NewsPagerAdapter(getChildFragmentManager(),getActivity());
        }
        mVpContainer.setAdapter(mPagerAdapter);
        mVpContainer.setOffscreenPageLimit(4);//<>设置预加载的子页
        mTabLayout.setupWithViewPager(mVpContainer);//<>通过tablayout与ViewPager的定义,获得底部条的状态变化

        try {
            // Takes TabLayout's tab strip, its single child view; on failure the
            // error is only printed and the tabs keep their default layout.
            LinearLayout ll_tab = (LinearLayout)mTabLayout.getChildAt(0);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View childView = ll_tab.getChildAt(i);
                childView.setPadding(0, 0, 0, 0);
                // A width of 0 with weight 1 gives each tab an equal share of the strip. Padding
                // is cleared just above, so the 25dp start and end margins alone space the tabs.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                layoutParams.setMarginStart(BaseApp.getInstance().dip2px(25));
                layoutParams.setMarginEnd(BaseApp.getInstance().dip2px(25));
                childView.setLayoutParams(layoutParams);
                childView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Runs after the normal detach and nulls the mChildFragmentManager field declared on
            // androidx Fragment, found by name. If the field is missing or cannot be set, the
            // error is rethrown unchecked.
            Field mChildFragmentManager = androidx.fragment.app.Fragment.class.getDeclaredField("mChildFragmentManager");
            mChildFragmentManager.setAccessible(true);
            mChildFragmentManager.set(this, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Every child receives the same request code, so each child has to ignore codes that are not
     * its own.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //将结果分发给所有子fragment
        List<androidx.fragment.app.Fragment> fragmentList = getChildFragmentManager().getFragments();
        for (androidx.fragment.app.Fragment item : fragmentList) {
            item.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setCurrentTab(int tabIndex) {
        // Ignored until the adapter exists, and for indexes at or beyond the page count. The page
        // changes at once, with no scroll animation.
        if(mPagerAdapter != null && tabIndex < mPagerAdapter.getCount()) {
            mVpContainer.setCurrentItem(tabIndex,false);
        }
    }
}
