/*
 * Lists news, announcement or research items for an economic data page, and either opens a tapped
 * item or toggles its selection. The type given to the constructor (0, 1 or any other value) picks
 * which read-marker cache key is checked when binding and written when tapping. Titles already
 * opened therefore render in the read colour. getView binds each row, records its position on the
 * holder and makes the adapter the row's click listener; onClick then reads the holder back from
 * the view's tag. In selection mode a tap only adds the item to, or removes it from, the selected
 * set and notifies the listener.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.data;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.baseapp.model.cache.SPStringMapCacheContainer;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.rrp_api.news.OuterNewsService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class EconomicDataNewsListAdapter extends ArrayListAdapter<InformationBean, EconomicDataNewsListAdapter.Mode> implements View.OnClickListener {
    /**
     * Created on the first getView call and reused for every later row.
     */
    private EmSpannableString mSpannableBuilder_;

    /**
     * When false, the feedback icon is INVISIBLE, so it still takes up its space in the row.
     */
    private boolean mFeedBackEnable = false;

    /**
     * 0 selects the news key, 1 the announcement key and any other value the research key; fixed
     * for the adapter's life.
     */
    private final int mNewType;

    /**
     * Holds read markers under per-type keys. Only key presence is checked, and values are written
     * as empty strings.
     */
    private final SPStringMapCacheContainer mSPTypeDateContainer;

    public void setFeedBackEnable(boolean feedBackEnable) {
        mFeedBackEnable = feedBackEnable;
    }

    public EconomicDataNewsListAdapter(Context context, int newType) {
        super(context);
        mNewType = newType;
        mSPTypeDateContainer = SPCacheManager.INSTANCE.getContainer();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    protected void getView(int position, View view, Mode holder, ViewGroup viewGroup) {
        // The cast assumes the list holds InformationBean items.
        InformationBean infoBean = (InformationBean) getList().get(position);
        holder.mSource.setText(infoBean.source);
        holder.mImgFeedback.setVisibility(mFeedBackEnable ? View.VISIBLE : View.INVISIBLE);

        if (mSpannableBuilder_ == null) {
            mSpannableBuilder_ = new EmSpannableString(EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_H9));
        }
        // The title goes through the search-result span styles, but only its plain text reaches
        // formatTitle, which fills both title views.
        SpannableStringBuilder spannableText = mSpannableBuilder_.getSpannableText(infoBean.title);
        GlobalUtil.formatTitle(holder.mTvTitleOne, holder.mTvTitleTwo, spannableText.toString());
        holder.mPublishTime.setText(GlobalUtil.getDayFromTodayString(infoBean.publishTimestamp, true));

        // Stored so that onClick, which only receives the view, can find this row's item.
        // Rebinding a recycled row overwrites it.
        holder.position = position;

        // Read items, whose ID is present under the type's key, get H11 titles and others get H9.
        // Every branch sets a colour, so a recycled row never keeps the previous item's colour.
        if (mNewType == 0) {
            if (mSPTypeDateContainer.containsKey(ESPCache.NEWS_READ, infoBean.getInfoId())) {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H11));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H11));
            } else {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            }
        } else if (mNewType == 1) {
            if (mSPTypeDateContainer.containsKey(ESPCache.ANNOUNCEMENT_READ, infoBean.getInfoId())) {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H11));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H11));
            } else {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            }
        } else {
            if (mSPTypeDateContainer.containsKey(ESPCache.RESEARCH_READ, infoBean.getInfoId())) {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H11));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H11));
            } else {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            }
        }
        // Every row shares this adapter as its listener, and onClick expects the row's tag to be
        // its Mode holder.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Mode tag = (Mode) view.getTag();
        // Outside selection mode the titles turn H11 at once, without waiting for a rebind.
        if (!isCheckBoxMode_) {
            tag.mTvTitleOne.setTextColor(ContextCompat.getColor(mContext,R.color.color_H11));
            tag.mTvTitleTwo.setTextColor(ContextCompat.getColor(mContext,R.color.color_H11));
            //去详情页面
            Postcard postcard = ARouter.getInstance().build("/information/detail");

            InformationBean infoBean = (InformationBean) getList().get(tag.position);
            String infoId = infoBean.getInfoId();
            // News items are marked read and handed to the news service if one is registered. The
            // method then returns early, so the tracking calls run here instead of at the end.
            if (mNewType == 0) {
                mSPTypeDateContainer.add(ESPCache.NEWS_READ, infoId, "");
                OuterNewsService outerNewsService = ARouter.getInstance().navigation(OuterNewsService.class);
                if (outerNewsService != null) {
                    outerNewsService.adaptNewsJump(infoId, infoBean.getInfoUrl(), infoBean.isCopyrightLock());
                }

                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else if (mNewType == 1) {
                mSPTypeDateContainer.add(ESPCache.ANNOUNCEMENT_READ, infoId, "");
                postcard.withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT);
            } else {
                mSPTypeDateContainer.add(ESPCache.RESEARCH_READ, infoId, "");
                postcard.withSerializable("bundle_info_type", EInfoType.OUTER_RESEARCH_REPORT);
            }

            // Requires mContext to be an Activity, since it is cast for navigation with request
            // code 1.
            postcard
                    .withParcelable("bundle_information_bean", (Parcelable) getList().get(tag.position))
                    .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                    .navigation((Activity) mContext, 1);
        } else {
            InformationBean infoBean = (InformationBean) getList().get(tag.position);
            // Toggles membership, so a second tap on the same item removes it again.
            if (selectedInfos.contains(infoBean)) {
                selectedInfos.remove(infoBean);
            } else {
                selectedInfos.add(infoBean);
            }
            // The listener fires on every toggle, whether the item was added or removed.
            if (selectChange_ != null)
                selectChange_.onClicked();
        }

        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public Mode holderChildView(View view) {
        return new Mode(view);
    }

    @Override
    protected View getConvertView(ViewGroup viewGroup) {
        return View.inflate(mContext, R.layout.economic_news_item, null);
    }

    static class Mode {
        TextView mTvTitleOne;
        TextView mTvTitleTwo;
        TextView mSource;
        TextView mPublishTime;
        ImageView mImgFeedback;

        /**
         * Row index of the item last bound to this holder; it stays 0 until getView first sets it.
         */
        public int position = 0;

        Mode(View contentView) {
            mTvTitleOne = (TextView) contentView.findViewById(R.id.tv_title_one);
            mTvTitleTwo = (TextView) contentView.findViewById(R.id.tv_title_two);
            mSource = (TextView) contentView.findViewById(R.id.source);
            mPublishTime = (TextView) contentView.findViewById(R.id.publishTime);
            mImgFeedback = (ImageView) contentView.findViewById(R.id.img_Feedback);
        }
    }
}
