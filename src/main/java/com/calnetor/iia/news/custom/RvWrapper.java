/*
 * Drives the subscription customization grid. It turns a list of IMultiBean rows into views by
 * typeOf(): 0 is the divider layout, 1 the header, 2 a title, 3 the search button, 4 a
 * subscription item and 5 a 20dp spacer. Added and operable items can be reordered by dragging,
 * and clicks move items into the added group or remove them. Each change edits the list from
 * getList() in place, notifies mAdapter, then reports to the hosting Context through
 * IHostActivity. Every setList call also checks guide 16 and, if it is not yet handled, schedules
 * a guide that scrolls to the more section and points at the search button.
 */
package com.calnetor.iia.news.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.guide.SimpleGuideManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.news.News;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.custom.beans.DividerCellBean;
import com.calnetor.iia.news.custom.beans.HeaderCellBean;
import com.calnetor.iia.news.custom.beans.SubscribeItemCellBean;
import com.calnetor.iia.news.custom.holders.SimpleTextViewHolder;
import com.calnetor.iia.news.guide.SubscribeHoleGuide;
import com.calnetor.irr.rrp_api.news.bean.NewsSubscriptionBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every row is an IMultiBean whose typeOf() value selects both the view and the holder. The two
 * factories below must therefore agree on the numbers 0 to 5.
 */
class RvWrapper extends BaseRecyclerWrapper<IMultiBean> {

    RvWrapper(Context context, View contentView, RecyclerView.LayoutManager layoutManager) {
        super(context, contentView, layoutManager, EThemeColor.LIGHT);
        // Drag handling is installed during construction, so it is already active before any list
        // is set.
        initTouchEvent();
    }

    /**
     * 已添加订阅项的拖拽排序交互
     */
    private void initTouchEvent() {
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        // An out-of-range position, such as NO_POSITION (-1) while the layout
                        // changes, skips the checks below and falls through to full drag flags.
                        int index = viewHolder.getAdapterPosition();
                        if (index >= 0 && index < getList().size()) {
                            IMultiBean bean = getList().get(index);
                            if(bean instanceof SubscribeItemCellBean){
                                SubscribeItemCellBean cell = (SubscribeItemCellBean) bean;
                                boolean alreadyAdd = cell.isAlreadyAdded();
                                boolean showDelete = cell.isCanOperate();
                                // Only rows that are both added and operable may be dragged.
                                // Not-added items, fixed items and every non-item row return 0, so
                                // the helper never starts a drag on them.
                                if (!alreadyAdd || !showDelete){
                                    return 0;
                                }
                            }else{
                                return 0;
                            }
                        }
                        // Dragging is allowed in all four directions because, in a 4-column grid,
                        // a neighbour can be beside, above or below. Swipe flags stay 0.
                        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        int fromPosition = viewHolder.getAdapterPosition();
                        IMultiBean bean = getList().get(fromPosition);
                        // The move is accepted only when both the dragged row and the target row
                        // are added and operable. This keeps a drag from carrying an item across
                        // the header or into the not-added group.
                        if (bean instanceof SubscribeItemCellBean) {
                            SubscribeItemCellBean cell = (SubscribeItemCellBean) bean;
                            boolean alreadyAdd = cell.isAlreadyAdded();
                            boolean showDelete = cell.isCanOperate();
                            if (alreadyAdd && showDelete) {
                                int toPosition = target.getAdapterPosition();
                                IMultiBean nextBean = getList().get(toPosition);
                                if (nextBean instanceof SubscribeItemCellBean) {
                                    SubscribeItemCellBean nextCell = (SubscribeItemCellBean) nextBean;
                                    alreadyAdd = nextCell.isAlreadyAdded();
                                    showDelete = nextCell.isCanOperate();
                                    if (alreadyAdd && showDelete) {
                                        // Removing and then re-inserting at toPosition shifts the
                                        // rows in between. For example, a move from 3 to 5 places
                                        // the item at index 5 and pulls the old rows 4 and 5 up by
                                        // one, which matches what notifyItemMoved(3, 5) animates.
                                        IMultiBean removedBean = getList().remove(fromPosition);
                                        getList().add(toPosition, removedBean);
                                        mAdapter.notifyItemMoved(fromPosition, toPosition);
                                        // Returning true tells ItemTouchHelper the data has
                                        // already moved, so it keeps tracking the drag from the
                                        // new position.
                                        return true;
                                    }
                                }
                            }
                        }
                        return false;
                    }

