/*
 * Opens the works of one media company in tabs. ARouter fills the start tab, the page title and
 * the company info from the intent, and the title bar shows the title. A TabWrapper built on the
 * content layout's root view holds one MediaWorksDetailFragment per kind and starts on the tab at
 * mIndex.
 */
package com.calnetor.iia.search.main.typecast.blocklist.media.works.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.base.BaseTabWrapper;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;

import java.util.Arrays;
import java.util.List;

/**
 * A media company's works, one tab a kind (movies, series, programmes), opened on the tab of the
 * kind its result row was; each tab is a {@link MediaWorksDetailFragment}.
 */
public class MediaWorksDetailActivity extends BaseTitleActivity {

    @Autowired(name = "index")
    int mIndex;
    @Autowired(name = "title")
    String mTitle;
    @Autowired(name = "basicInfo")
    ComplexSearchBean.KMapBasicInfo mKMapBasicInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so mTitle and mIndex hold the intent's values by the time they are
        // read below.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setTitleStr(mTitle);
        TabWrapper wrapper = new TabWrapper(this, getSupportFragmentManager(), getRootView());
        // false jumps straight to the tab without the scroll animation.
        wrapper.getViewPager().setCurrentItem(mIndex, false);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_tab_viewpage;
    }

    static class TabWrapper extends BaseTabWrapper {

        /** The kinds, in the order of the result row's index. */
        private static final String[] TYPES = {"movie", "series", "program"};

        TabWrapper(Context context, FragmentManager fragmentManager, View rootView) {
            super(context, fragmentManager, rootView);
        }

        @Override
        protected List<String> getTitleList() {
            // Titles for movies, series and variety shows, in the same order as TYPES, so tab i
            // loads TYPES[i].
            return Arrays.asList("电影", "电视剧", "综艺");
        }

        @Override
        protected Fragment getFragment(int position) {
            // position indexes TYPES directly, so the title list and TYPES must stay the same
            // length.
            return MediaWorksDetailFragment.newInstance(TYPES[position]);
        }
    }
}
