/*
 * Shows the locally recorded tracking events in three tabs. A toolbar acts as the action bar, and
 * a ViewPager is fed by TrackPageAdapter, whose page titles become the tab labels through
 * setupWithViewPager. The home button closes the screen, and every menu result is reported to the
 * click-tracking agent before it is returned.
 */
package com.calnetor.common.tracking.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calnetor.common.tracking.R;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 记录列表
 */
public class TrackListActivity extends AppCompatActivity {

    /**
     * Created with the activity, so each instance queries the records again when its pages are
     * built.
     */
    private final TrackPageAdapter mPageAdapter = new TrackPageAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_activity_list);

        // 支持androidx的action bar
        setSupportActionBar(findViewById(R.id.toolbar));

        CustomViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(mPageAdapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Tabs take their labels from the adapter's getPageTitle and stay in sync with swipes.
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the list instead of navigating to a parent.
            case android.R.id.home:
                finish();
                VdsAgent.handleClickResult(true);
                return true;
            default:
                // Any other item defers to the default handling, and its result is reported
                // unchanged.
                boolean handled = super.onOptionsItemSelected(item);
                VdsAgent.handleClickResult(handled);
                return handled;
        }
    }
}
