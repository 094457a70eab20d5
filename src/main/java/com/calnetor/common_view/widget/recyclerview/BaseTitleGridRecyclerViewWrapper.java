/*
 * Shows a vertical grid in which each section's title fills a whole row and its items fill one
 * cell each, with a blank spacer row after the last item. setList flattens the caller's sections
 * into one mixed list, and getItemViewType picks a row type from each element's class. Subclasses
 * build the views and BaseHolders for titles and cells, while the wrapper owns the layout manager
 * and the adapter. Both are created once in the constructor, so setList can only be called after
 * the wrapper is built with a non-null RecyclerView. Clicks on grid cells, but not on titles,
 * reach the ITitleGridClickListener.
 */
package com.calnetor.common_view.widget.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTitleGridRecyclerViewWrapper<T extends BaseTitleGridRecyclerViewWrapper.TitleBean, G extends BaseTitleGridRecyclerViewWrapper.GridBean> {

    /**
     * One section: an optional title plus its grid items, kept in insertion order.
     */
    public static class Bean<T extends TitleBean, G extends GridBean> {
        private T title;

        public T getTitle() {
            return title;
        }

        public void setTitle(T title) {
            this.title = title;
        }

        private List<G> gridBeans;

        public List<G> getGridBeans() {
            return gridBeans;
        }

        /**
         * The list is created on the first add, so getGridBeans returns null for a section that
         * has no items.
         */
        public void addGridBean(G data) {
            if (gridBeans == null) {
                gridBeans = new ArrayList<>();
            }
            gridBeans.add(data);
        }
    }

    public static class TitleBean {
        public TitleBean(String title) {
            this.title = title;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class GridBean {
        public GridBean(String text) {
            this.text = text;
        }

        private String text;
        private boolean selected;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Only grid cells call this, passing the shared adapter, the RecyclerView holder and the
     * subclass BaseHolder bound to that cell.
     */
    public interface ITitleGridClickListener<HOLDER extends BaseHolder> {
        void onGridItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, HOLDER baseHolder);

        void onGridItemLongClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, HOLDER baseHolder);
    }

    /**
     * getItemViewType returns 3 for any element that is neither a TitleBean nor a GridBean, such
     * as the trailing null, and that type becomes the spacer row.
     */
    private final int HOLDER_TITLE_TYPE = 0;
    private final int HOLDER_GRID_TYPE = 1;

    private RecyclerView mRecyclerView;
    private Context mContext;
    /**
     * A title spans all 4 columns, and every other row takes one column.
     */
    private int mSpanCount = 4;
    private GridLayoutManager mLayoutManager;
    private Adapter mAdapter;
    private List<Bean<T, G>> mList;
    private ITitleGridClickListener<BaseHolder<G>> mClickListener;
    protected abstract BaseHolder<T> createTitleHolder(Context context, View view);

    protected abstract BaseHolder<G> createGridHolder(Context context, View view);

    protected abstract View createTitleView(Context context, ViewGroup parent);

    protected abstract View createGridView(Context context, ViewGroup parent);

    public int getSpanCount() {
        return mSpanCount;
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public GridLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * A null value means the GridLayoutManager default is used. The three-argument constructor
     * sets this after init runs, which works because canScrollVertically reads the field on every
     * call.
     */
    private Boolean mCanScrollVertically = null;

    public BaseTitleGridRecyclerViewWrapper(RecyclerView rv, Boolean canScrollVertically, ITitleGridClickListener<BaseHolder<G>> listener) {
        this(rv, listener);
        mCanScrollVertically = canScrollVertically;
    }

    /**
     * With a null RecyclerView nothing is set up and mAdapter stays null.
     */
    public BaseTitleGridRecyclerViewWrapper(RecyclerView rv, ITitleGridClickListener<BaseHolder<G>> listener) {
        if (rv != null) {
            mRecyclerView = rv;
            mContext = rv.getContext();
            mClickListener = listener;
            init();
        }
    }

    private void init() {
        mLayoutManager = new GridLayoutManager(mContext, mSpanCount, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return mCanScrollVertically != null? mCanScrollVertically : super.canScrollVertically();
            }
        };
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: for the flat list [title, g1, g2, g3, g4, g5, null], position 0 takes
                // all 4 columns, g1 to g4 fill the next row, and g5 starts a new row. The null
                // spacer takes 1 column, because type 3 is not the title type.
                return mAdapter.getItemViewType(position) == HOLDER_TITLE_TYPE ? mSpanCount : 1;
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    public List<Bean<T, G>> getList() {
        return mList;
    }

    /**
     * Example: section A has a title and items a1 and a2, and section B has no title and the item
     * b1, giving [A.title, a1, a2, b1, null]. A null list, or sections with no title and no items,
     * gives an empty list with no spacer.
     */
    public void setList(List<Bean<T, G>> list) {
        // Only the reference is kept, so later edits to the caller's list do not reach the adapter
        // until setList is called again.
        mList = list;
        List<Object> adapterList = new ArrayList<>();
        // 转换平铺
        if (mList != null) {
            for (Bean<T, G> bean : mList) {
                if (bean.getTitle() != null) {
                    adapterList.add(bean.getTitle());
                }
                List<G> gridBeans = bean.getGridBeans();
                if (gridBeans != null) {
                    adapterList.addAll(gridBeans);
                }
            }
            if (!adapterList.isEmpty()) {
                adapterList.add(null);
            }
        }
        //转换完成
        mAdapter.mDataList = adapterList;
        // Redraws every row, because the flat list is rebuilt from scratch each time.
        mAdapter.notifyDataSetChanged();
    }

    class TitleHolder extends Holder<T> {
        TitleHolder(View itemView, BaseHolder<T> holder) {
            super(itemView, holder);
        }
    }

    class GridHolder extends Holder<G> implements View.OnClickListener, View.OnLongClickListener {

        /**
         * The click and long-click listeners are attached only when a listener exists at
         * construction time.
         */
        GridHolder(View itemView, BaseHolder<G> holder) {
            super(itemView, holder);
            if (mClickListener != null) {
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (holder != null && mClickListener != null) {
                mClickListener.onGridItemClick(mAdapter, this, holder);
            }
            // The click is reported to the auto-track helpers even when no listener is called.
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public boolean onLongClick(View v) {
            // The long-click listener is only attached when mClickListener is non-null. Returning
            // true consumes the event, so no click follows the long press.
            if (holder != null) {
                mClickListener.onGridItemLongClick(mAdapter, this, holder);
            }
            return true;
        }
    }

    /**
     * Pairs the RecyclerView row with the subclass BaseHolder that binds the row's data. The
     * BaseHolder can be null, as it is for the spacer.
     */
    class Holder<DATA> extends RecyclerView.ViewHolder {
        BaseHolder<DATA> holder;

        Holder(View itemView, BaseHolder<DATA> holder) {
            super(itemView);
            this.holder = holder;
        }

        public BaseHolder<DATA> getHolder() {
            return holder;
        }
    }

    /**
     * The spacer row has no BaseHolder, so onBindViewHolder skips it.
     */
    class BottomHolder extends Holder {
        BottomHolder(View itemView) {
            super(itemView, null);
        }
    }

    class Adapter extends RecyclerView.Adapter<Holder> {

        private List<Object> mDataList;

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HOLDER_TITLE_TYPE) {
                View view = createTitleView(mContext, parent);
                BaseHolder<T> holder = createTitleHolder(mContext, view);
                return new TitleHolder(view, holder);
            } else if (viewType == HOLDER_GRID_TYPE) {
                View view = createGridView(mContext, parent);
                BaseHolder<G> holder = createGridHolder(mContext, view);
                return new GridHolder(view, holder);
            } else {
                View view = new View(mContext);
                // The LayoutParams height is in pixels, so the spacer is 100 px tall on any screen
                // density.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new BottomHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The element is passed as a raw Object. Its type matches the holder because both are
            // chosen by getItemViewType for the same position.
            if (holder.getHolder() != null)
                holder.getHolder().setBean(mDataList.get(position));
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A null element matches neither instanceof check and falls through to type 3.
            Object o = mDataList.get(position);
            if (o instanceof TitleBean) {
                return HOLDER_TITLE_TYPE;
            } else if (o instanceof GridBean) {
                return HOLDER_GRID_TYPE;
            }
            return 3;
        }
    }
}
