/*
 * Shows analysts in a RecyclerView with sticky letter headers. setList or addList fill mList and
 * notify, onBindViewHolder fills each row through AnalystViewHolder.bind, and the header callbacks
 * take each row's letter from mSortType through letterOf. A tap on a row's follow button hands the
 * entity and its adapter position to the listener set by setOnAttentionClickListener. Once the
 * follow succeeds, the caller passes that position to updateItemData, which marks the entity added
 * and redraws the row with its button disabled.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The analyst list: one row an analyst (name, organisation and title, a follow button), under
 * sticky headers of the letter it is sorted by (101 name, 102 organisation; 103 shows no headers).
 */
public class AnalystListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * The live data. getList hands out this same list, so changes made through it trigger no
     * notify call.
     */
    private final List<AnalystEntity> mList = new ArrayList<>();
    /**
     * Read on every header call, so the value held at layout time decides the letters.
     */
    private int mSortType;
    private OnItemClickListener<AnalystEntity> mAttentionClickListener;

    public AnalystListAdapter(int sortType) {
        mSortType = sortType;
    }

    /**
     * Only stores the key and notifies nothing. Rows keep their old headers until the caller
     * reloads or notifies.
     */
    public void setSortType(int sortType) {
        mSortType = sortType;
    }

    public void setOnAttentionClickListener(OnItemClickListener<AnalystEntity> listener) {
        mAttentionClickListener = listener;
    }

    public List<AnalystEntity> getList() {
        return mList;
    }

    /**
     * Replaces rather than appends: the list is emptied first, and addList then notifies once.
     */
    public void setList(List<AnalystEntity> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<AnalystEntity> list) {
        // A null list adds nothing but still triggers a full refresh.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A successful follow marks the row's analyst as added.
     */
    public void updateItemData(int position, boolean isSuccess) {
        // A failed follow is ignored, as is a position no longer in the list, e.g. one left behind
        // after setList shortened it.
        if (isSuccess && position >= 0 && position < mList.size()) {
            mList.get(position).setAdded(true);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_contact_item, parent, false);
        return new AnalystViewHolder(view);
    }

    /**
     * onCreateViewHolder makes no other kind of holder, so the cast to AnalystViewHolder always
     * holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AnalystViewHolder) holder).bind(mList.get(position));
    }

    private String letterOf(AnalystEntity entity) {
        // Sort key 101 reads the name's first pinyin and any other key reads the organisation's.
        // Null or empty pinyin gives "#"; otherwise the first character is upper-cased, e.g. "zs"
        // gives "Z".
        String pinyin = mSortType == 101 ? entity.getNameFirstPinyin() : entity.getOrgNameFirstPinyin();
        return TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the letter's char code, e.g. "Z" gives 90 and "#" gives 35, so neighbouring
        // rows with the same letter share one header. For 103, -1 is returned for every row.
        return mSortType == 103 ? -1 : letterOf(mList.get(position)).charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        TextView header = new TextView(parent.getContext());
        // Four density-independent pixels in px, e.g. 8 at density 2.0. The left padding is four
        // times that, 32.
        int padding = (int) (4 * parent.getResources().getDisplayMetrics().density);
        header.setPadding(padding * 4, padding, padding, padding);
        header.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        header.setTextColor(Color.DKGRAY);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(letterOf(mList.get(position)));
    }

    private class AnalystViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;
        private final TextView mSub;
        private final TextView mAttention;

        AnalystViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.text);
            mSub = view.findViewById(R.id.sub_text);
            mAttention = view.findViewById(R.id.addAttention);
            // The shared item layout also holds a check box and an icon, which this list hides.
            view.findViewById(R.id.chk).setVisibility(View.GONE);
            view.findViewById(R.id.icon).setVisibility(View.GONE);
        }

        void bind(final AnalystEntity entity) {
            mName.setText(entity.getName());
            // A null organisation or title becomes empty. Org "A" with title "B" gives "A B", an
            // empty title gives "A", and a null org with title "B" gives " B".
            String org = entity.getOrgName() == null ? "" : entity.getOrgName();
            String title = entity.getTitle() == null ? "" : entity.getTitle();
            mSub.setText(TextUtils.isEmpty(title) ? org : org + " " + title);
            mAttention.setText(entity.isAdded() ? "已关注" : "+关注");
            // A followed analyst's button is disabled, and the click check below refuses it as
            // well.
            mAttention.setEnabled(!entity.isAdded());
            mAttention.setOnClickListener(v -> {
                // Read at click time rather than bind time, so the position passed on matches
                // where the row is now.
                int position = getAdapterPosition();
                if (mAttentionClickListener != null && position != RecyclerView.NO_POSITION && !entity.isAdded()) {
                    mAttentionClickListener.onItemClicked(v, entity, position);
                }
            });
        }
    }
}
