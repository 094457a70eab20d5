/*
 * Shows the current self-stock group's information in four tabs and puts the group name in the
 * title bar. The title is refreshed on every resume and on each SelfStockCurGroupChangedEvent. The
 * activity registers with the bus in onCreate and unregisters in onDestroy. Tapping the title
 * opens the group picker popup for logged-in users and routes logged-out users to another page.
 * TabWrapper maps each tab position to its fragment, and the injected mTab picks the tab shown
 * first.
 */
package com.calnetor.irr.gongyong.modules.selfstock;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.base.BaseTabWrapper;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.selfstock.view.event.SelfStockEventPageFragment;
import com.calnetor.irr.gongyong.modules.selfstock.view.yanbao.SelfStockYanBaoPageFragment;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockCurGroupChangedEvent;
import com.calnetor.irr.selfstock.information.announcement.SelfStockAnnouncementFragment;
import com.calnetor.irr.selfstock.information.news.SelfStockNewsFragment;
import com.calnetor.irr.selfstock.main.group.StockGroupPopupWindow;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import skin.support.annotation.Skinable;

@Skinable
public class SelfStockInformationActivity extends BaseTitleActivity {

    @Autowired
    ISelfStockService mSelfStockService;
    private StockGroupPopupWindow mGroupPopWindow;
    private TabWrapper mWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateSkinStatusBar();
        getWindow().getDecorView().setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"));

        // Must run before init(), because init() reads mTab and refresh() reads mSelfStockService,
        // and both are filled by this injection.
        ARouter.getInstance().inject(this);
        // Registered before any event can arrive, and paired with the unregister in onDestroy so
        // the bus drops this activity once it is gone.
        BusManager.getBus().register(this);
        init();
        initEvent();
    }

    @Override
    protected void onResume() {
        // Re-reads the current group on every return to the screen, so a group switched on another
        // page shows in the title.
        refresh();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.gongyong_activity_selfstock_information;
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onGroupChanged(SelfStockCurGroupChangedEvent event) {
        refresh();
    }

    private void init() {
        // The title is made non-focusable and centred in its RelativeLayout parent with
        // wrap-content size, so the dropdown arrow sits right beside the text.
        TextView mTvGroupName = mTitleBar.getTitleTextView();
        mTvGroupName.setFocusable(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTvGroupName.setLayoutParams(params);
        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back);
        // The skin arrow needs explicit bounds because setCompoundDrawables draws a drawable at
        // its own bounds. If the skin has no such drawable, the title shows without an arrow.
        Drawable skinDrawable = SkinColorUtils.getSkinDrawable(mTitleBar.getContext(), "common_ic_arrow_down_white");
        if (skinDrawable != null) {
            skinDrawable.setBounds(0, 0, skinDrawable.getMinimumWidth(), skinDrawable.getMinimumHeight());
            mTitleBar.getTitleTextView().setCompoundDrawables(null, null, skinDrawable, null);
        }
        // The wrapper is built only once, even if init() were called again.
        if (mWrapper == null) {
            mWrapper = new TabWrapper(this, this.getSupportFragmentManager(), getRootView());
        }

        if (mWrapper.getViewPager() != null) {
            // Opens on the tab passed under the TAB key. For example, tab=3 shows the fourth tab,
            // and the default 0 shows the first.
            mWrapper.getViewPager().setCurrentItem(mTab);
        }
    }

    private void initEvent() {
        mTitleBar.setTitleClickListener(v -> {
            showStockGroups();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void refresh() {
        // If nothing was injected, the title keeps its current text. A null current group clears
        // the title to an empty string.
        if (mSelfStockService != null) {
            SelfStockGroupBean grpBean = mSelfStockService.getCurGroup();
            if (grpBean != null) {
                mTitleBar.setTitleText(grpBean.getGroupName());
            } else {
                mTitleBar.setTitleText("");
            }
        }
    }

    private void showStockGroups() {
        // A user who is not logged in is routed to "/dycloud/mobile/input" instead of seeing the
        // group list.
        if (!User.INSTANCE.isLogin()) {
            ARouter.getInstance()
                    .build("/dycloud/mobile/input")
                    .navigation();
            return;
        }
        // The popup is created lazily, reused on later taps, and anchored to v_top_view.
        if (mGroupPopWindow == null) {
            mGroupPopWindow = new StockGroupPopupWindow(this);
        }
        mGroupPopWindow.show(findViewById(R.id.v_top_view));
    }

    /**
     * Route extra key for mTab.
     */
    public static final String TAB = "tab";
    @Autowired(name = TAB)
    int mTab = 0;

    /**
     * Supplies the tab titles and the fragment for each position to BaseTabWrapper.
     */
    static class TabWrapper extends BaseTabWrapper {
        TabWrapper(Context context, FragmentManager fm, View rootView) {
            super(context, fm, rootView);
        }

        @Override
        protected List<String> getTitleList() {
            // The order of these titles must match the positions in getFragment. Index 0 pairs
            // with the news fragment and index 3 with the YanBao page.
            return new ArrayList<>(Arrays.asList("信息", "公告", "公告事件", "研报"));
        }

        @Override
        protected Fragment getFragment(int position) {
            switch (position) {
                case 0:
                    return SelfStockNewsFragment.newInstance();

                case 1:
                    return SelfStockAnnouncementFragment.newInstance();

                case 2:
                    return SelfStockEventPageFragment.newInstance();

                case 3:
                    return SelfStockYanBaoPageFragment.newInstance();

                // Positions outside 0–3 have no page and return null.
                default:
                    return null;
            }
        }
    }
}
