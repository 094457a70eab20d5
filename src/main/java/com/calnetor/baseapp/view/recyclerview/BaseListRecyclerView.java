/*
 * Binds a list to a RecyclerView through an inner adapter. Subclasses supply an item view and a
 * BaseHolder for each view type, and binding passes the list element at each position to that
 * holder's setBean. The constructor installs the adapter, and setList swaps the list and
 * refreshes. getHolderViewType lets subclasses split rows into several types.
 */
package com.calnetor.baseapp.view.recyclerview;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.holder.BaseHolder;

import java.util.List;

public abstract class BaseListRecyclerView<T> {

    private RecyclerView mRecyclerView;
    private Adapter mAdapter;
    private List<T> mList;

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public BaseListRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // init is overridable and runs inside this constructor, before any subclass field
        // initializers have run.
        init();
    }

    protected void init() {
        if (mRecyclerView != null) {
            mAdapter = new Adapter();
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        // The list is stored, not copied; after changing it in place, call notifyDataSetChanged.
        mList = list;
        mAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public void notifyItemMoved(int oldPosition, int targetPosition) {
        mAdapter.notifyItemMoved(oldPosition, targetPosition);
    }

    /**
     * Returning 0 for every position gives a single view type. The value returned here reaches
     * createItemView and createItemHolder as their third argument.
     */
    protected int getHolderViewType(int position) {
        return 0;
    }

    class Adapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerViewHolder holder = null;
            if (mRecyclerView != null) {
                View itemView = createItemView(mRecyclerView.getContext(), parent, viewType);
                // The wrapper is built first with no BaseHolder so it can be handed to
                // createItemHolder; the result is then stored in it.
                holder = new RecyclerViewHolder(itemView, null);
                holder.holder = createItemHolder(mRecyclerView.getContext(), itemView, viewType, holder);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            // Positions past the end of the list leave the row unbound.
            if (mList != null && mList.size() > position) {
                holder.getHolder().setBean(mList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return getHolderViewType(position);
        }
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        BaseHolder<T> holder;

        RecyclerViewHolder(View itemView, BaseHolder<T> holder) {
            super(itemView);
            this.holder = holder;
        }

        public BaseHolder<T> getHolder() {
            return holder;
        }
    }

    protected abstract View createItemView(Context context, ViewGroup rootView, int position);

    protected abstract BaseHolder<T> createItemHolder(Context context, View itemView, int position, RecyclerView.ViewHolder viewHolder);
}
