/*
 * Lists a stock's announcements, one row per AnnouncementProto.Announcement, and opens the chosen
 * one in the information detail screen. getView splits each title across two TextViews, shows it
 * in the read color if its aid is recorded, and sets the adapter itself as the row's click
 * listener. onClick records the aid as read, builds an InformationBean, navigates by route and
 * then sends an analytics event. The two methods share read state through mSPTypeDateContainer:
 * getView only reads it and onClick only writes it.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.baseapp.model.cache.SPStringMapCacheContainer;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class StockDetailAnnounceAdapter extends ArrayListAdapter<AnnouncementProto.Announcement, StockDetailAnnounceAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Only the presence of an aid key under ESPCache.ANNOUNCEMENT_READ matters; the value stored
     * with it is always an empty string.
     */
    private SPStringMapCacheContainer mSPTypeDateContainer = SPCacheManager.INSTANCE.getContainer();

    public StockDetailAnnounceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(final int position, View view, ViewHolder hold, ViewGroup viewGroup) {
        // A position at or past the list end is ignored and leaves the row and hold.position as
        // they were; with three items, a call for position 3 does nothing.
        if (mList.size() > position) {
            AnnouncementProto.Announcement mRawData = mList.get(position);
            if (mRawData != null) {
                // Splits the title at the width the first TextView can hold with its paint. The
                // result is expected to have two entries, and the second is blank when the title
                // fits on one line.
                String[] stringLines = GlobalUtil.CurStringToTwoPartByTextPaint(mRawData.getTitle(), hold.mTvTitleOne, hold.mTvTitleOne.getPaint());
                if (mSPTypeDateContainer.containsKey(ESPCache.ANNOUNCEMENT_READ, String.valueOf(mRawData.getAid()))) {
                    hold.mTvTitleOne.setTextColor(hold.mPressColor);
                    hold.mTvTitleTwo.setTextColor(hold.mPressColor);
                } else {
                    hold.mTvTitleOne.setTextColor(hold.mNomalColor);
                    hold.mTvTitleTwo.setTextColor(hold.mNomalColor);
                }
                // A blank second part hides the second TextView and clears its text, so a recycled
                // row shows no leftover line.
                if (TextUtils.isEmpty(stringLines[1].trim())) {
                    hold.mTvTitleOne.setVisibility(View.VISIBLE);
                    hold.mTvTitleTwo.setVisibility(View.GONE);
                    String titleString = stringLines[0];
                    hold.mTvTitleOne.setText(titleString);
                    hold.mTvTitleTwo.setText("");
                } else {
                    hold.mTvTitleOne.setVisibility(View.VISIBLE);
                    hold.mTvTitleTwo.setVisibility(View.VISIBLE);
                    String titleString = stringLines[0];
                    hold.mTvTitleOne.setText(titleString);
                    hold.mTvTitleTwo.setText(stringLines[1]);
                }
                // The source and note views are not set here, so they keep their layout content.
                hold.mPublishTime.setText(GlobalUtil.getNewsCellDate(mRawData.getPublishDate()));
                view.setOnClickListener(this);
            }
            // Records which list index this holder now shows; onClick reads it to find the item.
            hold.position = position;
        }
    }

    @Override
    protected View getConvertView(ViewGroup viewGroup) {
        return View.inflate(mContext, R.layout.item_stock_detail_announce, null);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void onClick(View view) {
        ViewHolder hold = (ViewHolder) view.getTag();
        // Returns early when the row's tag holds no ViewHolder or when the stored position is past
        // the current list end, as happens if the list shrank after the row was drawn.
        if (mList == null || hold == null || mList.size() <= hold.position) {
            return;
        }
        // Recolors at once so the row looks read without waiting for the next getView.
        hold.mTvTitleOne.setTextColor(hold.mPressColor);
        hold.mTvTitleTwo.setTextColor(hold.mPressColor);
        // Recording the aid makes later getView calls draw this title in the read color.
        mSPTypeDateContainer.add(ESPCache.ANNOUNCEMENT_READ, String.valueOf(mList.get(hold.position).getAid()), "");

        InformationBean bean = new InformationBean();
        bean.infoId = StringUtil.checkString(String.valueOf(mList.get(hold.position).getAid()));
        bean.infoType = 1;
        bean.title = mList.get(hold.position).getTitle();

        // The detail screen receives the announcement info type, the bean carrying the id and
        // title, and the form type under these bundle keys.
        ARouter.getInstance().build("/information/detail")
                .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                .withParcelable("bundle_information_bean", bean)
                .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                .navigation();

        UmengAnalyticsHelper.sendUmengCountEventV2(mContext, UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_ANNOUNCEMENT_TITLE);
    }

    static class ViewHolder {
        @BindView(R.id.tv_title_one)
        TextView mTvTitleOne;
        @BindView(R.id.tv_title_two)
        TextView mTvTitleTwo;
        @BindView(R.id.source)
        TextView mSource;
        @BindView(R.id.publishTime)
        TextView mPublishTime;
        @BindView(R.id.Note_RelativeLayout)
        RelativeLayout mNoteRelativeLayout;
        @BindColor(R.color.color_H9)
        int mNomalColor;
        @BindColor(R.color.color_H11)
        int mPressColor;

        /**
         * Rewritten by getView on each bind, because a recycled holder moves between positions.
         */
        int position = 0;

        /**
         * Binding here fills the views and both colors from the row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
