/*
 * Binds a ranking row for an analyst entry: a rank badge, a row of clickable author-name tags and
 * an organisation name. setContent stores the DataListBean in mBean and fills the three views. The
 * author-tag listeners and the organisation click handler read mBean later, so they act on
 * whichever bean was bound last. Tapping an author tag opens the analyst detail route with the
 * matching name and id. Tapping the organisation text opens the institution detail route.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.TagsTextView;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.modules.report.common.BaseCellBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.DataListBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 机构分析师新锐榜分析师 holder
 */
public class NewFortuneAnalystViewHolder extends BaseHolder<BaseCellBean> implements View.OnClickListener {
    TextView mTxtContent1;
    TagsTextView mTxtContent2;
    TextView mTxtContent3;

    private DataListBean mBean;

    public NewFortuneAnalystViewHolder(Context context, View itemView) {
        super(context, itemView);
        mTxtContent1 = itemView.findViewById(R.id.txt_content_1);
        mTxtContent2 = itemView.findViewById(R.id.txt_content_2);
        mTxtContent3 = itemView.findViewById(R.id.txt_content_3);
        // The click handler is attached only when the layout contains the organisation view;
        // without it the organisation text does not react to taps.
        if (null != mTxtContent3) {
            RxJavaUtils.viewClick(mTxtContent3, this);
        }
    }

    @Override
    protected void setContent(Context context, BaseCellBean cellBean) {
        // Cells of any other type leave the views as they were, so a recycled holder keeps the
        // previous row's content.
        if (!(cellBean instanceof DataListBean)) {
            return;
        }
        mBean = (DataListBean)cellBean;
        setRank(mBean.getRank());
        setTextTags();
        mTxtContent3.setText(mBean.getOrgName());
    }

    /**
     * The rank string is compared as an integer: ranks up to 3 get the r2 background and larger
     * ones the h5 background, e.g. "3" gets r2 and "4" gets h5; the text is shown as given.
     */
    private void setRank(String rank){
        if(TextUtils.isEmpty(rank)){
            mTxtContent1.setBackground(null);
            mTxtContent1.setText("");
            return;
        }
        if(Integer.parseInt(rank) <= 3){
            mTxtContent1.setBackground(ContextCompat.getDrawable(Utils.getContext(), R.drawable.rectangle_solid_r2_corner_3));
        } else {
            mTxtContent1.setBackground(ContextCompat.getDrawable(Utils.getContext(), R.drawable.rectangle_solid_h5_corner_3));
        }
        mTxtContent1.setText(rank);
    }

    /**
     * Joins the author names with commas into one string and builds one TagBinder per name in the
     * same order, so tag i in the text lines up with binders[i] and with author id i.
     */
    private void setTextTags() {
        StringBuilder builder = new StringBuilder();
        final List<String> items = mBean.getAuthorName();
        TagsTextView.TagBinder[] binders = new TagsTextView.TagBinder[mBean.getAuthorName().size()];
        for (int i = 0; i < items.size(); i++) {
            final String tag = items.get(i);
            // The captured index lets each listener find the author id at the same position when
            // tapped, e.g. the second tag reads getAuthorId().get(1).
            final int index = i;
            builder.append(tag).append(",");
            TagsTextView.TagBinder binder = new TagsTextView.TagBinder();
            binder.setTag(tag);
            binder.setClickListener(new TagsTextView.OnTagClickListener() {
                @Override
                public void onTagClick(String s) {
                    // Navigation happens only when the id at that position is non-empty; the name
                    // sent along comes from items at the same index.
                    if (!TextUtils.isEmpty(mBean.getAuthorId().get(index))){
                        ARouter.getInstance().build("/contact/analyst/detail")
                                .withString("authorName", items.get(index))
                                .withString("authorId", mBean.getAuthorId().get(index)).navigation();
                    }
                }
            });
            binders[i] = binder;
        }
        // An empty author list leaves the builder empty and clears the tag view.
        if (builder.length() > 0) {
            // Drops the trailing comma, e.g. "A,B," becomes "A,B" before it is set as spannable
            // text.
            builder.deleteCharAt(builder.length() - 1);
            mTxtContent2.setSpannableText(builder.toString());
            mTxtContent2.setClickableTags(binders);
        } else {
            mTxtContent2.setText("");
        }
    }

    /**
     * Opens the institution detail for the bound organisation name as "insName", then reports the
     * click to both analytics trackers.
     */
    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/research/institution/detail").withString("insName", mBean.getOrgName()).navigation();
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
