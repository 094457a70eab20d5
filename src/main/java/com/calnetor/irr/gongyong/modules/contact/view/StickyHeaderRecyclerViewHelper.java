/*
 * Wraps a vertical RecyclerView showing a ContactListWithHeaderAdapter, adding sticky section
 * headers and a one-pixel divider. It forwards row clicks to an outer listener. moveToPosition
 * scrolls a row to just below the header, and when the row is off screen it finishes the alignment
 * later in the scroll listener through the shared position field. The helper also replaces the
 * adapter's items and reports which contacts are checked.
 */
package com.calnetor.irr.gongyong.modules.contact.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.recyclerview.divide.HorizontalDividerItemDecoration;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.contact.model.bean.BaseBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StickyHeaderRecyclerViewHelper implements ContactListWithHeaderAdapter.ItemClickListener {

    private StickyRecyclerHeadersDecoration mHeadersDecor;
    private RecyclerView mRecyclerView;
    private ContactListWithHeaderAdapter mAdapter;
    private final HorizontalDividerItemDecoration mDivider;
    private final LinearLayoutManager mLayoutManager;
    private ItemClickListener itemClickListener;
    /**
     * Target row waiting to be aligned after a scrollToPosition; -1 means nothing is pending.
     */
    private int position = -1;

    public StickyHeaderRecyclerViewHelper(Context context, RecyclerView recyclerView) {
        final ContactListWithHeaderAdapter adapter = new ContactListWithHeaderAdapter(context);
        adapter.setItemClickListener(this);
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mHeadersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        mDivider = new HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.color_H2))
                .marginResId(R.dimen.activity_horizontal_margin)
                .showLastDivider()
                .size(1)
                .build();
        // With no item animator, item changes draw at once with no change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (position != -1) {
                    // Converts the adapter position into a child index among the visible views.
                    // For example, a target of 30 with 27 as the first visible row gives child 3.
                    int n = position - mLayoutManager.findFirstVisibleItemPosition();
                    // Cleared before scrolling, so the onScrolled fired by the scrollBy below does
                    // not align a second time.
                    position = -1;
                    // The target can still be off screen, for instance after a short list stops
                    // scrolling early; alignment is then skipped.
                    if ( n < 0 || n >= recyclerView.getChildCount()) {
                        return;
                    }
                    // Align the target item just below the sticky header
                    int top = recyclerView.getChildAt(n).getTop();
                    int topHeight = BaseApp.getInstance().dip2px(25);
                    // Example: the child's top is at 400px and 25dp is 75px at density 3, so the
                    // list scrolls up 325px.
                    recyclerView.scrollBy(0, top - topHeight);
                }
            }
        });
    }

    @SafeVarargs
    public final void addCollections(Collection<? extends BaseBean>... collectionList) {
        // Clears first, so each call replaces the whole list; the given collections are then added
        // in argument order.
        mAdapter.clear();
        for (Collection<? extends BaseBean> collection : collectionList) {
            mAdapter.addAll(collection);
        }
    }

    public void setDecors(boolean isSticky) {
        if (isSticky) {
            // Both decorations are removed before adding, so repeated calls never attach one
            // twice. The header decoration is added before the divider.
            mRecyclerView.removeItemDecoration(mHeadersDecor);
            mRecyclerView.removeItemDecoration(mDivider);
            mRecyclerView.addItemDecoration(mHeadersDecor);
            mRecyclerView.addItemDecoration(mDivider);
        } else {
            // Without sticky headers, only the divider stays.
            mRecyclerView.removeItemDecoration(mHeadersDecor);
            mRecyclerView.removeItemDecoration(mDivider);
            mRecyclerView.addItemDecoration(mDivider);
        }
    }

    /**
     * A row outside the visible range is first brought on screen with scrollToPosition, and the
     * scroll listener then aligns it. A visible row is scrolled directly and clears the pending
     * position, as a scrollBy of 0 fires no onScrolled.
     */
    public void moveToPosition(int n) {
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        // Remembered so the scroll listener can finish aligning after scrollToPosition
        position = n;
        // Above the visible range: scrollToPosition brings the row into view, and onScrolled then
        // aligns it using the stored position.
        if (n < firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n == firstItem) {
            position = -1;
            // The child index is n minus firstItem, which is 0 here.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            int topHeight = BaseApp.getInstance().dip2px(25);
            mRecyclerView.scrollBy(0, top - topHeight);
        } else if (n <= lastItem) {
            position = -1;
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            int topHeight = BaseApp.getInstance().dip2px(25);
            mRecyclerView.scrollBy(0, top - topHeight);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    public BaseBean getItem(int position) {
        // Delegates to the adapter; the position is an adapter position.
        return mAdapter.getItem(position);
    }

    @Override
    public void onItemClick(View view, int position, ContactListWithHeaderAdapter.CONTACT_TYPE type) {
        if (null != itemClickListener) {
            // Clicks are dropped when no outer listener is set.
            itemClickListener.onItemClick(view, position, type);
        }
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * 刷新ItemList
     */
    public void refreshList(List<ContactBean> mList) {
        if (mAdapter != null) {
            // Replaces the contents of the list the adapter returns in place, then asks the
            // adapter to redraw; a null mList leaves it empty.
            List<BaseBean> adapterList = mAdapter.getItems();
            if (null != adapterList && adapterList.size() > 0) {
                adapterList.clear();
            }
            if (null == adapterList) {
                adapterList = new ArrayList<>();
            }
            if (null != mList) {
                adapterList.addAll(mList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取已被选中的联系人列表
     *
     * @return 已被选中的联系人列表
     */
    public List<ContactBean> getCheckedList() {
        if (mAdapter == null) {
            // Returns null only when no adapter exists; otherwise the result is a new list, empty
            // when nothing is checked.
            return null;
        } else {
            List<ContactBean> checkedList = new ArrayList<>();
            List<BaseBean> adapterList = mAdapter.getItems();
            if (null != adapterList && adapterList.size() > 0) {
                for (BaseBean baseBean : adapterList) {
                    // Only ContactBean items count, so other BaseBean rows in the adapter are
                    // skipped even when checked.
                    if (baseBean instanceof ContactBean && baseBean.isChecked()) {
                        checkedList.add((ContactBean) baseBean);
                    }
                }
            }
            return checkedList;
        }
    }

    /**
     * 联系人是否被全选
     *
     * @return true：全选 ；false：未全选
     */
    public boolean isAllChecked() {
        // Starts true and becomes false on the first unchecked item. Unlike getCheckedList, every
        // BaseBean is tested, whatever its type.
        boolean isCheckedAll = true;
        if (mAdapter == null) {
            isCheckedAll = false;
        } else {
            List<BaseBean> adapterList = mAdapter.getItems();
            if (null == adapterList || adapterList.size() <= 0) {
                //联系人列表为空也不可能全选
                isCheckedAll = false;
            } else {
                for (BaseBean baseBean : adapterList) {
                    // Example: with three items where the second is unchecked, the loop stops at
                    // the second and the method returns false.
                    if (!baseBean.isChecked()) {
                        isCheckedAll = false;
                        break;
                    }
                }
            }
        }
        return isCheckedAll;
    }

    /**
     * Outer click callback; the helper passes on the adapter's view, position and contact type
     * unchanged.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, ContactListWithHeaderAdapter.CONTACT_TYPE type);
    }
}
