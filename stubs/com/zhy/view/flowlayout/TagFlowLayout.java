package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for flowlayout-lib's TagFlowLayout (not served): shows the adapter's tags; a tap on a
 * tag selects or unselects it, told to the adapter.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mAdapter = adapter;
        mAdapter.mLayout = this;
        mSelectedView.clear();
        changeAdapter();
    }

    /** The selected positions; a copy. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        TagAdapter<Object> adapter = (TagAdapter<Object>) mAdapter;
        mSelectedView.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(this, i, adapter.getItem(i));
            addView(view);
            if (adapter.mCheckedPosList.contains(i)) {
                mSelectedView.add(i);
                view.setSelected(true);
            }
            // Each tap toggles with no limit; flowlayout-lib also applies a maximum selection
            // count and tells tag-click and select listeners, none of which this stub has.
            view.setOnClickListener(v -> {
                if (mSelectedView.remove(position)) {
                    v.setSelected(false);
                    adapter.unSelected(position, v);
                } else {
                    mSelectedView.add(position);
                    v.setSelected(true);
                    adapter.onSelected(position, v);
                }
            });
        }
    }
}
