/*
 * Supplies the shared title-and-grid list with its views: inflates the app's title and grid-item
 * layouts and wraps each in a holder. The title holder writes a bean's title into its text view,
 * and the grid holder writes a grid bean's text and selected state. The base wrapper decides when
 * to call these factories and binds beans through setContent. A grid holder's setSelected keeps
 * the bean and the text view's selected state in step, so a later rebind shows the same state.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseTitleGridRecyclerViewWrapper;
import com.calnetor.irr.gongyong.R;

import butterknife.ButterKnife;

/**
 * Sections of a title over a grid of texts: the plain title and grid rows of the shared screens.
 */
public class TitleGridRecyclerViewWrapper<T extends BaseTitleGridRecyclerViewWrapper.TitleBean, G extends BaseTitleGridRecyclerViewWrapper.GridBean>
        extends BaseTitleGridRecyclerViewWrapper<T, G> {

    /** The listener may take the grid holders as GridHolder, which they are. */
    @SuppressWarnings("unchecked")
    public TitleGridRecyclerViewWrapper(RecyclerView rv, ITitleGridClickListener<? extends BaseHolder<G>> listener) {
        // The double cast through the raw type lets a listener typed for a GridHolder subtype be
        // handed to the base, which expects one for BaseHolder<G>.
        super(rv, (ITitleGridClickListener<BaseHolder<G>>) (ITitleGridClickListener) listener);
    }

    @SuppressWarnings("unchecked")
    public TitleGridRecyclerViewWrapper(RecyclerView rv, Boolean canScrollVertically, ITitleGridClickListener<? extends BaseHolder<G>> listener) {
        super(rv, canScrollVertically, (ITitleGridClickListener<BaseHolder<G>>) (ITitleGridClickListener) listener);
    }

    @Override
    protected View createTitleView(Context cxt, ViewGroup rootView) {
        // Passing rootView with attachToRoot false gives the title its layout parameters from the
        // parent without adding it to the parent.
        return LayoutInflater.from(cxt).inflate(R.layout.gongyong_title_grid_title, rootView, false);
    }

    @Override
    protected BaseHolder<T> createTitleHolder(Context cxt, View titleView) {
        return new TitleHolder<>(cxt, titleView);
    }

    @Override
    protected View createGridView(Context cxt, ViewGroup rootView) {
        return LayoutInflater.from(cxt).inflate(R.layout.gongyong_title_grid_item, rootView, false);
    }

    @Override
    protected BaseHolder<G> createGridHolder(Context cxt, View gridView) {
        return new GridHolder<>(cxt, gridView);
    }

    /** A section title. */
    public static class TitleHolder<T extends BaseTitleGridRecyclerViewWrapper.TitleBean> extends BaseHolder<T> {
        private final TextView mTextView;

        public TitleHolder(Context context, View itemView) {
            super(context, itemView);
            mTextView = itemView.findViewById(R.id.tv_title);
        }

        @Override
        protected void setContent(Context context, T bean) {
            mTextView.setText(bean.getTitle());
        }
    }

    /** A grid cell: its text, marked when selected. */
    public static class GridHolder<G extends BaseTitleGridRecyclerViewWrapper.GridBean> extends BaseHolder<G> {
        protected TextView mTextView;

        public GridHolder(Context context, View itemView) {
            super(context, itemView);
            // Fills mTextView through the view binding class, which fails if the layout has no
            // tv_content view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void setContent(Context context, G bean) {
            mTextView.setText(bean.getText());
            mTextView.setSelected(bean.isSelected());
        }

        public boolean isSelected() {
            // False while no bean is bound.
            return getBean() != null && getBean().isSelected();
        }

        /** Marks the cell and its bean selected or not. */
        public void setSelected(boolean selected) {
            if (getBean() != null) {
                getBean().setSelected(selected);
            }
            // The view is updated even without a bean, so the cell can show selection before any
            // bean is bound.
            mTextView.setSelected(selected);
        }
    }
}
