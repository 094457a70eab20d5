/*
 * Linear-list screen driven by a page presenter. onCreate gets the presenter from the subclass,
 * connects the net-state refresh button to presenter.onRefresh, and starts it; onResume and
 * onDestroy are passed on to it. The presenter updates the screen through IStringBeanListView.
 * Item clicks from the linear list are turned into AdapterView.OnItemClickListener calls, and
 * notifyDataSetChanged redraws the rows by setting the adapter on the list again.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 需要由presenter辅助完成
 */
@Deprecated
public abstract class BaseStringBeanLinearListActivity<T extends CellBean, M extends StringListHolder> extends BaseLinearListActivity<T, M> implements IStringBeanListContract.IStringBeanListView<T>, OnItemClickListener<T> {

    /**
     * presenter
     */
    private IPageContract.IPagePresenter<T> mPresenter;
    /**
     * 外部调用设置的adapter item 监听
     */
    private AdapterView.OnItemClickListener mAdapterItemClickListener;

    public BaseStringBeanLinearListActivity() {
    }

    protected abstract IPageContract.IPagePresenter<T> createPagePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after the base setup. When it is null, no refresh click
        // listener is set, start is never called, and the lifecycle forwarding below skips it as
        // well.
        mPresenter = createPagePresenter();

        if (mPresenter != null) {

            setNetStateRefreshClickListener(v -> {
                mPresenter.onRefresh();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            mPresenter.start();
        }
    }

    @Override
    protected void setHolderContent(T data, View convertView, M holder, ViewGroup parent) {
        if (convertView != null) {
            // Binds through the holder stored in the convertView's tag, not the holder parameter;
            // if convertView or its tag is null, the row is not bound.
            StringListHolder viewHolder = (StringListHolder) convertView.getTag();
            if (viewHolder != null) {
                viewHolder.setContent(data);
            }
        }
    }


    @Override
    public void setTitle(CharSequence... titles) {

    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Stores the listener and registers this activity as the linear list's item callback; if
        // mLinearListView is null, the stored listener is never called.
        mAdapterItemClickListener = listener;

        if (mLinearListView != null) {
            mLinearListView.setOnItemClicked(this);
        }
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {

    }

    public IPageContract.IPagePresenter<T> getPresenter() {
        return mPresenter;
    }

    @Override
    public void onMoreComplete() {

    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null && mLinearListView != null) {
            // The data is refreshed by giving the same adapter to the linear list again.
            mLinearListView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemClicked(View itemView, T data, int position) {
        if (mAdapterItemClickListener != null) {
            // Passes a null parent and uses the item view's id as the id argument, so listeners
            // must not rely on the parent or on a row id.
            mAdapterItemClickListener.onItemClick(null, itemView, position, itemView.getId());
        }
    }

    @Override
    public void onListAddCount(int count) {

    }

    @Override
    public void showLoading(String... msg) {
        // Any message arguments are ignored; the wait dialog is always shown with an empty string.
        showWaitDialog("");
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the base activity tears down.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onRefreshComplete() {

    }
}
