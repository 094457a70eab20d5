/*
 * Home block that hosts the important-news banner. It inflates its layout, finds the banner by id,
 * and forwards list updates and auto-scroll start and stop calls to it.
 */
package com.calnetor.irr.gongyong.modules.home.view;

import android.content.Context;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseView;
import com.calnetor.irr.gongyong.modules.home.model.bean.ImportantNewsBean;

import java.util.List;

public class ImportantNewsView extends BaseView {
    private ImportantNewsBannerView mViewPager;

    public ImportantNewsView(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.layout_home_import_news_block);
        // The layout must contain a view with id viewPager of type ImportantNewsBannerView, or the
        // later calls through mViewPager fail.
        mViewPager = getLayoutView().findViewById(R.id.viewPager);
    }

    public void refreshView(List<ImportantNewsBean> data) {
        mViewPager.setList(data);
    }

    public void startBanner() {
        // Starts auto-scrolling with an interval of 3500; stopBanner turns it off again.
        mViewPager.setAutoScroll(3500);
    }

    public void stopBanner() {
        mViewPager.disableAutoScroll();
    }
}
