/*
 * Sets up the self-stock title bar: a centred, clickable group title, an edit button on the left
 * and a search button on the right. While the page is visible it listens on the event bus for
 * current-group changes. It then shows the group name and enables the edit button only when that
 * group has stocks. Tapping the title opens the group popup for logged-in users and the login
 * route otherwise. applySkin sets the button icons and places the skin's down-arrow beside the
 * title.
 */
package com.calnetor.irr.selfstock.main;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.common_view.widget.textview.MarqueeTextView;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockCurGroupChangedEvent;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.main.group.StockGroupPopupWindow;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class TitleBarWrapper {
    private final View mRootView;
    private final DYTitleBar mTitleBar;
    /**
     * Created on the first title tap by a logged-in user and reused on later taps.
     */
    private StockGroupPopupWindow mGroupPopup;

    /**
     * Filled by ARouter's inject in the constructor. refreshUiView returns early while it is null.
     */
    @Autowired
    ISelfStockService mSelfStockService;

    TitleBarWrapper(View parent) {
        mRootView = parent;

        ARouter.getInstance().inject(this);
        mTitleBar = parent.findViewById(R.id.common_title_bar);
        if (mTitleBar != null) {
            // The width wraps the text and the height fills the bar, so centring in the parent
            // places the title in the middle of the bar.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            MarqueeTextView titleTextView = mTitleBar.getTitleTextView();
            if (titleTextView != null) {
                titleTextView.setLayoutParams(layoutParams);
                titleTextView.setGravity(Gravity.CENTER);
                // Turning off focus-in-touch and text selection makes a single tap register as a
                // click instead of a text selection.
                titleTextView.setFocusableInTouchMode(false);
                titleTextView.setTextIsSelectable(false);
                titleTextView.setOnClickListener(this::onTitleClicked);
            }

            TextView leftButton = mTitleBar.getLeftButton();
            if (leftButton != null) {
                leftButton.setOnClickListener(v -> {
                    ARouter.getInstance().build("/rrphome/stock/stock_pool_edit")
                            .navigation();
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            TextView rightButton = mTitleBar.getRightButton();
            if (rightButton != null) {
                rightButton.setOnClickListener(v -> {
                    // The search page opens in the dark theme with the AI scan option turned on.
                    ARouter.getInstance().build("/selfstock/search")
                            .withString("themeColor", EThemeColor.DARK.name())
                            .withBoolean("hasAiScan", true)
                            .navigation();
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

            }
        }
    }

    public void onVisible() {
        // Registering here and unregistering in onInVisible limits group-change events to the
        // visible period. The immediate refresh catches any change made while the wrapper was
        // unregistered.
        BusManager.getBus().register(this);
        refreshUiView();
    }

    public void onInVisible() {
        BusManager.getBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onStockGroupChanged(final SelfStockCurGroupChangedEvent event) {
        refreshUiView();
    }

    private void refreshUiView() {
        if (mSelfStockService == null || mTitleBar == null) {
            return;
        }

        SelfStockGroupBean curGroup = mSelfStockService.getCurGroup();
        if (curGroup != null) {
            mTitleBar.setTitleText(curGroup.getGroupName());
            List<StockBean> stockBeanList = mSelfStockService.getSelfStockBeans(curGroup.getGroupId());

            // the edit button is only usable when the group has stocks
            TextView leftBtn = mTitleBar.getLeftButton();
            if (leftBtn != null) {
                // A null or empty list disables the button and dims it to 40 percent opacity. Any
                // stock in the group restores full opacity and enables it.
                if (stockBeanList != null && !stockBeanList.isEmpty()) {
                    leftBtn.setAlpha(1.0f);
                    leftBtn.setEnabled(true);
                } else {
                    leftBtn.setAlpha(0.4f);
                    leftBtn.setEnabled(false);
                }
            }
        } else {
            // With no current group the title is blanked, and the edit button keeps its previous
            // state.
            mTitleBar.setTitleText("");
        }
    }

    private void onTitleClicked(View anchor) {
        if(User.INSTANCE.isLogin()) {
            if (mGroupPopup == null) {
                mGroupPopup = new StockGroupPopupWindow(anchor.getContext());
            }
            // The popup is anchored to the page's status bar view, not to the tapped title.
            mGroupPopup.show(mRootView.findViewById(R.id.status_bar));
        }else{
            ARouter.getInstance().build("/dycloud/mobile/input").navigation();
        }
        ViewClickHookAop.trackViewOnClick(anchor);
        SensorsDataAutoTrackHelper.trackViewOnClick(anchor);
    }

    void applySkin() {
        // Requires the title bar view to be present in the layout.
        mTitleBar.setLeftButtonResource(R.drawable.common_ic_theme_edit);
        mTitleBar.setRightButtonResource(R.drawable.common_theme_ic_title_search_0);

        Drawable rightDrawable = SkinColorUtils.getSkinDrawable(mTitleBar.getContext(), "common_ic_arrow_down_white");
        if(rightDrawable != null) {
            // A drawable given to setCompoundDrawables needs its bounds set, here to its minimum
            // size, or it is drawn with no size.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            if (mTitleBar.getTitleTextView() != null) {
                mTitleBar.getTitleTextView().setCompoundDrawables(null, null, rightDrawable, null);
            }
        }
    }
}
