/*
 * List screen backed by a ListView and an ArrayListAdapter whose view hooks forward to
 * createHolderView, createHolder and setHolderContent. Data arrives through setList and is read
 * back through getList; a no-data failure clears it. Either failure hides the list view.
 * setHolderContent receives the row position rather than the item.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.baseapp.view.inter.IListView;
import com.calnetor.baseapp.view.inter.IReadyView;

import java.util.List;

@Deprecated
public abstract class BaseListActivity<T, M> extends BaseNetStateActivity implements IListView<T>, IReadyView {

    protected ListView mListView;
    protected Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mListView = (ListView) findViewById(R.id.lv_list);
        if (mListView != null) {
            // The adapter exists only when lv_list was found, so a null mAdapter also means there
            // is no list view.
            mAdapter = new Adapter(this);
            mListView.setAdapter(mAdapter);
        }
    }

    @Override
    public boolean isReady() {
        return isResuming();
    }

    @Override
    public void setList(List<T> list) {
        if (mAdapter != null) {
            // Posted to the list view's queue, so the new data is applied after the current
            // message. A getList() right after setList can still return the old list, while the
            // visibility below changes at once.
            mListView.post(() -> mAdapter.setList(list));
        }
        if (mListView != null && list != null && !list.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setSelectionFromTop(final int position, final int y) {
        if (mListView != null) {
            // y is the pixel distance between the top of the list and the row at position.
            mListView.setSelectionFromTop(position, y);
        }
    }


    @Override
    public List<T> getList() {
        if (mAdapter != null) {
            return mAdapter.getList();
        }
        return null;
    }

    @Override
    public void onNetFail(Throwable t) {
        super.onNetFail(t);
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        // Clears the data, posted like any setList, before hiding the view.
        setList(null);
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshCell(int position) {
        if (mAdapter != null) {
            // Lets the adapter update one row in place within mListView.
            mAdapter.updateItem(position, mListView);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (mListView != null) {
            // Jumps to the row without animation.
            mListView.setSelection(position);
        }
    }

    class Adapter extends ArrayListAdapter<T, M> {

        public Adapter(Context context) {
            super(context);
        }

        /**
         * The adapter supplies the view and its holder; only the position is passed on.
         */
        @Override
        protected void getView(int position, View view, M holder, ViewGroup parent) {
            setHolderContent(position, view, holder, parent);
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

    protected abstract View createHolderView();

    protected abstract M createHolder(View convertView);

    protected abstract void setHolderContent(int position, View view, M holder, ViewGroup parent);


}
