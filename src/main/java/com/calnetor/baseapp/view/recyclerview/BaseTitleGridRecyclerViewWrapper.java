/*
 * Shows grouped items in a four-column vertical grid. setList flattens each Bean into an optional
 * full-width title row followed by its grid items, one per column, and appends a trailing spacer.
 * The span lookup and the view types both follow from the class of each flattened element.
 * Subclasses build the views and BaseHolders, and taps and long presses on grid items go to the
 * listener given at construction.
 */
package com.calnetor.baseapp.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.baseapp.view.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTitleGridRecyclerViewWrapper<T extends BaseTitleGridRecyclerViewWrapper.TitleBean, G extends BaseTitleGridRecyclerViewWrapper.GridBean> {
    /**
     * These are view type codes. The trailing null element gets type 3, which matches neither code
     * and falls into the spacer branches.
     */
    private final int HOLDER_TITLE_TYPE = 0;
    private final int HOLDER_GRID_TYPE = 1;

    private RecyclerView mRecyclerView;
    private GridLayoutManager mLayoutManager;
    private Adapter mAdapter;
    private Context mContext;
    private ITitleGridClickListener<BaseHolder<G>> mClickListener;
    private List<Bean<T, G>> mList;
    /**
     * Columns per row, fixed at 4; title rows take all of them.
     */
    private int mSpanCount = 4;
    /**
     * Null means the layout manager's own vertical-scroll answer is used; otherwise this value
     * overrides it.
     */
    private Boolean mCanScrollVertically = null;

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
     * With a null RecyclerView nothing is set up, and the layout manager and adapter stay null.
     */
    public BaseTitleGridRecyclerViewWrapper(RecyclerView rv, ITitleGridClickListener<BaseHolder<G>> listener) {
        if (rv != null) {
            mRecyclerView = rv;
            mContext = rv.getContext();
            mClickListener = listener;
            init();
        }
    }

    /**
     * The flag is assigned after init. This still takes effect because canScrollVertically reads
     * the field each time it is called.
     */
    public BaseTitleGridRecyclerViewWrapper(RecyclerView rv, Boolean canScrollVertically, ITitleGridClickListener<BaseHolder<G>> listener) {
        this(rv, listener);
        mCanScrollVertically = canScrollVertically;
    }

    private void init() {
        mLayoutManager = new GridLayoutManager(mContext, mSpanCount, GridLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return mCanScrollVertically != null ? mCanScrollVertically : super.canScrollVertically();
            }
        };
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){

            @Override
            public int getSpanSize(int position) {
                // With four columns, a title takes 4 spans and fills a row, and each grid item
                // takes 1. The trailing spacer (type 3) also takes 1, through the default branch.
                int viewType = mAdapter.getItemViewType(position);
                switch (viewType) {
                    case HOLDER_TITLE_TYPE :
                        return mSpanCount;
                    case HOLDER_GRID_TYPE :
                    default:
                        return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Example: a Bean titled A with items g1, g2, g3, followed by an untitled Bean with g4, g5,
     * becomes [A, g1, g2, g3, g4, g5, null], which is seven adapter rows.
     */
    public void setList(List<Bean<T, G>> list) {
        mList = list;
        List<Object> dataList = new ArrayList<Object>();
        if (list != null) {
            for (Bean<T, G> bean : list) {
                // A Bean with a null title adds no title row, so its items run on in the previous
                // group's grid rows.
                if (bean.getTitle() != null) {
                    dataList.add(bean.getTitle());
                }
                List<G> gridBeans = bean.getGridBeans();
                if (gridBeans != null) {
                    dataList.addAll(gridBeans);
                }
            }
            // The null spacer is added only when at least one row exists, so an empty or null list
            // shows nothing.
            if (!dataList.isEmpty()) {
                dataList.add(null);
            }
        }
        // mAdapter is null only when the constructor got a null RecyclerView; in that case the
        // flattened list is discarded.
        if (mAdapter != null) {
            mAdapter.mDataList = dataList;
            mAdapter.notifyDataSetChanged();
        }
    }

    public List<Bean<T, G>> getList() {
        return mList;
    }


    class Adapter extends RecyclerView.Adapter<Holder> {

        /**
         * Holds TitleBean and GridBean elements and a trailing null, in display order; setList
         * replaces the whole list.
         */
        private List<Object> mDataList;

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Holder holder = null;
            // Titles and grid items get views and holders built by the subclass. Any other type
            // gets a plain full-width spacer, 100 pixels high, with no BaseHolder.
            switch (viewType) {
                case HOLDER_TITLE_TYPE:
                    View titleView = createTitleView(mContext, parent);
                    BaseHolder<T> titleHolder = createTitleHolder(mContext, titleView);
                    holder = new TitleHolder(titleView, titleHolder);
                    break;
                case HOLDER_GRID_TYPE:
                    View gridView = createGridView(mContext, parent);
                    BaseHolder<G> gridholder = createGridHolder(mContext, gridView);
                    holder = new GridHolder(gridView, gridholder);
                    break;
                default:
                    View bottomView = new View(mContext);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
                    bottomView.setLayoutParams(layoutParams);
                    holder = new BottomHolder(bottomView);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The spacer's holder is null, so its row is never bound.
            if (holder.getHolder() != null) {
                holder.getHolder().setBean(mDataList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Dispatch is by instanceof, so subclasses of TitleBean and GridBean map to the same
            // two types, and null fails both checks.
            Object dataBean = mDataList.get(position);
            return dataBean instanceof TitleBean ? HOLDER_TITLE_TYPE :
                    dataBean instanceof GridBean ? HOLDER_GRID_TYPE : 3;
        }
    }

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

    class TitleHolder extends BaseTitleGridRecyclerViewWrapper<T, G>.Holder<T> {
        TitleHolder(View itemView, BaseHolder<T> holder) {
            super(itemView, holder);
        }
    }

    class GridHolder extends BaseTitleGridRecyclerViewWrapper<T, G>.Holder<G> implements View.OnClickListener, View.OnLongClickListener {
        GridHolder(View itemView, BaseHolder<G> holder) {
            super(itemView, holder);
            // Click handling is wired only when a listener exists, so rows stay inert without one.
            // Taps go through RxJavaUtils.viewClick, and long presses go through the standard
            // listener.
            if (mClickListener != null) {
                RxJavaUtils.viewClick(itemView, 500, this);
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (holder != null && mClickListener !=null) {
                mClickListener.onGridItemClick(mAdapter, this, holder);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // mClickListener is not checked again here because the long-click listener is
            // registered only when it was non-null.
            if (holder != null) {
                mClickListener.onGridItemLongClick(mAdapter, this, holder);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    class BottomHolder extends Holder  {

        BottomHolder(View view) {
            super(view, null);
        }
    }

    protected abstract View createTitleView(Context cxt, ViewGroup rootView);

    protected abstract BaseHolder<T> createTitleHolder(Context cxt, View titleView);

    protected abstract View createGridView(Context cxt, ViewGroup rootView);

    protected abstract BaseHolder<G> createGridHolder(Context cxt, View gridView);

    /**
     * Receives the adapter, the row's ViewHolder and its BaseHolder for each grid tap or long
     * press.
     */
    public interface ITitleGridClickListener<HOLDER extends BaseHolder> {
        void onGridItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, HOLDER holderBase);

        void onGridItemLongClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, HOLDER holderBase);
    }

    public static class TitleBean {
        private String title;

        public TitleBean(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class GridBean {
        private String text;
        private boolean selected;

        public GridBean(String text) {
            this.text = text;
        }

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
     * One group: an optional title and its grid items, flattened by setList.
     */
    public static class Bean<T extends TitleBean, G extends GridBean> {
        private T title;
        private List<G> gridBeans;

        public T getTitle() {
            return title;
        }

        public void setTitle(T title) {
            this.title = title;
        }

        public List<G> getGridBeans() {
            return gridBeans;
        }

        /**
         * Creates the item list on first use. A null item is added as given; since null is neither
         * a TitleBean nor a GridBean, it shows as another spacer row.
         */
        public void addGridBean(G gridBean) {
            if (gridBeans == null) {
                gridBeans = new ArrayList<G>();
            }
            gridBeans.add(gridBean);
        }
    }
}
