/*
 * Hosts three tabs, each a TrackListFragment for one track type. The ViewPager gets the pager
 * adapter, and TabLayout takes its tab count and titles from that adapter. The toolbar's back
 * button closes the screen.
 */
package com.calnetor.common.tracking.ui.track;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.common.tracking.R;
import com.google.android.material.tabs.TabLayout;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TrackPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_activity_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Finishes first and then reports the click to both click trackers.
        toolbar.setNavigationOnClickListener(v1 -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        InnerPagerAdapter adapter = new InnerPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With three pages, a limit of 2 on either side keeps every tab's fragment alive, so
        // switching tabs does not recreate them and reload their lists.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page reaches RESUMED. Other
     * pages stop at STARTED, so TrackListFragment.onResume fires only for the visible tab.
     */
    public static class InnerPagerAdapter extends FragmentPagerAdapter {

        public InnerPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * For example, position 2 creates a fragment for type 3.
         */
        @NonNull
        @Override
        public Fragment getItem(int position) {
            // track types start at 1
            return TrackListFragment.newInstance(position + 1);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 to 2 each have a fixed title; any other position falls back to the
            // superclass default.
            switch (position) {
                case 0:
                    return "页面时长";
                case 1:
                    return "点击事件";
                case 2:
                    return "页面曝光";
            }
            return super.getPageTitle(position);
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of titled positions in getPageTitle.
            return 3;
        }
    }
}
