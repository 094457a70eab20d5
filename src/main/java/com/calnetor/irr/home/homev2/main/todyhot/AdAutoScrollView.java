/*
 * Vertically scrolling carousel of promotion banners, built on a view-pager wrapper. setList
 * chooses between a static single item and auto-scrolling for longer lists before handing the data
 * to the base class. The base class calls createItemView to inflate each page and createItemHolder
 * to bind it. Tapping a page routes to that banner's target URI and records a tracking event.
 */
package com.calnetor.irr.home.homev2.main.todyhot;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.iia.module_common.view.ultraviewpager.BaseUltraViewPagerWrapper;
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPager;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.common.bean.PromotionBannerBean;
import com.calnetor.irr.home.utils.HomeTrackUtils;

import java.util.List;

/**
 * 说明：  首页广告轮播
 */
public class AdAutoScrollView extends BaseUltraViewPagerWrapper<PromotionBannerBean.BannerBean> {

    public AdAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void init() {
        super.init();
        setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
    }

    @Override
    public void setList(List<PromotionBannerBean.BannerBean> datas) {
        // A null list is ignored, so whatever the carousel already shows stays in place.
        if (datas != null) {
            // With one banner, auto-scroll and infinite looping are turned off so the page does
            // not cycle back onto itself.
            if (datas.size() == 1) {
                disableAutoScroll();
                setInfiniteLoop(false);
                super.setList(datas);
            } else {
                // Auto-scroll interval of 3500. An empty list also takes this branch.
                setAutoScroll(3500);
                super.setList(datas);
            }
        }
    }

    @Override
    protected BaseHolder<PromotionBannerBean.BannerBean> createItemHolder(Context context, View itemView, int position) {
        return new ViewHolder(context, itemView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.home_item_ad_recommend, container, false);
    }

    static class ViewHolder extends BaseHolder<PromotionBannerBean.BannerBean> {
        private TextView mTvLabel;
        private TextView mTvContent;

        ViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
            mTvLabel = itemView.findViewById(R.id.tv_label);
            mTvContent = itemView.findViewById(R.id.tv_content);
            // Gives the label a rounded-rectangle background in the theme color.
            mTvLabel.setBackgroundDrawable(ShapeUtils.createRectRadius(R.color.color_10R3, 1));

            // getBean() is read at click time, so a reused holder routes to whichever banner it is
            // currently bound to.
            RxJavaUtils.viewClick(itemView, view -> {
                ARouter.getInstance().build(Uri.parse(getBean().getTarget())).navigation();
                HomeTrackUtils.clickClueOnly1AdTrack();

            });
        }


        @Override
        protected void setContent(Context context, PromotionBannerBean.BannerBean bean) {
            // A null bean leaves the previous text on the page.
            if (bean != null) {
                mTvLabel.setText(bean.getTag());
                mTvContent.setText(bean.getSubject());
            }
        }
    }

}
