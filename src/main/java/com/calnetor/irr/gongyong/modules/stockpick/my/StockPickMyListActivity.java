/*
 * Shows a list of CellBean rows. onCreate wraps the root view in ListWrapper with load-more turned
 * off, and creates Presenter with that wrapper as its view and the activity's lifecycle
 * transformer. It links the wrapper back to the presenter and then starts it. Each row inflates
 * item_news_no_image and is filled by Holder. onDestroy passes the call on to the presenter before
 * the base class tears down.
 */
package com.calnetor.irr.gongyong.modules.stockpick.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.comm.view.pulltorefresh.BaseLoadMoreWrapper;
import com.calnetor.irr.gongyong.modules.stockpick.CellBean;
import com.calnetor.irr.gongyong.modules.stockpick.Holder;

@Route(path = "/stockpick/mylist")
public class StockPickMyListActivity extends BaseTitleActivity {

    private Presenter mPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getRootView is read after super.onCreate, and the wrapper is built around that view.
        ListWrapper mListWrapper = new ListWrapper(this, getRootView());
        // With load-more off, only the first page's batch is shown.
        mListWrapper.setMoreEnable(false);
        mPresenter = new Presenter(this, mListWrapper, bindToLifecycle());
        // The wrapper and presenter are linked both ways before start, so the first request runs
        // with both set.
        mListWrapper.setPresenter(mPresenter);

        mPresenter.start();
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_base_title_recyclerview;
    }

    class ListWrapper extends BaseLoadMoreWrapper<CellBean> {

        ListWrapper(@NonNull Context context, @NonNull View rootView) {
            super(context, rootView);
        }

        @Override
        protected BaseHolder<CellBean> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder viewHolder) {
            return new Holder(context, itemView);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            // Passing the parent with false gives the row RecyclerView layout params without
            // attaching it. RecyclerView attaches rows itself.
            return LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_news_no_image, parent, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Guards against onDestroy running when onCreate did not reach the presenter's creation.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
