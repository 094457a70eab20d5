/*
 * Shows a screen with a collapsing app bar over a single tab page that holds the event stock list
 * fragment, with the tab strip hidden. onCreate runs the base setup first, then wires the app bar,
 * then builds the tab wrapper from the activity's fragment manager and root view. As the app bar
 * collapses, an offset listener fades a backing view to white. Once collapse passes 85 percent,
 * the listener shows the title, the divider and a dark back arrow and switches the status bar
 * style. The back arrow closes the activity.
 */
package com.calnetor.iia.announce.financialreport.event;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.financialreport.event.stock.EventFinanceStockFragment;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.base.BaseTabWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class AnnounceEventFinanceActivity extends BaseActivity {
    private TabWrapper mTabWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBarLayout();
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.announce_announceeventfinance_activity;
    }

    protected void init() {
        mTabWrapper = new TabWrapper(this, getSupportFragmentManager(), getRootView());
        // The title list has one entry, so the strip is hidden and the page shows as a plain
        // fragment.
        mTabWrapper.getDYTabLayout().setVisibility(View.GONE);
    }


    static class TabWrapper extends BaseTabWrapper {
        TabWrapper(Context context, FragmentManager fragmentManager, View rootView) {
            super(context, fragmentManager, rootView);
        }

        @Override
        protected List<String> getTitleList() {
            List<String> titleId = new ArrayList<>();
            titleId.add("事件个股");
            return titleId;
        }

        @Override
        protected Fragment getFragment(int position) {
            // The position is ignored, and a new fragment is created for any position; with one
            // title only position 0 is requested.
            return EventFinanceStockFragment.newInstance();
        }
    }

    /**
     * 在此方法中调用后不需要初始化沉浸式状态栏
     */
    protected void initAppBarLayout() {
        StatusBarUtils.translucentStatusBar(this, true);
        AppBarLayout appBarLayout = AnnounceEventFinanceActivity.this.findViewById(R.id.app_bar);
        View viewConvert = AnnounceEventFinanceActivity.this.findViewById(R.id.view_convert);
        View viewDivider = AnnounceEventFinanceActivity.this.findViewById(R.id.view_divider);
        ImageView ivBack = AnnounceEventFinanceActivity.this.findViewById(R.id.iv_back);
        TextView tvTitle = AnnounceEventFinanceActivity.this.findViewById(R.id.tv_title);
        appBarLayout.addOnOffsetChangedListener((app, verticalOffset) -> {
            // rate is the collapsed fraction of the app bar, 0 when expanded and 1 when fully
            // collapsed. For example, a range of 200 and an offset of -180 give 0.9, so alpha is
            // (int) 229.5 = 229 and the collapsed branch runs.
            float rate = Math.abs(verticalOffset) * 1.f / app.getTotalScrollRange();
            int alpha = (int) (255 * rate);

            //颜色改变透明度
            viewConvert.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            // At exactly 0.85 the expanded branch still runs. Each branch sets the title, back
            // icon, status bar style and divider together, so they always change as a group.
            if (rate > 0.85f) {
                tvTitle.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.drawable.ic_arrow_left_black);
                StatusBarStyleUtils.setStatusBarStyleToLight(AnnounceEventFinanceActivity.this);
                viewDivider.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
                ivBack.setImageResource(R.drawable.common_theme_ic_nav_back);
                StatusBarStyleUtils.setStatusBarStyleToDark(AnnounceEventFinanceActivity.this);
                viewDivider.setVisibility(View.GONE);
            }

        });
        RxJavaUtils.viewClick(ivBack, click -> {
            AnnounceEventFinanceActivity.this.finish();
            ViewClickHookAop.trackViewOnClick(click);
            SensorsDataAutoTrackHelper.trackViewOnClick(click);
        });
    }
}
