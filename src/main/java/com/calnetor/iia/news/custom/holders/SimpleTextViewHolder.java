/*
 * Binds title rows in the subscription lists. It looks up tv_title once, at construction, and sets
 * its text from a TitleCellBean on each bind.
 */
package com.calnetor.iia.news.custom.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.custom.IMultiBean;
import com.calnetor.iia.news.custom.beans.TitleCellBean;

/**
 * Shows a title row's text in tv_title.
 */
public class SimpleTextViewHolder extends BaseHolder<IMultiBean> {

    private final TextView mTvTitle;

    public SimpleTextViewHolder(Context context, View itemView) {
        super(context, itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    protected void setContent(Context context, IMultiBean bean) {
        // A layout without tv_title, or a row of another type, is left unchanged rather than
        // failing.
        if (mTvTitle != null && bean instanceof TitleCellBean) {
            mTvTitle.setText(((TitleCellBean) bean).getTitle());
        }
    }
}
