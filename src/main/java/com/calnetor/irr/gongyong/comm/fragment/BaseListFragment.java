/*
 * ListView fragment in which subclasses supply the row view, the holder and the binding. The inner
 * Adapter forwards its view-creation and binding hooks to those abstract methods. onCreateView
 * finds the list and attaches the adapter, setList passes data to it, and net or no-data failures
 * hide the list.
 */
package com.calnetor.irr.gongyong.comm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.baseapp.view.inter.IListView;

import java.util.List;

/**
 * ListView model
 */
@Deprecated
public abstract class BaseListFragment<T, M> extends BaseNetStateFragment implements IListView<T> {
    protected ListView mListView;
    protected Adapter mAdapter;

    protected abstract View createHolderView();

    protected abstract M createHolder(View contentView);

    protected abstract void setHolderContent(int position, View contentView, M holder, ViewGroup viewGroup);

    @Override
    public void setList(final List<T> list) {
        if (mAdapter != null) {
            // Posted to the list's queue, so the adapter sees the new list only after this call
            // returns.
            mListView.post(() -> mAdapter.setList(list));
        }
        // Only a non-empty list makes the ListView visible; an empty or null list leaves the
        // visibility as it is.
        if (mListView != null && list != null && (!list.isEmpty())) {
            mListView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public List<T> getList() {
        return mAdapter != null ? mAdapter.getList() : null;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (mListView != null) {
            mListView.setSelection(position);
        }
    }


    protected void notifyItemChanged(int position) {
        // Positions at or past the adapter's count are ignored.
        if (mAdapter != null && position < mAdapter.getCount()) {
            mAdapter.updateItem(position, mListView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            mListView = view.findViewById(R.id.lv_list);
        }
        // The adapter is kept across view recreation, so its data survives and it is only attached
        // again to the new ListView.
        if (mAdapter == null) {
            mAdapter = new Adapter(getActivity());
        }
        if (mListView != null) {
            mListView.setAdapter(mAdapter);
        }
        return view;
    }

    @Override
    public void onNetFail(Throwable throwable) {
        super.onNetFail(throwable);
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        // Clears the adapter data (posted) before hiding the list.
        setList(null);
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshCell(int position) {
        if (mAdapter != null) {
            mAdapter.updateItem(position, mListView);
        }
    }

    /**
     * Inner class, so each call reaches the enclosing fragment's abstract hooks.
     */
    class Adapter extends ArrayListAdapter<T, M> {

        public Adapter(Context context) {
            super(context);
        }

        @Override
        protected void getView(int position, View convertView, M holder, ViewGroup parent) {
            setHolderContent(position, convertView, holder, parent);
        }

        @Override
        protected View getConvertView(ViewGroup parent) {
            return createHolderView();
        }

        @Override
        protected M holderChildView(View convertView) {
            return createHolder(convertView);
        }


    }


}
