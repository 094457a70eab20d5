/*
 * A list of key/value rows that can be selected one at a time or several at once, chosen by the
 * flag given to the constructor. It inflates a row layout for each item and gives each row a
 * ComparingFilterViewHolder with the same flag. In single mode, a row click clears every flag,
 * marks rows whose key matches the clicked one, pushes the list back and then notifies the outer
 * listener set through setSelectionChangedListener. In multiple mode the holder toggles its own
 * bean, and this class reports nothing outward.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare.popup;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseListRecyclerView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.KeyValueBean;

public class ComparingFilterRecyclerView extends BaseListRecyclerView<KeyValueBean> {
    private boolean mIsMultipleSelection;
    private OnSelectionChangedListener mSelectionChangedListener;

    /**
     * The flag is kept so that createItemHolder can hand the same mode to every holder it builds.
     */
    ComparingFilterRecyclerView(RecyclerView rv, boolean multiple) {
        super(rv);
        mIsMultipleSelection = multiple;
    }

    @Override
    protected View createItemView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_select_layout, viewGroup, false);
    }

    @Override
    protected BaseHolder<KeyValueBean> createItemHolder(final Context context, View view, int viewType, final RecyclerView.ViewHolder vh) {
        ComparingFilterViewHolder viewHolder = new ComparingFilterViewHolder(context, view, mIsMultipleSelection);
        viewHolder.setSelectionChangedListener(new ComparingFilterViewHolder.OnSelectionChangedListener() {
            @Override
            public void selectionChanged(KeyValueBean bean, boolean isSelection) {
                // Example with keys A, B and C where B is selected: clicking C clears B and marks
                // C, and the listener gets (C, true). Clicking B again still reports (B, true).
                // Keys must be non-null because equals is called on them.
                if (!mIsMultipleSelection) {
                    for (KeyValueBean entity : getList()) {
                        if (entity.isSelected()) {
                            entity.setSelected(false);
                        }
                        if (entity.getKey().equals(bean.getKey())) {
                            entity.setSelected(true);
                        }
                    }
                    // Passes the updated list back to setList. Only the clicked row refreshes its
                    // own views, so this is the step that gives the cleared rows their new flags.
                    setList(getList());
                    if (mSelectionChangedListener != null) {
                        mSelectionChangedListener.selectionChanged(bean, bean.isSelected());
                    }
                }
            }
        });
        return viewHolder;
    }

    void setSelectionChangedListener(OnSelectionChangedListener listener) {
        mSelectionChangedListener = listener;
    }

    public interface OnSelectionChangedListener {
        void selectionChanged(KeyValueBean bean, boolean isSelection);
    }
}
