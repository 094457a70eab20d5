package com.calnetor.iia.module_common.base.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.statusview.BaseStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表：rootView 中的 common_recyclerview 与（可选的）common_status_view。条目视图与 holder 由子类给出；
 * 设置的列表为空时显示无数据，否则显示列表。
 */
public abstract class BaseRecyclerWrapper<T> {

    protected Context mContext;
    protected View mRootView;
    protected EThemeColor mThemeColor;
    protected RecyclerView mRecyclerView;
    protected BaseStatusView mStatusView;
    protected Adapter mAdapter;
    protected List<T> mList = new ArrayList<>();

    public BaseRecyclerWrapper(Context context, View rootView, EThemeColor themeColor) {
        mContext = context;
        mRootView = rootView;
        mThemeColor = themeColor;
        if (rootView != null) {
            mRecyclerView = rootView.findViewById(R.id.common_recyclerview);
            mStatusView = rootView.findViewById(R.id.common_status_view);
        }
        if (mStatusView instanceof IThemeStyle && themeColor != null) {
            ((IThemeStyle) mStatusView).setThemeStyle(themeColor);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(createLayoutManager());
            mAdapter = new Adapter();
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    protected abstract View createItemView(Context context, ViewGroup parent, int viewType);

    protected abstract BaseHolder<T> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder);

    protected int getItemViewType(int position, T bean) {
        return 0;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    /** 换成新的列表并刷新；空列表显示无数据 */
    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mList.isEmpty()) {
            onNoDataFail();
        } else {
            onNormal();
        }
    }

    public List<T> getList() {
        return mList;
    }

    public Context getContext() {
        return mContext;
    }

    public View getRootView() {
        return mRootView;
    }

    public EThemeColor getThemeColor() {
        return mThemeColor;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public BaseStatusView getStatusView() {
        return mStatusView;
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void showLoading() {
        if (mStatusView != null) {
            mStatusView.showLoading();
        }
    }

    public void hideLoading() {
        if (mStatusView != null) {
            mStatusView.hideLoading();
        }
    }

    /** 显示列表 */
    public void onNormal() {
        if (mStatusView != null) {
            mStatusView.onNormal();
            mStatusView.setVisibility(View.GONE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void onNoDataFail() {
        if (mStatusView != null) {
            mStatusView.setVisibility(View.VISIBLE);
            mStatusView.onNoDataFail();
        }
    }

    public void onNetFail(Throwable throwable) {
        if (mStatusView != null) {
            mStatusView.setVisibility(View.VISIBLE);
            mStatusView.onNetFail(throwable);
        }
    }

    /** 条目来自 wrapper 的列表 */
    public class Adapter extends RecyclerView.Adapter<Holder> {

        /** 换成新的列表并刷新（不改变状态视图） */
        public void setList(List<T> list) {
            mList = list == null ? new ArrayList<>() : list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = createItemView(mContext, parent, viewType);
            Holder holder = new Holder(view);
            holder.mHolder = createItemHolder(mContext, view, viewType, holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            if (holder.mHolder != null) {
                holder.mHolder.setBean(mList.get(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return BaseRecyclerWrapper.this.getItemViewType(position, mList.get(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        BaseHolder<T> mHolder;

        Holder(View itemView) {
            super(itemView);
        }
    }
}
