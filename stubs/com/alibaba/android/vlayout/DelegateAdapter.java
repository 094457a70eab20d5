package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vlayout 1.2's DelegateAdapter (not served): shows the items of its sub-adapters one
 * after another; each sub-adapter's view types are kept apart (adapter index * 1000 + its type).
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPES = 1000;

    private final List<Adapter> mAdapters = new ArrayList<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
    }

    /** hasConsistItemType lets sub-adapters share view types; here each adapter's types are always kept apart. */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this(layoutManager);
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void setAdapters(List<Adapter> adapters) {
        mAdapters.clear();
        if (adapters != null) {
            mAdapters.addAll(adapters);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : mAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < mAdapters.size(); i++) {
            Adapter adapter = mAdapters.get(i);
            if (position < adapter.getItemCount()) {
                return i * TYPES + adapter.getItemViewType(position);
            }
            position -= adapter.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mAdapters.get(viewType / TYPES).onCreateViewHolder(parent, viewType % TYPES);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        for (Adapter adapter : mAdapters) {
            if (position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position);
                return;
            }
            position -= adapter.getItemCount();
        }
    }

    /** A sub-adapter: its items and the helper that lays them out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
