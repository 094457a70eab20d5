/*
 * Hosts the announcement list by placing an InformationAnnounceFragment in the activity's content
 * container. It also turns the title bar's right button into a search entry that opens the
 * announcement search route and reports the click to both analytics trackers.
 */
package com.calnetor.irr.gongyong.modules.news.personal.announce;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.news.announcement.InformationAnnounceFragment;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 公告
 */
public class AnnounceListActivity extends BaseTitleActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_fragment_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate because the fragment transaction and the title bar both
        // need the created activity and its content layout.
        init();
    }

    private void init() {
        // replace removes any fragment already in fl_contentLayout, such as one restored after
        // recreation, so only one list is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_contentLayout, new InformationAnnounceFragment())
                .commit();

        mTitleBar.setRightButtonResource(R.drawable.common_theme_ic_title_search_0);
        mTitleBar.setRightButtonVisible(true);
        RxJavaUtils.viewClick(mTitleBar.getRightButton(), v -> {
            ARouter.getInstance()
                    .build("/rrphome/information/search/announcement")
                    .withBoolean("searchType", true)
                    .navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
