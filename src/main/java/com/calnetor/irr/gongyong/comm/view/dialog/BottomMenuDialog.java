/*
 * Shows a bottom-anchored menu dialog whose entries are tabs of a TabLayout, each built from a
 * menu bean's text and top icon. setMenuList rebuilds the tabs; a tap on a tab reaches the
 * listener set through setOnItemClickListener and then closes the dialog. The cancel view only
 * closes it. The mInit flag, shared between setMenuList and onTabSelected, filters out the
 * selection that TabLayout makes by itself when the first tab is added.
 */
package com.calnetor.irr.gongyong.comm.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuDialog extends Dialog implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    private final List<BottomMenuBean> mMenuList;
    private OnItemClickListener<BottomMenuBean> mOnItemClickListener;
    private final TabLayout mTabLayout;
    /**
     * True from construction and after each setMenuList call until the first onTabSelected, which
     * is the automatic selection of the first added tab rather than a user tap.
     */
    private boolean mInit = true;

    public BottomMenuDialog(Context context) {
        super(context, R.style.bottomMenuStyle);
        setContentView(R.layout.dialog_bottom_menu);

        mTabLayout = findViewById(R.id.tabLayout);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        mTabLayout.addOnTabSelectedListener(this);

        Window window = getWindow();
        // Full screen width, bottom gravity and the slide animation are applied only when the
        // context is an Activity; otherwise the window keeps the style's defaults.
        if(window != null && context instanceof Activity) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int)ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_menu_animation);
        }

        mMenuList = new ArrayList<>();
    }

    /**
     * A null list is ignored and leaves the current tabs; any other list, even an empty one,
     * replaces them all and rearms mInit.
     */
    public void setMenuList(List<BottomMenuBean> menuList) {
        if(menuList != null) {
            mInit = true;

            mMenuList.clear();
            mMenuList.addAll(menuList);

            // Up to five entries share the width in fixed mode; from six on, for example six
            // items, the tab strip scrolls instead.
            if (mMenuList.size() <= 5) {
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }

            mTabLayout.removeAllTabs();
            for (BottomMenuBean menu : mMenuList) {
                TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bottom_menu_item, mTabLayout, false);
                item.setText(menu.getItemText());

                Drawable icon = menu.getItemDrawable();
                // icon 的宽高表示所需显示的宽高，如果不填，则会将图片的原始尺寸作为显示宽高
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                item.setCompoundDrawables(null, icon, null, null);
                // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected
                // once while mInit is still true.
                mTabLayout.addTab(mTabLayout.newTab().setCustomView(item));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<BottomMenuBean> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is wired to this listener, so a click here just closes the dialog;
        // the two tracking calls report the click.
        dismiss();
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Consumes the automatic first selection once; every later selection is a real user
        // choice.
        if(mInit) {
            mInit = false;
        } else {
            onMenuItemClick(tab);
        }
        ViewClickHookAop.trackTabLayoutSelected(this, tab);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    private void onMenuItemClick(TabLayout.Tab tab) {
        if(mOnItemClickListener != null) {
            final int position = tab.getPosition();
            // The tab position doubles as the index into mMenuList, since tabs are added in list
            // order.
            mOnItemClickListener.onItemClicked(tab.getCustomView(), mMenuList.get(position), position);
        }
        // The dialog closes after a choice whether or not a listener is set.
        dismiss();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the already selected tab, such as the first tab right after setMenuList, gets no
        // onTabSelected, so it is handled here as a click.
        onMenuItemClick(tab);
    }
}
