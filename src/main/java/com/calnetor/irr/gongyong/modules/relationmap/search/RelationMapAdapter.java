/*
 * Lists relation-map search hints in a mode fixed by EAdapterType. Ownership modes forward row
 * taps to a click listener, while relationship modes let the user tick up to five entries into a
 * selection list. OWNERSHIP_HISTORY and the remaining types show a clear button instead. The
 * selection list is either created here or is the caller's own list, and both checkItem and
 * onBindViewHolder change it in place. setList and setSelection replace data and refresh every
 * row, and listeners report clicks, clears, checks and the selection count.
 */
package com.calnetor.irr.gongyong.modules.relationmap.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.RelationMapHintEntry;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RelationMapAdapter extends RecyclerView.Adapter<RelationMapAdapter.RelationMapViewHolder> {

    /**
     * Fixed at construction; picks the click handling, the visible controls, the row text and the
     * exchange marker.
     */
    private final EAdapterType mType;
    /**
     * Final and owned by the adapter; setList copies entries into it rather than keeping the
     * caller's list.
     */
    private final List<RelationMapHintEntry> mDataList;
    /**
     * Checked entries, capped at five by checkItem. When the caller supplies it, the same list
     * object is kept and modified, so the caller sees every add and remove.
     */
    private List<RelationMapHintEntry> mSelectionList;

    /**
     * Used only by rows in OWNERSHIP and OWNERSHIP_HISTORY mode; other modes handle row taps
     * through checkItem.
     */
    private OnItemClickListener<RelationMapHintEntry> mOnItemClickListener;
    private OnItemClickListener<RelationMapHintEntry> mOnItemClearListener;
    private OnItemCheckListener mOnItemCheckListener;
    private OnSelectionChangedListener mOnSelectionChangedListener;

    /**
     * Exchange marker drawables, loaded once and shared by every row.
     */
    private Drawable mHu;
    private Drawable mShen;
    private Drawable mChuang;

    public RelationMapAdapter(Context context, EAdapterType type) {
        mType = type;
        mDataList = new ArrayList<>();
        mSelectionList = new ArrayList<>();
        setDrawable(context);
    }

    public RelationMapAdapter(Context context, EAdapterType type, List<RelationMapHintEntry> selections) {
        mType = type;
        mDataList = new ArrayList<>();
        mSelectionList = selections;
        setDrawable(context);
    }

    /**
     * Bounds must be set because onBindViewHolder uses setCompoundDrawables, which draws with the
     * drawable's own bounds; without them the markers would have zero size.
     */
    public void setDrawable(Context context){
        mHu = ContextCompat.getDrawable(context, R.drawable.ic_hu);
        mShen = ContextCompat.getDrawable(context, R.drawable.ic_shen);
        mChuang = ContextCompat.getDrawable(context, R.drawable.ic_chuang);
        mHu.setBounds(0, 0, mHu.getMinimumWidth(), mHu.getMinimumHeight());
        mShen.setBounds(0, 0, mShen.getMinimumWidth(), mShen.getMinimumHeight());
        mChuang.setBounds(0, 0, mChuang.getMinimumWidth(), mChuang.getMinimumHeight());
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are replaced and
     * setSelection re-syncs the selection and refreshes the view.
     */
    public void setList(List<RelationMapHintEntry> data) {
        if (data != null) {
            mDataList.clear();
            mDataList.addAll(data);
            setSelection();
        }
    }

    /**
     * The list is kept by reference and must be non-null, since setSelection() reads its size.
     */
    public void setSelection(List<RelationMapHintEntry> data) {
        mSelectionList = data;
        setSelection();
    }

    /**
     * In relationship modes both lists go to RelationMapUtils.setSelection before the count is
     * reported. notifyDataSetChanged rebinds every row, and each bind re-syncs the selection
     * again.
     */
    public void setSelection() {
        if (mType == EAdapterType.RELATIONSHIP || mType == EAdapterType.RELATIONSHIP_HISTORY) {
            RelationMapUtils.setSelection(mDataList, mSelectionList);
        }
        if (mOnSelectionChangedListener != null) {
            mOnSelectionChangedListener.onSelectionChanged(mSelectionList.size());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelationMapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simple_string_text, parent, false);

        final RelationMapViewHolder holder = new RelationMapViewHolder(itemView);
        // Listeners are attached once per holder and read the position at click time, because a
        // holder is reused for different rows.
        holder.mItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == EAdapterType.OWNERSHIP || mType == EAdapterType.OWNERSHIP_HISTORY) {
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition is -1 while a row is being removed or has not been
                        // laid out, so the guard avoids indexing mDataList with it.
                        int pos = holder.getAdapterPosition();
                        if (pos >= 0) {
                            mOnItemClickListener.onItemClicked(v, mDataList.get(pos), pos);
                        }
                    }
                } else if (mType == EAdapterType.RELATIONSHIP || mType == EAdapterType.RELATIONSHIP_HISTORY) {
                    // In relationship modes, tapping anywhere on the row has the same effect as
                    // tapping the check icon.
                    checkItem(v, holder);
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClearListener != null) {
                    int pos = holder.getAdapterPosition();
                    if (pos >= 0) {
                        // The adapter leaves removal to the listener; it does not change mDataList
                        // here.
                        mOnItemClearListener.onItemClicked(v, mDataList.get(pos), pos);
                    }
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check icon is visible only on RELATIONSHIP and RELATIONSHIP_HISTORY rows, so
                // in practice only those modes reach checkItem through this path.
                checkItem(v, holder);
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return holder;
    }

    /**
     * Toggles an entry in or out of the selection while enforcing a limit of five. isExist returns
     * null when the entry is absent; otherwise its result is the element that gets removed.
     */
    private void checkItem(View v, RelationMapViewHolder holder) {
        int pos = holder.getAdapterPosition();
        if (pos != -1) {
            RelationMapHintEntry entry = mDataList.get(pos);

            // Below the cap, an unchecked entry is added unless already present, and a checked one
            // is removed; the flag is then flipped. For example, with 3 selected, ticking a new
            // entry makes 4.
            if (mSelectionList.size() < 5) {
                if (!entry.isChecked()) {
                    if (RelationMapUtils.isExist(mSelectionList, entry) == null){
                        mSelectionList.add(entry);
                    }
                } else {
                    if (RelationMapUtils.isExist(mSelectionList, entry) != null) {
                        mSelectionList.remove(RelationMapUtils.isExist(mSelectionList, entry));
                    }
                }
                entry.setChecked(!entry.isChecked());
            } else {
                // At the cap (5 selected), unticking a checked entry still works and leaves 4.
                // Ticking an unchecked entry only shows the toast. In both cases the entry ends
                // unchecked.
                if (entry.isChecked() && RelationMapUtils.isExist(mSelectionList, entry) != null) {
                    mSelectionList.remove(RelationMapUtils.isExist(mSelectionList, entry));
                } else {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "最多只能添加5个");
                }
                entry.setChecked(false);
            }

            // Only this row's icon is updated; the other rows are not rebound.
            holder.mCheck.setImageDrawable(entry.isChecked() ? holder.mAdded : holder.mAdd);
        }

        // The listener receives the live selection list, and it is also called when pos is -1.
        if (mOnItemCheckListener != null) {
            mOnItemCheckListener.onItemChecked(v, mSelectionList, pos);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RelationMapViewHolder holder, int position) {
        // A null entry leaves the recycled row showing its previous contents.
        RelationMapHintEntry entity = mDataList.get(position);
        if (entity != null) {
            holder.mTextValue.setText(getName(entity));
            // The exchange marker sits on the right and is null for persons and unrecognised
            // types.
            holder.mTextValue.setCompoundDrawables(null, null, getCompanyType(entity), null);

            // Every branch sets the visibility of all three controls, because a recycled holder
            // may still carry another mode's state.
            if (mType == EAdapterType.OWNERSHIP){
                holder.mIvClear.setVisibility(View.GONE);
                holder.mCheck.setVisibility(View.GONE);
                holder.mSubTextValue.setVisibility(View.GONE);
            } else {
                if (mType == EAdapterType.RELATIONSHIP) {
                    holder.mIvClear.setVisibility(View.GONE);
                    holder.mCheck.setVisibility(View.VISIBLE);
                    holder.mCheck.setImageDrawable(entity.isChecked() ? holder.mAdded : holder.mAdd);
                    holder.mSubTextValue.setVisibility(View.VISIBLE);

                    // Selection
                    if (entity.isChecked()) {
                        // Binding keeps mSelectionList in step with the entry's checked flag, so
                        // entries checked elsewhere are collected once they are bound.
                        if (RelationMapUtils.isExist(mSelectionList, entity) == null){
                            mSelectionList.add(entity);
                        }
                    } else {
                        if (RelationMapUtils.isExist(mSelectionList, entity) != null){
                            mSelectionList.remove(RelationMapUtils.isExist(mSelectionList, entity));
                        }
                    }
                    // The count is reported on every bind, so one refresh can trigger this
                    // listener many times.
                    if (mOnSelectionChangedListener != null) {
                        mOnSelectionChangedListener.onSelectionChanged(mSelectionList.size());
                    }

                    // set description
                    if (entity.getType().equals("person")) {
                        // For a person with company "A" and position "CEO;", the subtitle becomes
                        // "  A / CEO". With no position it becomes "  A  ".
                        holder.mSubTextValue.setText(String.format("  %s %s %s", entity.getCompanyFullName(),
                                (TextUtils.isEmpty(entity.getPosition()) ? "" : "/"),
                                (!TextUtils.isEmpty(entity.getPosition()) ? entity.getPosition().replaceAll(";", "") : "")));
                    } else {
                        // Hidden again because it was made visible above for every relationship
                        // row.
                        holder.mSubTextValue.setVisibility(View.GONE);
                    }
                } else if (mType == EAdapterType.OWNERSHIP_HISTORY) {
                    // History rows for ownership offer only the clear icon.
                    holder.mIvClear.setVisibility(View.VISIBLE);
                    holder.mCheck.setVisibility(View.GONE);
                    holder.mSubTextValue.setVisibility(View.GONE);
                } else if (mType == EAdapterType.RELATIONSHIP_HISTORY) {
                    // Same binding as RELATIONSHIP, kept as a separate branch.
                    holder.mIvClear.setVisibility(View.GONE);
                    holder.mCheck.setVisibility(View.VISIBLE);
                    holder.mCheck.setImageDrawable(entity.isChecked() ? holder.mAdded : holder.mAdd);
                    holder.mSubTextValue.setVisibility(View.VISIBLE);

                    // Selection
                    if (entity.isChecked()) {
                        if (RelationMapUtils.isExist(mSelectionList, entity) == null){
                            mSelectionList.add(entity);
                        }
                    } else {
                        if (RelationMapUtils.isExist(mSelectionList, entity) != null){
                            mSelectionList.remove(RelationMapUtils.isExist(mSelectionList, entity));
                        }
                    }
                    if (mOnSelectionChangedListener != null) {
                        mOnSelectionChangedListener.onSelectionChanged(mSelectionList.size());
                    }

                    // set description
                    if (entity.getType().equals("person")) {
                        holder.mSubTextValue.setText(String.format("  %s %s %s", entity.getCompanyFullName(),
                                (TextUtils.isEmpty(entity.getPosition()) ? "" : "/"),
                                (!TextUtils.isEmpty(entity.getPosition()) ? entity.getPosition().replaceAll(";", "") : "")));
                    } else {
                        holder.mSubTextValue.setVisibility(View.GONE);
                    }
                } else {
                    // Covers RELATIONSHIP_LIST and any other type. The marker set earlier in this
                    // method is removed, so these rows show plain text and a clear icon.
                    holder.mIvClear.setVisibility(View.VISIBLE);
                    holder.mCheck.setVisibility(View.GONE);
                    holder.mSubTextValue.setVisibility(View.GONE);
                    holder.mTextValue.setCompoundDrawables(null, null, null, null);
                }

            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<RelationMapHintEntry> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemClearListener(OnItemClickListener<RelationMapHintEntry> listener) {
        mOnItemClearListener = listener;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        mOnItemCheckListener = listener;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        mOnSelectionChangedListener = listener;
    }

    /**
     * Returns the live list, so changes made through it skip both the selection sync and the
     * notify.
     */
    public List<RelationMapHintEntry> getItems() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Ownership modes always show the company name. Relationship and list modes show the person's
     * name for "person" entries and the company name otherwise. Any other type gets an empty
     * string.
     */
    private String getName(RelationMapHintEntry hint) {
        switch (mType) {
            case OWNERSHIP:
                return hint.getCompanyFullName();
            case RELATIONSHIP:
                return hint.getType().equals("person") ? hint.getPersonName() : hint.getCompanyFullName();
            case OWNERSHIP_HISTORY:
                return hint.getCompanyFullName();
            case RELATIONSHIP_HISTORY:
                return hint.getType().equals("person") ? hint.getPersonName() : hint.getCompanyFullName();
            case RELATIONSHIP_LIST:
                return hint.getType().equals("person") ? hint.getPersonName() : hint.getCompanyFullName();
            default:
                break;
        }
        return "";
    }

    /**
     * Maps the Shenzhen exchange, the Shanghai exchange and the ChiNext board to their markers.
     * Persons, a null company type and any other value get no marker.
     */
    private Drawable getCompanyType(RelationMapHintEntry hint) {
        String type = hint.getCompanyType();
        String hint_type = hint.getType();
        if (type == null) { return null;}
        if (hint_type != null && hint_type.equals("person")) { return null;}
        switch (type) {
            case "深圳证券交易所":
                return mShen;
            case "上海证券交易所":
                return mHu;
            case "创业板":
                return mChuang;
        }
        return null;
    }

    /**
     * Caches the row's views and the two check-icon states so binding avoids repeated lookups.
     */
    static class RelationMapViewHolder extends RecyclerView.ViewHolder {
        TextView mTextValue;
        TextView mSubTextValue;
        RelativeLayout mItemContainer;
        ImageView mIvClear;
        ImageView mCheck;
        Drawable mAdd;
        Drawable mAdded;

        RelationMapViewHolder(View itemView) {
            super(itemView);
            mTextValue = itemView.findViewById(R.id.textValue);
            mSubTextValue = itemView.findViewById(R.id.subTextValue);
            mItemContainer = itemView.findViewById(R.id.itemContainer);
            mIvClear = itemView.findViewById(R.id.iv_clear);
            mCheck = itemView.findViewById(R.id.iv_chk);
            // Each holder loads its own add and added drawables from the row's context.
            mAdd = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_add_relationship);
            mAdded = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_added_relationship);
        }
    }

    /**
     * Called after each check toggle with the live selection list; position may be -1.
     */
    public interface OnItemCheckListener{
        void onItemChecked(View view, List<RelationMapHintEntry> selectionList, int position);
    }

    /**
     * Receives the current number of selected entries.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int count);
    }
}
