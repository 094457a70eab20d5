/*
 * Adapts a mixed list for a RecyclerView. String items are section titles, and every other item is
 * bound as a forecast card. setList replaces the whole contents. A card's click callback removes
 * that card's row in place, and titles are left as they are.
 */
package com.calnetor.irr.gongyong.modules.smartreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.smartreport.bean.IntelligenceReportBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a RecyclerView with section titles (the Strings of the list) and forecast cards; deleting
 * a history card takes it out of the list.
 */
class IntelligenceReportRecyclerView {

    /**
     * These two values only need to differ; getItemViewType and onCreateViewHolder compare against
     * them.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CARD = 1;

    private final List<Object> mList = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            // Any non-String item is treated as a card and cast to DataItemsBean when bound, so
            // the list may hold only these two kinds.
            return mList.get(position) instanceof String ? TYPE_TITLE : TYPE_CARD;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The title holder's itemView is cast to TextView in onBindViewHolder, so the title
            // layout's root must be a TextView.
            int layout = viewType == TYPE_TITLE ? R.layout.item_intelligence_report_title : R.layout.item_intelligence_report;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return viewType == TYPE_TITLE ? new TitleHolder(view) : new CardHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = mList.get(position);
            if (holder instanceof TitleHolder) {
                ((TextView) holder.itemView).setText((String) item);
            } else {
                ((CardHolder) holder).mContent.setBean((IntelligenceReportBean.StockEarningsForecastBaseInfoBean.DataItemsBean) item);
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    };

    IntelligenceReportRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(mAdapter);
    }

    void setList(List<Object> list) {
        mList.clear();
        // A null list simply empties the adapter.
        if (list != null) {
            mList.addAll(list);
        }
        // The whole list changed, so the adapter is refreshed in full. mList is a copy, so later
        // edits to the caller's list do not show.
        mAdapter.notifyDataSetChanged();
    }

    private static class TitleHolder extends RecyclerView.ViewHolder {
        TitleHolder(View itemView) {
            super(itemView);
        }
    }

    private class CardHolder extends RecyclerView.ViewHolder {
        final IntelligenceReportContentViewHolder mContent;

        CardHolder(View itemView) {
            super(itemView);
            mContent = new IntelligenceReportContentViewHolder(itemView.getContext(), itemView, this);
            // The listener ignores bean and id, so every click the content reports removes the
            // item at the given position.
            mContent.setOnClickListener((bean, id, position) -> {
                // The NO_POSITION and bounds checks keep a stale position from removing the wrong
                // row or going out of range.
                if (position != RecyclerView.NO_POSITION && position < mList.size()) {
                    mList.remove(position);
                    // Only this row is removed and later rows shift up. A title whose cards are
                    // all gone remains.
                    mAdapter.notifyItemRemoved(position);
                }
            });
        }
    }
}
