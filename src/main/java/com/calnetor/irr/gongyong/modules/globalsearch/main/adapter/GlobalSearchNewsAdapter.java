/*
 * Fills the news result list: rows are inflated from the announcement row layout, a ViewHolder
 * keeps the title, source and date views, and getView binds the item at the position with a
 * highlighted or plain title, its source and its publish time.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.baseapp.utils.IRASpannableString;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

/**
 * Rows of the news search result: the (highlighted) title, the source and the publish time.
 */
public class GlobalSearchNewsAdapter extends ArrayListAdapter<SearchResultDetailProto.SearchNewsItem, GlobalSearchNewsAdapter.ViewHolder> {

    public GlobalSearchNewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View view, ViewHolder holder, ViewGroup parent) {
        SearchResultDetailProto.SearchNewsItem item = mList.get(position);
        // Takes the highlight title, styled as a search result in color_R1, when it is non-empty;
        // otherwise the plain title.
        if (!GlobalUtil.checkStringEmpty(item.getHighlightTitle())) {
            holder.mTvTitle.setText(new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(
                    mContext, R.color.color_R1)).getSpannableText(item.getHighlightTitle()));
        } else {
            holder.mTvTitle.setText(item.getTitle());
        }
        holder.mTvSource.setText(item.getSource());
        // Unlike the announcement and broker report rows, this passes true to the day-from-today
        // formatter.
        holder.mTvDate.setText(GlobalUtil.getDayFromTodayString(item.getPublishTime(), true));
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // The announcement row layout is reused for news, so the ids the ViewHolder looks up,
        // tv_source included, refer to that layout.
        return LayoutInflater.from(mContext).inflate(R.layout.global_search_item_search_announce, parent, false);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }

    static class ViewHolder {
        final TextView mTvTitle;
        final TextView mTvSource;
        final TextView mTvDate;

        ViewHolder(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvSource = view.findViewById(R.id.tv_source);
            mTvDate = view.findViewById(R.id.tv_date);
        }
    }
}
