/*
 * Connects the host activity's five MenuTabItemLayout views to the EAppMenuTab values and tracks
 * which one is highlighted. Three parallel arrays, tabResIds, menuTabs and tabRl, are indexed by
 * position, and that position must equal the tab's getIndex, because defaultClick uses the index
 * directly. Both a programmatic selection through defaultClick and a user tap through itemCallBack
 * highlight one item, reset the other four, and pass that tab and its intent to the
 * ActivityCallBack.
 */
package com.calnetor.irr.gongyong.modules.launch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.utils.AnimatorUtil;

class MenuTab implements MenuTabItemLayout.ITabItemCallBack {

    /**
     * Both the highlighted and the normal text colors are resolved once from application resources
     * when MenuTab is built.
     */
    private int mClickTxtColor = BaseApp.getInstance().getResources().getColor(R.color.color_B1);
    private int mNormalTxtColor = BaseApp.getInstance().getResources().getColor(R.color.color_H8);
    private Activity context;
    private ActivityCallBack callback;
    private int[] tabResIds = new int[]{
            R.id.r_menu_0,
            R.id.r_menu_1,
            R.id.r_menu_2,
            R.id.r_menu_3,
            R.id.r_menu_4
    };
    private EAppMenuTab[] menuTabs = new EAppMenuTab[] {
            EAppMenuTab.SEARCH,
            EAppMenuTab.SELF_STOCK,
            EAppMenuTab.NEWS_INFO,
            EAppMenuTab.DATA,
            EAppMenuTab.MINE
    };
    /**
     * Filled in init. Its length follows tabResIds, so adding a tab means extending all three
     * arrays and the id arrays in init together.
     */
    private MenuTabItemLayout[] tabRl = new MenuTabItemLayout[tabResIds.length];

    /**
     * The item views are found with findViewById, so the activity's content view must already be
     * set.
     */
    MenuTab(Activity context) {
        this.context = context;
        init();
    }

    private void init() {
        int[] imgIds = new int[]{
                R.id.i_menu_0,
                R.id.i_menu_1,
                R.id.i_menu_2,
                R.id.i_menu_3,
                R.id.i_menu_4
        };
        int[] txtIds = new int[]{
                R.id.t_menu_0,
                R.id.t_menu_1,
                R.id.t_menu_2,
                R.id.t_menu_3,
                R.id.t_menu_4
        };
        for (int i = 0; i < tabResIds.length; i++) {
            tabRl[i] = ((MenuTabItemLayout) context.findViewById(tabResIds[i]));
            tabRl[i].setTabImage((ImageView) context.findViewById(imgIds[i]));
            tabRl[i].setTabText((TextView) context.findViewById(txtIds[i]));
            // Each item reports taps back here and carries its EAppMenuTab, so that getIntent can
            // pick the activity class.
            tabRl[i].setItemCallBack(this);
            tabRl[i].setEAppMenuTab(menuTabs[i]);
        }
    }

    void defaultClick(EAppMenuTab menuTab) {
        if (menuTab != null) {
            int defaultClick = menuTab.getIndex();
            // A null tab or an index outside 0 to 4 changes nothing and starts no activity. For
            // DATA, index 3, item 3 gets its hover icon and click color, the rest are reset, and
            // the callback receives DATA with its intent.
            if (defaultClick >= 0 && defaultClick < tabResIds.length) {
                for (int i = 0; i < tabResIds.length; i++) {
                    if (i == defaultClick) {
                        tabRl[i].getTabImage().setImageResource(menuTabs[i].getImgsHover());
                        // Marking the item as clicked makes its onClick ignore further taps until
                        // another tab is chosen.
                        tabRl[i].setClick(true);
                        tabRl[i].getTabText().setTextColor(mClickTxtColor);
                        callback.activityCallBack(tabRl[i].getEAppMenuTab(), tabRl[i].getIntent());
                    } else {
                        tabRl[i].getTabImage().setImageResource(menuTabs[i].getImgsNormal());
                        tabRl[i].setClick(false);
                        tabRl[i].getTabText().setTextColor(mNormalTxtColor);
                    }
                }
            }
        }
    }

    @Override
    public void itemCallBack(View view) {
        for (int i = 0; i < tabResIds.length; i++) {
            // The listener is registered on the item itself, so the view passed here is the tapped
            // item, matched by its id.
            if (tabResIds[i] == view.getId()) {
                tabRl[i].getTabImage().setImageResource(menuTabs[i].getImgsHover());
                tabRl[i].setClick(true);
                tabRl[i].getTabText().setTextColor(mClickTxtColor);
                // Unlike defaultClick, a tap also plays the jelly animation on the icon and sends
                // an analytics event chosen by position.
                AnimatorUtil.jelly(tabRl[i].getTabImage());
                callback.activityCallBack(tabRl[i].getEAppMenuTab(), tabRl[i].getIntent());
                if (i == 0) {
                    UmengAnalyticsHelper.sendUmengCountEventV3(context, UmengAnalyticsHelper.UmengAnalyticsType.kV3BarInfoClick);
                } else if (i == 1) {
                    UmengAnalyticsHelper.sendUmengCountEventV3(context, UmengAnalyticsHelper.UmengAnalyticsType.kV3BarStockClick);
                } else if (i == 2) {
                    // 资讯 tab 不发送统计事件
                } else if (i == 3) {
                    UmengAnalyticsHelper.sendUmengCountEventV3(context, UmengAnalyticsHelper.UmengAnalyticsType.kV3BarDataClick);
                } else {
                    UmengAnalyticsHelper.sendUmengCountEventV3(context, UmengAnalyticsHelper.UmengAnalyticsType.kV3BarMineClick);
                }
            } else {
                tabRl[i].getTabImage().setImageResource(menuTabs[i].getImgsNormal());
                tabRl[i].setClick(false);
                tabRl[i].getTabText().setTextColor(mNormalTxtColor);
            }
        }
    }

    public ActivityCallBack getCallback() {
        return callback;
    }

    public void setCallback(ActivityCallBack callback) {
        this.callback = callback;
    }


    /**
     * Implemented by MenuIrrActivity to start the chosen tab's activity inside its group.
     */
    interface ActivityCallBack {
        void activityCallBack(EAppMenuTab clazz, Intent intent);
    }

}
