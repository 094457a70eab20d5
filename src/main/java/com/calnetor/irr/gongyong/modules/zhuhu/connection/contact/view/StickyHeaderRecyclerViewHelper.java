/*
 * Sets up a vertical RecyclerView with a contact adapter, a sticky-header decoration and a
 * divider. It fills the list, switches the decorations, scrolls a row to just under the sticky
 * header, and reports checked state. Item clicks from the adapter pass through this helper to a
 * single outside listener. Scrolling to a row that is off screen takes two steps: moveToPosition
 * stores the target in a pending field and jumps near it, then the scroll listener finishes the
 * alignment once the row is attached.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.view;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.contact.model.bean.BaseBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StickyHeaderRecyclerViewHelper implements ContactListWithHeaderAdapter.ItemClickListener {

    private final RecyclerView mRecyclerView;
    private final ContactListWithHeaderAdapter mAdapter;
    private final StickyRecyclerHeadersDecoration mHeadersDecor;
    private final HorizontalDividerItemDecoration mDivider;
    private final LinearLayoutManager mLayoutManager;

    private ItemClickListener itemClickListener;


    /**
     * Holds the pending scroll target, where -1 means none. moveToPosition sets it and the first
     * onScrolled after that consumes it.
     */
    private int position = -1;


    public interface ItemClickListener {
        void onItemClick(View view, int position, ContactListWithHeaderAdapter.CONTACT_TYPE type);
    }

    public StickyHeaderRecyclerViewHelper(Context context, RecyclerView recyclerView) {
        ContactListWithHeaderAdapter mAdapter = new ContactListWithHeaderAdapter(context);
        mAdapter.setItemClickListener(this);
        this.mRecyclerView = recyclerView;
        this.mAdapter = mAdapter;
        this.mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        this.mHeadersDecor = new StickyRecyclerHeadersDecoration(this.mAdapter);
        this.mDivider = new HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.color_H2))
                .marginResId(R.dimen.activity_horizontal_margin)
                .showLastDivider()
                .size(1)
                .build();
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(this.mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (position != -1 ){
                    // 目标项滚入屏幕后，再对齐到头部下方
                    int index = position - mLayoutManager.findFirstVisibleItemPosition();
                    // The target is cleared before scrollBy because that scroll fires onScrolled
                    // again, and the alignment would otherwise run a second time.
                    position = -1;
                    // The child index is the target's offset from the first visible position. If
                    // the target is not among the attached children, the alignment is dropped. For
                    // example, with first visible 40 and target 43 the child index is 3; if its
                    // top is 200px and 25dp is 75px, the list scrolls by 125px.
                    if (index >= 0 && index < recyclerView.getChildCount()) {
                        recyclerView.scrollBy(0, recyclerView.getChildAt(index).getTop() - ScreenUtils.dp2px(25));
                    }
                }
            }
        });

    }

    /**
     * 添加多个列表
     */
    @SafeVarargs
    public final void addCollections(Collection<? extends BaseBean>... collections) {
        // Replaces all content and appends the collections in argument order, so a call with no
        // arguments leaves the list empty.
        mAdapter.clear();
        for (Collection<? extends BaseBean> items : collections) {
            mAdapter.addAll(items);
        }
    }

    /**
     * 设置contact item 的分割线
     */
    public void setDecors(boolean isStiky) {

        // Both decorations are removed first so that repeated calls never stack duplicates. In
        // sticky mode the header decoration is added before the divider.
        if (isStiky) {
            mRecyclerView.removeItemDecoration(mHeadersDecor);
            mRecyclerView.removeItemDecoration(mDivider);
            mRecyclerView.addItemDecoration(mHeadersDecor);
            mRecyclerView.addItemDecoration(mDivider);
        } else {
            mRecyclerView.removeItemDecoration(mHeadersDecor);
            mRecyclerView.removeItemDecoration(mDivider);
            mRecyclerView.addItemDecoration(mDivider);
        }
    }

    /**
     * 滚动到指定位置并置顶
     */
    public void moveToPosition(int position) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        this.position = position;
        // The target is stored before branching. The two on-screen branches clear it again because
        // they align at once, while the off-screen branches leave it for the scroll listener.
        if (position < firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(position);
        }else if ( position == firstItem ) {
            //当要置顶的项已经在屏幕上显示时
            this.position = -1;
            // The child index is position minus firstItem, so the target must be attached.
            // Subtracting 25dp from its top leaves room for the sticky header.
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            int dp25 = ScreenUtils.dp2px(25);
            mRecyclerView.scrollBy(0, top - dp25); // 对齐时 需要根据头部

        } else if (position <= lastItem) {
            this.position = -1;
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            int dp25 = ScreenUtils.dp2px(25);
            mRecyclerView.scrollBy(0, top - dp25); // 对齐时 需要根据头部

        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * 根据位置，获取对应的数据项
     */
    public BaseBean getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public void onItemClick(View view, int position, ContactListWithHeaderAdapter.CONTACT_TYPE type) {
        // Clicks are dropped when no outside listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, type);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 刷新当前列表
     */
    public void refreshList(List<ContactBean> contactList) {
        if (mAdapter == null) {
            return;
        }
        // The list from getItems is cleared and refilled in place before notifyDataSetChanged. A
        // null contactList leaves it empty.
        List<BaseBean> contactListAll = mAdapter.getItems();
        if (contactListAll != null && contactListAll.size() > 0) {
            contactListAll.clear();
        }
        if (contactListAll == null) {
            contactListAll = new ArrayList<>();
        }
        if (contactList != null) {
            contactListAll.addAll(contactList);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取选中的列表
     */
    public List<ContactBean> getCheckedList() {
        if (mAdapter == null) {
            return null;
        }
        // Only checked ContactBean entries are collected, in list order. The result is an empty
        // list rather than null when nothing is checked.
        List<ContactBean> checkedList = new ArrayList<>();
        List<BaseBean> contactList = mAdapter.getItems();
        if (contactList != null && contactList.size() > 0) {
            for (BaseBean part : contactList) {
                if (part instanceof ContactBean) {
                    if (part.isChecked()) {
                        ContactBean contactBeanTemp = (ContactBean) part;
                        checkedList.add(contactBeanTemp);
                    }
                }
            }
        }
        return checkedList;
    }

    /**
     * 是否全选（列表为空时返回 false）
     */
    public boolean isAllChecked() {
        if (mAdapter == null) {
            return false;
        }
        List<BaseBean> contactList = mAdapter.getItems();
        // Every item is checked, not only ContactBean ones, so an unchecked entry of any other
        // BaseBean type also makes this false.
        if (contactList != null && contactList.size() > 0) {
            for (BaseBean part : contactList) {
                if (!part.isChecked()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
