package com.calnetor.iia.module_common.base.wrapper;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.EThemeColor;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose columns scroll sideways together: the title row's scroll view (id
 * common_horizontal_title) and each row's scroll view (id common_horizontal_item) follow one
 * another, so every row shows the columns the title shows.
 */
public abstract class BaseHorizontalScrollRecyclerWrapper<T> extends BaseRecyclerWrapper<T> {

    protected HorizontalScrollView mTitleScrollView;
    private final List<HorizontalScrollView> mItemScrollViews = new ArrayList<>();
    private int mScrollX;

    public BaseHorizontalScrollRecyclerWrapper(Context context, View rootView, EThemeColor themeColor) {
        super(context, rootView, themeColor);
        mTitleScrollView = rootView.findViewById(R.id.common_horizontal_title);
        if (mTitleScrollView != null) {
            // Through the tree's observer, so a subclass may keep the title's own scroll listener.
            mTitleScrollView.getViewTreeObserver().addOnScrollChangedListener(
                    () -> scrollAll(mTitleScrollView, mTitleScrollView.getScrollX()));
        }
    }

    protected abstract BaseHolder<T> createScrollitemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder viewHolder);

    @Override
    protected final BaseHolder<T> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        HorizontalScrollView itemScrollView = view.findViewById(R.id.common_horizontal_item);
        if (itemScrollView != null) {
            mItemScrollViews.add(itemScrollView);
            itemScrollView.post(() -> itemScrollView.scrollTo(mScrollX, 0));
            follow(itemScrollView);
        }
        return createScrollitemHolder(context, view, viewType, viewHolder);
    }

    private void follow(HorizontalScrollView source) {
        source.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> scrollAll(source, scrollX));
    }

    private void scrollAll(HorizontalScrollView source, int scrollX) {
        if (scrollX == mScrollX) {
            return;
        }
        mScrollX = scrollX;
        if (mTitleScrollView != null && mTitleScrollView != source) {
            mTitleScrollView.scrollTo(scrollX, 0);
        }
        for (HorizontalScrollView item : mItemScrollViews) {
            if (item != source) {
                item.scrollTo(scrollX, 0);
            }
        }
    }
}
