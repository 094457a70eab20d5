/*
 * Defines the five bottom-menu tabs, each with a position index, a display label, normal and
 * highlighted icon resources, and two activity classes. MenuTabItemLayout picks the second class
 * when the current user reports isZuHu. MenuTab uses the index as a position in its own
 * five-element arrays, so the indexes here must stay 0 to 4 and follow that order.
 */
package com.calnetor.irr.gongyong.modules.launch;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.modules.home.activity.HomeSearchActivity;
import com.calnetor.irr.gongyong.modules.mine.activity.MineActivity;
import com.calnetor.irr.gongyong.modules.news.InformationActivity;
import com.calnetor.irr.gongyong.modules.news.personal.news.NewsTabActivity;
import com.calnetor.irr.gongyong.modules.selfstock.view.SelfStockActivity;
import com.calnetor.irr.gongyong.modules.slot.main.SlotListActivity;

public enum EAppMenuTab {
    SEARCH(0, "首页", R.drawable.ic_home_page_normal, R.drawable.ic_home_page_hover,
            HomeSearchActivity.class, HomeSearchActivity.class),
    SELF_STOCK(1, "自选股", R.drawable.ic_home_optional_normal, R.drawable.ic_home_optional_hover,
            SelfStockActivity.class, SelfStockActivity.class),
    /**
     * The only tab whose two classes differ: NewsTabActivity by default and InformationActivity
     * for the isZuHu case.
     */
    NEWS_INFO(2, "资讯", R.drawable.ic_home_news_normal, R.drawable.ic_home_news_hover,
            NewsTabActivity.class, InformationActivity.class),
    DATA(3, "数据", R.drawable.ic_home_data_normal, R.drawable.ic_home_data_hover,
            SlotListActivity.class, SlotListActivity.class),
    MINE(4, "个人中心", R.drawable.ic_home_mine_normal, R.drawable.ic_home_mine_hover,
            MineActivity.class, MineActivity.class);

    private int index = 0;
    private String name = "";
    private int imgsNormal;
    private int imgsHover;
    private Class<? extends BaseActivity> activityClass;
    /**
     * Returned by getActivityZhuHuClass; for every tab except NEWS_INFO it equals activityClass.
     */
    private Class<? extends BaseActivity> activityZhuHuClass;

    EAppMenuTab(int index, String name, int imgsNormal, int imgsHover,
                Class<? extends BaseActivity> activityClass,
                Class<? extends BaseActivity> zhuHuClass) {
        this.index = index;
        this.name = name;
        this.imgsNormal = imgsNormal;
        this.imgsHover = imgsHover;
        this.activityClass = activityClass;
        this.activityZhuHuClass = zhuHuClass;
    }

    public Class<? extends BaseActivity> getActivityClass() {
        return activityClass;
    }

    public Class<? extends BaseActivity> getActivityZhuHuClass() {
        return activityZhuHuClass;
    }

    public int getImgsNormal() {
        return imgsNormal;
    }

    public int getImgsHover() {
        return imgsHover;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans values() linearly, comparing indexes. An index with no tab, such as 5 or -1, yields
     * null, so callers must check the result before use.
     */
    public static EAppMenuTab getMenuTab(int tab) {
        for (EAppMenuTab t : values()) {
            if (t.getIndex() == tab) {
                return t;
            }
        }
        return null;
    }

}
