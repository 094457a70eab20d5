/*
 * Shows morning-meeting items in a RecyclerView as expandable sections: section headers become
 * title rows and MoblieMorning entries become content rows. The row type comes from the inherited
 * isSection check. onBindViewHolder casts entries of mList by that type, so mList must hold a
 * Section at each section position and a MoblieMorning everywhere else. Clicks go to the inherited
 * title, item and long-click listeners, with a TYPE telling which part was tapped. Each click is
 * also reported to the two auto-track helpers.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.bdb.rrp.common.pb.bean.MoblieMorningListProto;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.recyclerview.section.Section;
import com.calnetor.irr.gongyong.comm.adapter.recyclerview.section.SectionedExpandableAdapter;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MorningMeetDetailListAdapter extends SectionedExpandableAdapter {
    /**
     * Created on the first content bind and reused for every later row, since it depends only on
     * the context and colour.
     */
    private EmSpannableString mSpannableBuilder;

    public MorningMeetDetailListAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is one of the TYPE ordinals returned by getItemViewType; any value other than
        // TITLE gets the content layout.
        if (viewType == TYPE.TITLE.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_morning_meet_title,
                    parent, false);
            holder = new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_morning_meet_content, parent, false);
            holder = new ContentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType matching the class stored at that position in mList;
        // other types bind nothing.
        if (getItemViewType(position) == TYPE.TITLE.ordinal()) {
            ((TitleViewHolder) holder).setView((Section) mList.get(position));
        } else if (getItemViewType(position) == TYPE.ITEM.ordinal()) {
            ((ContentViewHolder) holder).setView((MoblieMorningListProto.MoblieMorningList.MoblieMorning) mList.get(position), holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isSection(position)) {
            return TYPE.TITLE.ordinal();
        } else {
            return TYPE.ITEM.ordinal();
        }
    }

    /**
     * Header row for one section. It keeps the bound Section so a click can report which section
     * to toggle.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final View mView;
        TextView mTitle;
        ImageView mImageView;
        Section section = null;

        TitleViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.tv_title);
            mImageView = view.findViewById(R.id.cb_select);
            mView = view;
            // The whole row is the tap target for expanding or collapsing.
            mView.setOnClickListener(this);
        }

        public void setView(Section section) {
            this.section = section;
            mTitle.setText(section.getName());
            // The icon's selected state is the inverse of expansion, so a collapsed section shows
            // as selected.
            mImageView.setSelected(!section.isExpanded);
        }

        @Override
        public void onClick(View v) {
            if (titleClickListener != null) {
                // Only asks the listener for the opposite state; isExpanded is not changed here,
                // so the listener must apply it and rebind.
                titleClickListener.onSectionStateChanged(section, !section.isExpanded);
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Content row for one morning item. Row tap and long press are wired once in the constructor,
     * while the share and delete listeners are rebound on every setView.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final View mView;

        TextView mTvTitleOne;
        TextView mTvTitleTwo;
        TextView mSource;
        TextView mPublishTime;
        TextView mShare;
        TextView mComment;
        TextView mDelete;

        RelativeLayout mRelate;

        ContentViewHolder(View view) {
            super(view);
            mTvTitleOne = view.findViewById(R.id.tv_title_one);
            mTvTitleTwo = view.findViewById(R.id.tv_title_two);
            mSource = view.findViewById(R.id.source);
            mPublishTime = view.findViewById(R.id.publishTime);
            mShare = view.findViewById(R.id.tv_share);
            mComment = view.findViewById(R.id.tv_comment);
            mDelete = view.findViewById(R.id.tv_delete);
            mRelate = view.findViewById(R.id.rl_relate);

            mView = view;
            mView.setOnClickListener(this);
            mView.setOnLongClickListener(this);
        }

        /**
         * Type 3 hides the related block. The title's bottom margin then grows from 2dp to 10dp;
         * the other margins stay at 16dp left and right and 10dp top.
         */
        public void setView(MoblieMorningListProto.MoblieMorningList.MoblieMorning morningBean, final int pos) {
            // type为3时不显示研报
            mRelate.setVisibility(morningBean.getType() == 3 ? View.GONE : View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTvTitleOne.getLayoutParams();
            params.setMargins(ScreenUtils.dp2px(16), ScreenUtils.dp2px(10), ScreenUtils.dp2px(16), ScreenUtils.dp2px(morningBean.getType() == 3 ? 10 : 2));
            mTvTitleOne.setLayoutParams(params);
            // The share count is hidden when zero, but its text is still set, so a reused row
            // never shows a stale number.
            mShare.setVisibility(morningBean.getShareCount() == 0 ? View.GONE : View.VISIBLE);
            mShare.setText(String.format(mContext.getString(R.string.share_number), morningBean.getShareCount()));
            // Type 2 items show the fixed company-announcement label instead of their source.
            mSource.setText(morningBean.getType() == 2 ? mContext.getString(R.string.company_announcement) : morningBean.getSource());
            mPublishTime.setText(GlobalUtil.formatMillionSecond(morningBean.getPublishTime(), "yyyy-MM-dd"));
            mComment.setText(String.format(mContext.getString(R.string.comment_number), morningBean.getCommentCount()));

            if (mSpannableBuilder == null) {
                mSpannableBuilder = new EmSpannableString(EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_H9));
            }
            // toString drops any spans the builder added, so formatTitle receives only plain text
            // to split across the two title views.
            CharSequence builder = mSpannableBuilder.getSpannableText(morningBean.getTitle());
            String title = builder.toString();
            GlobalUtil.formatTitle(mTvTitleOne, mTvTitleTwo, title);

            // Share and delete capture the position from bind time, passed in as
            // holder.getAdapterPosition(). Row clicks instead read getLayoutPosition when the tap
            // happens.
            mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, pos, TYPE.SHARE);
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Delete is shown only for items already shared.
            mDelete.setVisibility(morningBean.getIsShared() ? View.VISIBLE : View.GONE);
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, pos, TYPE.DELETE);
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Row taps report TYPE.ITEM with the layout position at the time of the tap.
                itemClickListener.onItemClick(v, getLayoutPosition(), TYPE.ITEM);
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getLayoutPosition());
            }
            // Returning false leaves the long press unconsumed, so the normal click handling can
            // still run on release.
            return false;
        }
    }

}
