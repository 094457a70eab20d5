/*
 * Shows a news item without images as a row with title, source and publish time, and colors the
 * title by whether the item has been read. Read state lives in the shared preference cache under
 * the NEWS_READ map, keyed by the news id as a string. setContent reads that map to pick the title
 * color, and the click handler opens the detail screen through ARouter and then writes the id into
 * the map, so later binds keep the read color.
 */
package com.calnetor.irr.gongyong.modules.news.personal.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.baseapp.model.cache.SPStringMapCacheContainer;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsInfoBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class NonePictureNewsViewHolder extends BaseHolder<NewsInfoBean> {

    @BindView(R.id.itemLayout)
    View mItemLayout;

    @BindView(R.id.tv_titleText)
    TextView mTitleText;

    @BindView(R.id.tv_sourceText)
    TextView mSourceText;

    @BindView(R.id.tv_updateTime)
    TextView mUpdateTime;

    @BindColor(R.color.color_H9)
    int mH9Color;

    @BindColor(R.color.color_H11)
    int mH11Color;

    public NonePictureNewsViewHolder(Context context, View mainView) {
        super(context, mainView);
        ButterKnife.bind(this, mainView);
    }

    @Override
    protected void setContent(Context context, NewsInfoBean bean) {
        if (bean != null) {
            mTitleText.setText(bean.getTitle());
            mSourceText.setText(bean.getSource());
            // Recommended items hide the time with INVISIBLE, which keeps its space in the layout;
            // the else branch must set VISIBLE again because a recycled row may come from a
            // recommended item.
            if(bean.isRecommend()) {
                mUpdateTime.setVisibility(View.INVISIBLE);
            }
            else {

                String timeText = GlobalUtil.getDayFromTodayString(bean.getPublishtime(), true);
                mUpdateTime.setVisibility(View.VISIBLE);
                mUpdateTime.setText(timeText);
            }

            //设置文字颜色
            SPStringMapCacheContainer container = SPCacheManager.INSTANCE.getContainer();
            // The key is the numeric id turned to text, e.g. id 42 looks up "42"; the click
            // handler stores it with the same conversion.
            if(container.containsKey(ESPCache.NEWS_READ, String.valueOf(bean.getInfoNewsId()))) {
                mTitleText.setTextColor(mH11Color);
            }
            else {
                mTitleText.setTextColor(mH9Color);
            }

        }

    }

    @OnClick(R.id.itemLayout)
    public void onViewClick(View view) {
        // With no bound bean the click does nothing.
        if(getBean() != null) {
            InformationBean bean = new InformationBean();
            bean.infoId = String.valueOf(getBean().getInfoNewsId());
            bean.infoType = 0;
            bean.title = getBean().getTitle();

            ARouter.getInstance().build("/information/detail")
                    .withSerializable("bundle_info_type", EInfoType.NEWS)
                    .withParcelable("bundle_information_bean", bean)
                    .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                    .navigation();

            // The title switches to the read color at once, without waiting for a rebind.
            mTitleText.setTextColor(mH11Color);

            SPStringMapCacheContainer container = SPCacheManager.INSTANCE.getContainer();
            container.add(ESPCache.NEWS_READ, String.valueOf(getBean().getInfoNewsId()), "");
        }

    }

}
