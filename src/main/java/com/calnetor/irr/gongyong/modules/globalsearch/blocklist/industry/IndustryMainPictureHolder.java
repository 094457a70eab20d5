/*
 * List cell for one IndustryInfoBean. init inflates the layout and wires both the image and the
 * text to this click listener. setContent shows the bean's display topic and loads its picture
 * through the Glide helper. A click opens the picture detail route with the bean's entity id,
 * dimension and id as extras. init must run before setContent, because it finds the views that
 * setContent uses.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.industry;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseView;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 产业资讯 主图---item 展示
 *
 */
public class IndustryMainPictureHolder extends BaseView implements IBaseViewHold<IndustryInfoBean>, View.OnClickListener {
    ImageView mIvImage;
    TextView mTvContent;
    private IndustryInfoBean mBean;

    public IndustryMainPictureHolder(Context context) {
        super(context);
    }

    public void init() {
        // An existing layout view is reused, so calling init again only finds the views again and
        // reattaches the listeners.
        if (getLayoutView() == null) {
            setContentView(R.layout.item_industry_main_pictrue);
        }
        mIvImage = (ImageView) getLayoutView().findViewById(R.id.iv_image);
        mTvContent = (TextView) getLayoutView().findViewById(R.id.tv_content);
        mIvImage.setOnClickListener(this);
        mTvContent.setOnClickListener(this);
    }

    @Override
    public void setContent(int index, IndustryInfoBean bean) {
        // The bean is stored before the null check, so a null bean turns off click navigation
        // while the old text and image stay on screen.
        this.mBean = bean;
        if (bean == null) {
            return;
        }
        mTvContent.setText(bean.getTopicDisplay());
        // picData is passed as the image source to the cropping loader.
        GlideUtils.displayCrop(mContext, mIvImage, bean.getPicData());
    }

    @Override
    public void setBottomLineVisible(int i) {

    }

    @Override
    public View getRootView() {
        return getLayoutView();
    }

    @Override
    public void onClick(View v) {
        // The entity id is sent as a string because the detail screen reads it with getStringExtra
        // and skips its request when it is empty. The id goes as a long, to match getLongExtra.
        if (this.mBean != null) {
            ARouter.getInstance().
                    build("/search/industry/data/picture/detail").
                    withString(IndustryMainPictureDetailsActivity.INDUSTRY_MAIN_PIC_ENTITY_ID, String.valueOf(mBean.getEntityId())).
                    withString(IndustryMainPictureDetailsActivity.INDUSTRY_MAIN_PIC_DIMENSION, mBean.getDimension()).
                    withLong(IndustryMainPictureDetailsActivity.INDUSTRY_MAIN_PIC_ID, mBean.getId()).
                    navigation();
        }
        // Tracking runs for every click, with or without a bean.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
