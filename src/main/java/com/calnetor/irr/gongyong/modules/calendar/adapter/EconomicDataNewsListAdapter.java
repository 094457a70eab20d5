/*
 * Shows news, announcements or outside research reports for the economic calendar and tracks which
 * items the user has read. The constructor's type picks one of three read-state keys in a shared
 * preference cache. getView greys out titles whose info id is stored under that key, remembers the
 * row position on the holder and makes the adapter the row's click listener. onClick then either
 * opens the detail screen and records the item as read, or, in check-box mode, toggles the item in
 * the selection.
 */
package com.calnetor.irr.gongyong.modules.calendar.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.baseapp.model.cache.SPStringMapCacheContainer;
import com.calnetor.baseapp.utils.IRASpannableString;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

/**
 * Description: 经济日历接口的经济数据和资讯列表
 */
public class EconomicDataNewsListAdapter extends ArrayListAdapter<InformationBean, EconomicDataNewsListAdapter.Mode> implements View.OnClickListener {

    /**
     * Created on the first getView and reused for every row after that.
     */
    private IRASpannableString mSpannableBuilder_;
    private int mNewType = 0;
    private boolean mFeedBackEnable = false;
    /**
     * Holds read ids per key. Only the presence of a key matters, because every add here stores an
     * empty string.
     */
    private SPStringMapCacheContainer mSPTypeDateContainer;

    /**
     * @param type 0:新闻 1:公告 其他:外部研报
     */
    public EconomicDataNewsListAdapter(Context context, int type) {
        super(context);
        mNewType = type;
        mSPTypeDateContainer = SPCacheManager.INSTANCE.getContainer();
    }

    public void setFeedBackEnable(boolean feedBackEnable) {
        this.mFeedBackEnable = feedBackEnable;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    protected void getView(int position, View convertView, Mode holder, ViewGroup parent) {
        // Indexes getList() directly, so position must be inside the list.
        InformationBean data = getList().get(position);

        holder.mSource.setText(data.source);
        // INVISIBLE rather than GONE keeps the row layout the same whether or not feedback is
        // enabled.
        holder.mImgFeedback.setVisibility(mFeedBackEnable ? View.VISIBLE : View.INVISIBLE);
        if (mSpannableBuilder_ == null) {
            mSpannableBuilder_ = new IRASpannableString(
                    IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_H9));
        }
        // Only the plain string of the spanned title reaches formatTitle, together with both title
        // views.
        SpannableStringBuilder titleStr = mSpannableBuilder_.getSpannableText(data.title);
        GlobalUtil.formatTitle(holder.mTvTitleOne, holder.mTvTitleTwo, titleStr.toString());
        holder.mPublishTime.setText(GlobalUtil.getDayFromTodayString(data.publishTimestamp, true));
        // Updated on every bind because recycled rows change position, and onClick uses it to find
        // the item.
        holder.position = position;
        // Types 0 and 1 check NEWS_READ and ANNOUNCEMENT_READ, and any other value, such as 2,
        // falls back to RESEARCH_READ. Read titles use color_H11 and unread ones color_H9.
        if (mNewType == 0) {
            //判定是否已读
            if (mSPTypeDateContainer.containsKey(ESPCache.NEWS_READ, data.getInfoId())) {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H11));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H11));
            } else {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            }
        } else if (mNewType == 1) {
            //判定是否已读
            if (mSPTypeDateContainer.containsKey(ESPCache.ANNOUNCEMENT_READ, data.getInfoId())) {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H11));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H11));
            } else {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            }
        } else {
            //判定是否已读
            if (mSPTypeDateContainer.containsKey(ESPCache.RESEARCH_READ, data.getInfoId())) {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H11));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H11));
            } else {
                holder.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                holder.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            }
        }
        // One adapter instance listens for every row, so the click handler must recover the row
        // from the view.
        convertView.setOnClickListener(this);
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        return View.inflate(mContext, R.layout.economic_news_item, null);
    }

    @Override
    public void onClick(View v) {

        // Expects the row's tag to be its Mode holder, and any other tag throws
        // ClassCastException.
        final Mode mode = (Mode) v.getTag();
        if (!isCheckBoxMode_) {
            // Recolours at once so the tapped title looks read without rebinding the list.
            mode.mTvTitleOne.setTextColor(ContextCompat.getColor(mContext, R.color.color_H11));
            mode.mTvTitleTwo.setTextColor(ContextCompat.getColor(mContext, R.color.color_H11));

            Postcard postcard = ARouter.getInstance().build("/information/detail");
            //保存已读
            String infoID = getList().get(mode.position).getInfoId();
            if (mNewType == 0) {
                mSPTypeDateContainer.add(ESPCache.NEWS_READ, infoID, "");
                postcard.withSerializable("bundle_info_type", EInfoType.NEWS);
            } else if (mNewType == 1) {
                mSPTypeDateContainer.add(ESPCache.ANNOUNCEMENT_READ, infoID, "");
                postcard.withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT);
            } else {
                mSPTypeDateContainer.add(ESPCache.RESEARCH_READ, infoID, "");
                postcard.withSerializable("bundle_info_type", EInfoType.OUTER_RESEARCH_REPORT);
            }

            // The item is passed as a Parcelable, and mContext must be an Activity for the cast.
            // Request code 1 lets that Activity receive a result.
            postcard.withParcelable("bundle_information_bean", (Parcelable) getList().get(mode.position))
                    .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                    .navigation((Activity) mContext, 1);

        } else {
            // In check-box mode, tapping a selected item removes it and tapping again adds it
            // back. The listener, if set, is notified after each toggle.
            InformationBean curData = getList().get(mode.position);
            if (selectedInfos.contains(curData)) {
                selectedInfos.remove(curData);
            } else {
                selectedInfos.add(curData);
            }
            if (selectChange_ != null) {
                selectChange_.onClicked();
            }
        }
    }

    @Override
    public Mode holderChildView(View convertView) {
        return new Mode(convertView);
    }

    static class Mode {
        @BindView(R.id.tv_title_one)
        TextView mTvTitleOne;
        @BindView(R.id.tv_title_two)
        TextView mTvTitleTwo;

        @BindView(R.id.source)
        TextView mSource;
        @BindView(R.id.publishTime)
        TextView mPublishTime;
        @BindView(R.id.img_Feedback)
        ImageView mImgFeedback;
        @BindView(R.id.Note_RelativeLayout)
        RelativeLayout mNoteRelativeLayout;

        /**
         * Index of the item last bound into this row, which is 0 until the first bind.
         */
        public int position = 0;

        Mode(View pView) {
            ButterKnife.bind(this, pView);
        }
    }

}
