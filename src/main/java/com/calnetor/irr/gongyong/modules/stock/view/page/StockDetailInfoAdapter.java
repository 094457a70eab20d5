/*
 * Binds InformationBean items into list rows and opens the detail screen when a row is tapped.
 * newsType picks one of three modes: 0 for news, 1 for announcements, and any other value for
 * research reports. The mode decides the date format, the read-state key in the SPCacheManager
 * container, and the info type sent on navigation. Titles of items recorded as read are drawn in
 * color_H11 and others in color_H9, and a tap records the item as read. In checkbox mode a tap
 * instead toggles the item in selectedInfos and notifies selectChange_.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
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
 * 资讯的adapter
 */

public class StockDetailInfoAdapter extends ArrayListAdapter<InformationBean, StockDetailInfoAdapter.Mode> implements View.OnClickListener {

    private IRASpannableString mSpannableBuilder_;
    /**
     * Read markers keyed by ESPCache category and info id; a present key means the item was
     * opened.
     */
    private SPStringMapCacheContainer mSPTypeDateContainer;
    /**
     * 0 means news, 1 means announcements and anything else research, as branched on in getView
     * and onClick.
     */
    private int mNewType = 0;
    /**
     * Off by default, which leaves each row's feedback icon invisible but still taking its space.
     */
    private boolean mFeedBackEnable = false;

    public StockDetailInfoAdapter(Context context, int newsType) {
        super(context);
        mNewType = newsType;
        mSPTypeDateContainer = SPCacheManager.INSTANCE.getContainer();
    }

    public void setFeedBackEnable(boolean mFeedBackEnable) {
        this.mFeedBackEnable = mFeedBackEnable;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    protected void getView(int position, View convertView, Mode m, ViewGroup parent) {
        InformationBean data = getList().get(position);
        m.mSource.setText(data.source);

        // 是否显示平台反馈页面
        m.mImgFeedback.setVisibility(mFeedBackEnable ? View.VISIBLE : View.INVISIBLE);
        // Built on the first bind and reused for every later row.
        if (mSpannableBuilder_ == null) {
            mSpannableBuilder_ = new IRASpannableString(
                    IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_H9));
        }
        CharSequence titleStr = mSpannableBuilder_.getSpannableText(data.title);
        // toString drops any spans the builder added, so only plain title text reaches
        // formatTitle, which fills both title views.
        GlobalUtil.formatTitle(m.mTvTitleOne, m.mTvTitleTwo, titleStr.toString());

        // News rows show a day relative to today; the other modes show a fixed yyyy-MM-dd date
        // from the same timestamp.
        if (mNewType == 0) {
            m.mPublishTime.setText(GlobalUtil.getDayFromTodayString(data.publishTimestamp, true));
        } else {
            m.mPublishTime.setText(GlobalUtil.formatMillionSecond(data.publishTimestamp, "yyyy-MM-dd"));
        }
        // Rows are recycled, so the holder's position is refreshed on every bind; onClick uses it
        // to find the tapped item.
        m.postion = position;
        // Color is set in both branches so a recycled row that last showed a read item does not
        // carry that color onto an unread one.
        if (mNewType == 0) {
            if (mSPTypeDateContainer.containsKey(ESPCache.NEWS_READ, data.getInfoId())) {
                m.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H11));
                m.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H11));
            } else {
                m.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                m.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            }
        } else if (mNewType == 1) {
            if (mSPTypeDateContainer.containsKey(ESPCache.ANNOUNCEMENT_READ, data.getInfoId())) {
                m.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H11));
                m.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H11));
            } else {
                m.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                m.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            }
        } else {
            if (mSPTypeDateContainer.containsKey(ESPCache.RESEARCH_READ, data.getInfoId())) {
                m.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H11));
                m.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H11));
            } else {
                m.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                m.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            }
        }

        // Every row shares this adapter as its listener; onClick tells rows apart through the
        // holder in the row's tag.
        convertView.setOnClickListener(this);
    }

    @Override
    public void onClick(View views) {
        // Expects the clicked row's tag to be its Mode holder.
        Mode mode = (Mode) views.getTag();
        if (!isCheckBoxMode_) {
            // Recolors the title as read at once, without waiting for a redraw.
            mode.mTvTitleOne.setTextColor(mContext.getResources().getColor(R.color.color_H11));
            mode.mTvTitleTwo.setTextColor(mContext.getResources().getColor(R.color.color_H11));
            final Postcard postcard = ARouter.getInstance().build("/information/detail");
            String infoID = getList().get(mode.postion).getInfoId();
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
            // The item is cast to Parcelable and the context to Activity for navigation with
            // request code 1, so InformationBean must be parcelable and the adapter must be built
            // with an Activity.
            postcard.withParcelable("bundle_information_bean", (Parcelable) getList().get(mode.postion))
                    .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                    .navigation((Activity)mContext, 1);
        } else {
            InformationBean curData = getList().get(mode.postion);
            // Toggles membership, so a second tap on the same item removes it from the selection.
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
        @BindView(com.calnetor.irr.R.id.source)
        TextView mSource;
        @BindView(com.calnetor.irr.R.id.publishTime)
        TextView mPublishTime;
        @BindView(com.calnetor.irr.R.id.tv_title_one)
        TextView mTvTitleOne;
        @BindView(com.calnetor.irr.R.id.tv_title_two)
        TextView mTvTitleTwo;
        @BindView(com.calnetor.irr.R.id.img_Feedback)
        ImageView mImgFeedback;
        @BindView(com.calnetor.irr.R.id.Note_RelativeLayout)
        RelativeLayout mNoteRelativeLayout;

        /**
         * Index of the item currently bound to this row, set in getView.
         */
        public int postion = 0;

        Mode(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Each new row inflates this layout, which must contain every id Mode binds.
        return View.inflate(mContext, R.layout.menu_inquity_recommend, null);
    }

}