                    // getMovementFlags never enables swiping, so this callback is never needed.
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    }
                }
        );
        touchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    protected BaseHolder<IMultiBean> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder viewHolder) {
        // Types 0 and 5 are static separators, and their holders bind nothing.
        if (viewType == 0) {
            return new BaseHolder<IMultiBean>(context, itemView) {
                @Override
                protected void setContent(Context context, IMultiBean iMultiBean) {

                }
            };
        } else if (viewType == 1) {
            return new HeaderViewHolder(context, itemView);
        } else if (viewType == 2) {
            return new SimpleTextViewHolder(context, itemView);
        } else if (viewType == 3) {
            return new SearchButtonViewHolder(context, itemView);
        } else if (viewType == 4) {
            return new SubscribeItemViewHolder(context, itemView);
        } else if (viewType == 5) {
            return new BaseHolder<IMultiBean>(context, itemView) {
                @Override
                protected void setContent(Context context, IMultiBean iMultiBean) {

                }
            };
        }
        // Any typeOf() value outside 0 to 5 gets no holder.
        return null;
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return inflate(context, R.layout.news_item_subscribe_custom_divider, parent);
        } else if (viewType == 1) {
            return inflate(context, R.layout.news_item_subscribe_custom_header, parent);
        } else if (viewType == 2) {
            return inflate(context, R.layout.news_item_subscribe_custom_title, parent);
        } else if (viewType == 3) {
            return inflate(context, R.layout.news_item_subscribe_custom_search, parent);
        } else if (viewType == 4) {
            return inflate(context, R.layout.news_item_subscribe_custom_item, parent);
        } else if (viewType == 5) {
            // Type 5 is built in code rather than inflated. It is a full-width block 20dp tall,
            // filled with color_W1.
            View divider = new View(context);
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_W1));
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(20.0F)));
            return divider;
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, IMultiBean item) {
        // Each bean decides its own type. A new row kind therefore needs a new typeOf() value plus
        // matching branches in both factories.
        return item.typeOf();
    }

    private View inflate(Context context, int resId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent only
        // supplies the layout params.
        return LayoutInflater.from(context).inflate(resId, parent, false);
    }

    @Override
    public void setList(List<IMultiBean> list) {
        // The new list must be in place before doGuide runs, because the delayed lookup searches
        // the rendered rows for the more marker and the search button.
        super.setList(list);
        doGuide();
    }
    
    private void doGuide(){
        // If SimpleGuideManager reports guide 16 as already handled for News.INSTANCE, nothing is
        // scheduled.
        boolean hasGuide = SimpleGuideManager.INSTANCE.checkGuideHandler(News.INSTANCE, 16L);
        if (!hasGuide) {
            // The callback waits 500 ms before touching any views, and it is composed with
            // singleIoToMain.
            Single.timer(500, TimeUnit.MILLISECONDS)
                    .compose(RxJavaUtils.singleIoToMain())
                    .subscribe(time -> {
                        // The cast throws ClassCastException for any manager other than
                        // GridLayoutManager. A null manager simply stops the guide.
                        GridLayoutManager layoutManager = (GridLayoutManager) getRecyclerView().getLayoutManager();
                        if (layoutManager != null) {
                            // findViewById only reaches row views that are currently attached. If
                            // either target is scrolled off or not yet laid out, the guide does
                            // nothing on this call.
                            View more = getRecyclerView().findViewById(R.id.v_more_view_postion);
                            View search = getRecyclerView().findViewById(R.id.tv_search_btn);
                            if (more != null && search != null) {
                                // Scrolls so that the more marker ends 20 px below the list's top.
                                // For example, a marker top of 620 gives a scroll of 600.
                                getRecyclerView().smoothScrollBy(0, (more.getTop() - 20));
                                // The second 230 ms wait runs after the smooth scroll starts, so
                                // the guide is placed over the search button once the scroll has
                                // had time to move it. getContext() must be an Activity, or the
                                // cast throws.
                                Single.timer(230, TimeUnit.MILLISECONDS)
                                        .compose(RxJavaUtils.singleIoToMain())
                                        .subscribe(t -> {
                                            SimpleGuideManager.INSTANCE.startGuide(News.INSTANCE, 
                                                    16L, new SubscribeHoleGuide((Activity) getContext(), search));
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * Binds both section headers. When hasEdit is set it shows the my-subscriptions header with an
     * Edit/Complete toggle; otherwise it shows the more-subscriptions header with the toggle
     * hidden.
     */
    static class HeaderViewHolder extends BaseHolder<IMultiBean> {

        private TextView mTvTitle;

        private TextView mTvDesc;

        private TextView mTvEdit;

        HeaderViewHolder(Context context, View itemView) {
            super(context, itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
            mTvEdit = itemView.findViewById(R.id.tv_edit);
        }

        @Override
        protected void setContent(final Context context, final IMultiBean bean) {
            // A bean that is not a header leaves the views as they were.
            if (bean instanceof HeaderCellBean) {
                HeaderCellBean headerCellBean = (HeaderCellBean) bean;
                if (headerCellBean.isHasEdit()) {
                    mTvEdit.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.news_my_subscribe);
                    mTvDesc.setText(R.string.news_my_subscribe_hint);
                    boolean editing = headerCellBean.isEditing();
                    if (editing) {
                        mTvEdit.setText(R.string.news_complete);
                    } else {
                        mTvEdit.setText(R.string.news_edit);
                    }
                    // The toggle asks the host for the inverse of the bean's current editing flag.
                    // The label here only changes when setContent runs again.
                    RxJavaUtils.viewClick(mTvEdit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a Context that implements IHostActivity gets the callback, but
                            // the tracking calls run either way.
                            if (context instanceof IHostActivity) {
                                ((IHostActivity) context).onEdit(!((HeaderCellBean) bean).isEditing());
                            }
                            ViewClickHookAop.trackViewOnClick(v);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    mTvEdit.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.news_more_subscribe);
                    mTvDesc.setText(R.string.news_more_subscribe_hint);
                }
            }
        }
    }

    /**
     * This holder is non-static because its clicks edit the wrapper's list through getList() and
     * notify the wrapper's mAdapter.
     */
    class SubscribeItemViewHolder extends BaseHolder<IMultiBean> {

        private TextView mTvContent;

        private ImageView mIvDelete;

        SubscribeItemViewHolder(Context context, View itemView) {
            super(context, itemView);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
        }

        @Override
        protected void setContent(final Context context, final IMultiBean bean) {
            // The delete icon is hidden first so that a recycled holder never keeps the icon from
            // an earlier bean.
            mIvDelete.setVisibility(View.GONE);
            if (bean instanceof SubscribeItemCellBean) {
                mTvContent.setText(((SubscribeItemCellBean) bean).getItemName());
                boolean showDelete = ((SubscribeItemCellBean) bean).isCanOperate();
                // Operable items use color H9 and fixed items use H5. Fixed items are never
                // long-clickable and never show the delete icon.
                if (showDelete) {
                    mTvContent.setTextColor(ContextCompat.getColor(context, R.color.color_H9));
                    if (((SubscribeItemCellBean) bean).isAlreadyAdded()) {
                        // The delete icon appears only for added items while in edit mode.
                        if (((SubscribeItemCellBean) bean).isEdit()) {
                            mIvDelete.setVisibility(View.VISIBLE);
                            RxJavaUtils.viewClick(mIvDelete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<IMultiBean> list = getList();
                                    if (list != null) {
                                        // The row is found by item name rather than by holder
                                        // position, because positions shift after drags and
                                        // removals. The first row with a matching name wins.
                                        int deleteIndex = -1;
                                        for (int i = 0; i < list.size(); i++) {
                                            IMultiBean deleteBean = list.get(i);
                                            if (deleteBean instanceof SubscribeItemCellBean &&
                                                    TextUtils.equals(((SubscribeItemCellBean) deleteBean).getItemName(), ((SubscribeItemCellBean) bean).getItemName())) {
                                                deleteIndex = i;
                                                break;
                                            }
                                        }
                                        // Both -1 (not found) and 0 skip the removal.
                                        if (deleteIndex > 0) {
                                            // In this branch the row leaves the list entirely
                                            // instead of moving to the not-added group, and the
                                            // host is told by name.
                                            getList().remove(deleteIndex);
                                            mAdapter.notifyItemRemoved(deleteIndex);
                                            if (context instanceof IHostActivity) {
                                                ((IHostActivity) context).onDeleteSubscribe(((SubscribeItemCellBean) bean).getItemName());
                                            }
                                        }
                                    }
                                    ViewClickHookAop.trackViewOnClick(v);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                        // A long press enters edit mode only when the item is not already editing.
                        // Returning true consumes the press, so no click follows it.
                        mTvContent.setLongClickable(true);
                        mTvContent.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (context instanceof IHostActivity) {
                                    if (!((SubscribeItemCellBean) bean).isEdit()) {
                                        ((IHostActivity) context).onEdit(true);
                                    }
                                }
                                return true;
                            }
                        });
                    } else {
                        // Operable items that are not yet added cannot be long-pressed into edit
                        // mode.
                        mTvContent.setLongClickable(false);
                    }
                } else {
                    mTvContent.setTextColor(ContextCompat.getColor(context, R.color.color_H5));
                    mTvContent.setLongClickable(false);
                }
                // This click listener is set for every subscription item, operable or not.
                RxJavaUtils.viewClick(mTvContent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click on a not-added item moves it into the added group.
                        if (!((SubscribeItemCellBean) bean).isAlreadyAdded()) {
                            List<IMultiBean> list = getList();
                            int insertIndex = -1;
                            int deleteIndex = -1;
                            // One pass sets insertIndex to the index of the last DividerCellBean
                            // seen before the clicked item, and stops at the first row with the
                            // same name. For example, with a header at 0, items at 1 to 3, a
                            // divider at 4, a header at 5 and item 6 clicked: at i=3 insertIndex
                            // becomes 4, and the loop stops at i=6 with deleteIndex 6.
                            for (int i = 0; i < list.size(); i++) {
                                IMultiBean item = list.get(i);
                                int index = i + 1;
                                if (index < list.size() && list.get(index) instanceof DividerCellBean) {
                                    insertIndex = index;
                                }
                                if (item instanceof SubscribeItemCellBean &&
                                        TextUtils.equals(((SubscribeItemCellBean) item).getItemName(), ((SubscribeItemCellBean) bean).getItemName())) {
                                    deleteIndex = i;
                                    break;
                                }
                            }
                            // Both indexes must be found and greater than 0. A clicked item that
                            // comes before any divider leaves insertIndex at -1, so nothing moves.
                            if (deleteIndex > 0 && insertIndex > 0 && deleteIndex < list.size() && insertIndex < list.size()) {
                                IMultiBean removeBean = list.remove(deleteIndex);
                                // The moved item is marked added and not editing, and gets a new
                                // NewsSubscriptionBean built from its name.
                                if (removeBean instanceof SubscribeItemCellBean) {
                                    ((SubscribeItemCellBean) removeBean).setAlreadyAdded(true);
                                    ((SubscribeItemCellBean) removeBean).setEdit(false);
                                    ((SubscribeItemCellBean) removeBean).setSubscribeBean(new NewsSubscriptionBean(((SubscribeItemCellBean) bean).getItemName()));
                                }
                                // Inserting at the divider's index pushes the divider down one
                                // place, so the item lands at the end of the added group. In the
                                // example above, the item moves from 6 to 4 and the divider moves
                                // to 5.
                                list.add(insertIndex, removeBean);
                                mAdapter.notifyItemMoved(deleteIndex, insertIndex);
                                if (context instanceof IHostActivity) {
                                    ((IHostActivity) context).onAddSubscribe(((SubscribeItemCellBean) bean).getItemName());
                                }
                            }
                        } else {
                            //回调到Activity，切换到所选订阅后退出
                            if (!((SubscribeItemCellBean) bean).isEdit()) {
                                ((IHostActivity) context).onTabChanged(((SubscribeItemCellBean) bean).getSubscribeBean());
                            }
                        }
                        // The tracking calls run after either branch.
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * The click listener is set once in the constructor because it does not depend on the bound
     * bean.
     */
    static class SearchButtonViewHolder extends BaseHolder<IMultiBean> {

        private TextView mTvSearch;

        SearchButtonViewHolder(Context context, View itemView) {
            super(context, itemView);
            mTvSearch = itemView.findViewById(R.id.tv_search_btn);
            RxJavaUtils.viewClick(mTvSearch, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the subscription search screen through the ARouter path.
                    ARouter.getInstance().build("/news/subscribe/search").navigation();
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        protected void setContent(Context context, IMultiBean iMultiBean) {

        }
    }
}
