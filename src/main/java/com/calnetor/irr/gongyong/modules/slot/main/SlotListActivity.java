/*
 * Hosts a two-tab pager where tab 0 holds an IndicatorListFragment and tab 1 shows monitors for
 * the current group held by DataGroupManager. Title-bar buttons lead to login, monitor editing,
 * indicator search and a popup for switching, creating or editing groups. initPage and
 * setTitleBtnVisible rebuild labels and button visibility when the page, login state or current
 * group changes. The group change arrives as a string event on the manager's bus. For ZuHu users
 * the tabs are hidden and the group name becomes a tappable centered title; for others it labels
 * the second tab, and reselecting that tab opens the popup.
 */
package com.calnetor.irr.gongyong.modules.slot.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.event.LoginEvent;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTabActivity;
import com.calnetor.baseapp.view.UnableTouchViewPage;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.slot.search.IndicatorListFragment;
import com.google.android.material.tabs.TabLayout;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SlotListActivity extends BaseTabActivity implements View.OnClickListener {
    /**
     * Created on first use in showGroupPopupWindow and reused afterwards. It stays null until the
     * user opens it while logged in.
     */
    private SwitchGroupPopupWindow mGroupPopupWindow;
    /**
     * Subscription to the manager's bus, made in initEvent and disposed in onDestroy.
     */
    private DisposableObserver<Object> mSlotChangeObserver;
    /**
     * Tab to open on the next initPage(true). It starts at 1, the monitor tab, and getInitTabIndex
     * puts it back to 1 after reading any other value.
     */
    int tab = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Registered here for onLoginEvent and unregistered in onDestroy.
        BusManager.getBus().register(this);
        // initEvent runs before initPage. It creates mSlotChangeObserver, which onDestroy
        // disposes, and wires all title-bar and tab listeners.
        initEvent();
        initPage(true);
        // Turns off touch on the pager when it is that view type, leaving page changes to the tabs
        // and setTabIndex.
        if (mVpContainer instanceof UnableTouchViewPage) {
            ((UnableTouchViewPage) mVpContainer).setTouchEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on every resume, because the left and right text depend on the manager's
        // monitor state at that moment.
        setTitleBtnVisible();
    }

    private void setTitleBtnVisible() {
        Drawable icLeft = ContextCompat.getDrawable(this, R.drawable.ic_edit_dark);
        if (icLeft != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            icLeft.setBounds(0, 0, icLeft.getMinimumWidth(), icLeft.getMinimumHeight());
            mTitleBar.getLeftTextView().setCompoundDrawables(icLeft, null, null, null);
            mTitleBar.getLeftTextView().setPadding(0,0, ScreenUtils.dp2px(10),0);
        }
        // Only the monitor tab (index 1) uses the left edit text and the right text. With no
        // monitors at all both are hidden; otherwise the edit text shows only when the current
        // group has monitors.
        if (mVpContainer.getCurrentItem() == 1) {
            if (DataGroupManager.INSTANCE.isMonitorEmpty()) {
                mTitleBar.setLeftTextVisible(false);
                mTitleBar.setRightTextVisible(false);
            } else {
                mTitleBar.setLeftTextVisible(!DataGroupManager.INSTANCE.isCurGroupMonitorEmpty());
                mTitleBar.setRightTextVisible(true);
            }
        } else {
            mTitleBar.setLeftTextVisible(false);
            mTitleBar.setRightTextVisible(false);
        }
        mTitleBar.setLeftButtonVisible(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onLoginEvent(LoginEvent event) {
        initPage(true);
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops current-group events from calling initPage once the activity is
        // going away.
        mSlotChangeObserver.dispose();
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_slot_list_main;
    }

    @Override
    protected List<String> getInitTabTitles() {
        // Two titles, matching the two positions getFragment handles; the first is a fixed literal
        // and the second a string resource.
        List<String> result = new ArrayList<>(2);
        result.add("推荐");
        result.add(getString(R.string.my_monitor_panel));
        return result;
    }

    @Override
    protected Fragment getFragment(int position) {
        Fragment curFragment = null;
        switch (position) {
            case 0:
                curFragment = IndicatorListFragment.newInstance(101, null);
                break;
            case 1:
                curFragment = SlotMonitorListFragment.newInstance();
                break;
            // Any position other than 0 or 1 yields null.
            default:
        }
        return curFragment;
    }

    private void initEvent() {
        // Bus events are moved from an IO thread to the main thread and end with the activity's
        // lifecycle.
        mSlotChangeObserver = DataGroupManager.INSTANCE.getBus()
                .compose(RxJavaUtils.observableIoToMain())
                .compose(this.bindToLifecycle())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object object) {
                        // Only the current-group change string is acted on; every other event
                        // object is ignored.
                        if ("EVENT_DATA_GROUP_MANAGER_CUR_GROUP_CHANGED".equals(object)) {
                            // Posting to the title bar defers the rebuild to a later main-thread
                            // message. Passing false keeps the tab the user is on while the labels
                            // get the new group name.
                            mTitleBar.post(() -> initPage(false));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        mTitleBar.setLeftTextClickListener(view -> {
            // Left text: users who are not logged in go to the login route. Logged-in users go to
            // monitor editing only when the current group has monitors; otherwise they get an
            // empty-list toast.
            if (!User.INSTANCE.isLogin()) {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation();
            } else {
                List<DataSlotBean> slotList = DataGroupManager.INSTANCE.getCurGroupSlotList();
                if (slotList == null || slotList.isEmpty()) {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "监控列表为空");
                } else {
                    ARouter.getInstance().build("/rrphome/data/monitor/edit")
                            .navigation();
                }
            }
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


        mTitleBar.setLeftButtonClickListener(view -> {
            finish();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mTitleBar.setRightButtonResource(R.drawable.common_theme_ic_title_search_0);
        mTitleBar.setRightButtonClickListener(view -> {
            ARouter.getInstance()
                    .build("/rrphome/data/indicator/search")
                    .navigation();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Tapping the title, which is the group label for ZuHu users, opens the group popup.
        mTitleBar.setTitleClickListener(view -> {
            showGroupPopupWindow();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both pages show the right search button, and then the left and right text
                // visibility is recomputed for the new page.
                if (position == 0 || position == 1) {
                    mTitleBar.setRightButtonVisible(true);
                }
                setTitleBtnVisible();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewClickHookAop.trackTabLayoutSelected(this, tab);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the monitor tab, whose label holds the group name, opens the group
                // popup; reselecting tab 0 does nothing.
                if (tab != null && tab.getPosition() == 1) {
                    showGroupPopupWindow();
                }
            }
        });
    }

    private void initPage(boolean showFirstTabList) {
        // The down arrow marks whichever view carries the group name as the tap target for
        // switching groups.
        Drawable icArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_gray);
        icArrow.setBounds(0, 0, icArrow.getMinimumWidth(), icArrow.getMinimumHeight());
        // ZuHu users get no tabs. The title view is shown, centered in its RelativeLayout parent
        // and made clickable. It carries the group name, or a fixed default label when the manager
        // has no current group.
        if (User.INSTANCE.isZuHu()) {
            setTabVisible(false);
            TextView titleTextView = mTitleBar.getTitleTextView();
            titleTextView.setFocusable(false);
            titleTextView.setClickable(true);
            titleTextView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleTextView.setLayoutParams(layoutParams);
            titleTextView.setCompoundDrawables(null, null, icArrow, null);
            if (DataGroupManager.INSTANCE.getCurrentGroupBean() != null) {
                titleTextView.setText(DataGroupManager.INSTANCE.getCurrentGroupBean().getName());
            } else {
                titleTextView.setText("默认分组");
            }
            // onCreate and the login event pass true; a group change keeps the current tab.
            if (showFirstTabList) {
                setTabIndex(getInitTabIndex(), false);
            }
        } else {
            // Other users keep the tabs. The title is emptied and made INVISIBLE, which keeps its
            // space, and the group name with its arrow moves to the second tab's label.
            setTabVisible(true);
            mTitleBar.setTitleText("");
            mTitleBar.getTitleTextView().setClickable(false);
            mTitleBar.getTitleTextView().setVisibility(View.INVISIBLE);
            TextView tabView = getTabTextView(1);
            if (tabView != null) {
                tabView.setCompoundDrawablePadding(ScreenUtils.dp2px(8));
                tabView.setCompoundDrawables(null, null, icArrow, null);
                if (DataGroupManager.INSTANCE.getCurrentGroupBean() != null) {
                    tabView.setText(DataGroupManager.INSTANCE.getCurrentGroupBean().getName());
                } else {
                    tabView.setText("默认分组");
                }
            }
            if (showFirstTabList) {
                setTabIndex(getInitTabIndex(), false);
            }
        }
        // Called last so button visibility matches the tab that setTabIndex may just have
        // selected.
        setTitleBtnVisible();
    }

    // returns the pending tab once, then falls back to tab 1
    private int getInitTabIndex(){
        // With tab at 0, the first call returns 0 and resets tab to 1, so later calls return 1.
        int curTab = tab;
        if (tab != 1){
            tab = 1;
        }
        return curTab;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Edit and create rows of the popup. The popup is dismissed before routing so it is not
        // left open when the user returns.
        if (i == R.id.ll_stockgroup_edit) {
            mGroupPopupWindow.dismiss();
            ARouter.getInstance().build("/rrphome/data/group/edit").navigation();
        } else if (i == R.id.ll_stockgroup_new) {
            mGroupPopupWindow.dismiss();
            // Same create route and mode as the group edit screen's footer, but without a request
            // code.
            ARouter.getInstance()
                    .build("/rrphome/data/group/create")
                    .withString("bundle_group_type", "create")
                    .navigation();
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showGroupPopupWindow() {
        if (!User.INSTANCE.isLogin()) {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation();
        } else {
            // The popup is built and wired once; later calls reuse it and only refresh its list.
            if (mGroupPopupWindow == null) {
                mGroupPopupWindow = new SwitchGroupPopupWindow(this, getWindow());
                mGroupPopupWindow.setOnCreateClickListener(this);
                mGroupPopupWindow.setOnEditClickListener(this);
                mGroupPopupWindow.setOnItemClickListener((adapterView, view, i, l) -> {
                    // Position i indexes the manager's group list directly, the same list handed
                    // to the popup by setGroupList below.
                    DataGroupBean group = DataGroupManager.INSTANCE.getGroupBeans().get(i);
                    DataGroupBean curGroup = DataGroupManager.INSTANCE.getCurrentGroupBean();
                    // The current group is switched only when the picked group differs from it.
                    // With no current group, the picked group is set.
                    if (group != null && (curGroup == null || curGroup.getId() != group.getId())) {
                        DataGroupManager.INSTANCE.setCurrentGroup(group.getId());
                    }
                    ViewClickHookAop.trackListView(adapterView, view, i);
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                });
            }
            // The list is reset on every show, so groups created or deleted since the last show
            // appear.
            mGroupPopupWindow.setGroupList(DataGroupManager.INSTANCE.getGroupBeans());
            mGroupPopupWindow.showBottom(mTitleBar);
        }
    }
}
