/*
 * Binds a NewsBean into a row and colors its title by whether the news id is in the NEWS_READ
 * cache set. A click opens the news detail page, then recolors the title and adds the id to that
 * set, so later binds keep the read color.
 */
package com.calnetor.irr.gongyong.modules.news.holder;

import android.content.Context;
import android.view.View;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.baseapp.model.cache.SPStringMapCacheContainer;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.irr.gongyong.comm.view.holder.titletwobottom.TitleTwoBottomImageHolder;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;

public class NewsHolder extends TitleTwoBottomImageHolder<NewsBean> {

    @BindColor(R.color.color_H9)
    int mH9Color;

    @BindColor(R.color.color_H11)
    int mH11Color;

    /**
     * Looked up by hand rather than bound, so it may be null if the layout has no such view;
     * setBottomLineVisible checks for that.
     */
    View mBottomLine;

    public NewsHolder(Context context, View rootView) {
        super(context, rootView);
        ButterKnife.bind(this, rootView);
        mBottomLine = rootView.findViewById(com.calnetor.irr.gongyong.R.id.v_bottom_line);
    }

    @Override
    protected void setContent(Context context, NewsBean data) {
        super.setContent(context, data);
        SPStringMapCacheContainer strSpContainer = SPCacheManager.INSTANCE.getContainer();
        // The key is the id as a decimal string; for example, id 42 is stored as "42". Only the
        // key's presence counts, since the stored value is an empty string.
        if(strSpContainer.containsKey(ESPCache.NEWS_READ, String.valueOf(data.getId()))){
            mTvTitle.setTextColor(mH11Color);
        }else{
            mTvTitle.setTextColor(mH9Color);
        }
    }

    @Override
    protected void onCellClicked(NewsBean bean) {
        InformationBean informationBean = new InformationBean();
        informationBean.infoId = String.valueOf(getBean().getId());
        informationBean.infoType = 0;
        informationBean.title = getBean().getTitle();
        ARouter.getInstance().build("/information/detail")
                .withSerializable("bundle_info_type", EInfoType.NEWS)
                .withParcelable("bundle_information_bean", informationBean)
                .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                .navigation();
        // The color is set directly so the row looks read at once, without waiting for a rebind.
        mTvTitle.setTextColor(mH11Color);
        SPCacheManager.INSTANCE.getContainer().add(ESPCache.NEWS_READ, String.valueOf(getBean().getId()), "");
    }

    public void setBottomLineVisible(int visible) {
        if(mBottomLine != null){
            mBottomLine.setVisibility(visible);
        }
    }
}
