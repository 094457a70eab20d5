/*
 * Wires a StockDetailComparingActivity to its layout: it looks up each required view into the
 * activity's fields and routes clicks on the three bottom buttons to onViewClicked. It also loads
 * four arrow drawables into the activity. unbind reverses this by nulling the same fields and
 * detaching the click listeners, and it may run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;

public class StockDetailComparingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which is how a second unbind call is detected.
     */
    private StockDetailComparingActivity target;
    /**
     * The clickable bottom views are kept here so unbind can remove their listeners without
     * looking them up again.
     */
    private View bottom1View;
    private View bottom2View;
    private View bottom3View;

    @UiThread
    public StockDetailComparingActivity_ViewBinding(StockDetailComparingActivity target) {
        // Binding against the window's decor view lets lookups reach every view in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockDetailComparingActivity_ViewBinding(final StockDetailComparingActivity target, View source) {
        this.target = target;

        // Each lookup names the field in its description string, which the ButterKnife helper uses
        // in the exception it throws when the id is missing or has another type.
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mHeader'", LinearLayout.class);
        target.mHeaderScrollView = Utils.findRequiredViewAsType(source, R.id.sv_header_container, "field 'mHeaderScrollView'", ListenerHorizontalScrollView.class);
        target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_header_container, "field 'mHeaderContainer'", LinearLayout.class);
        target.mCurStock = Utils.findRequiredViewAsType(source, R.id.ll_curstock, "field 'mCurStock'", LinearLayout.class);
        target.mCurStockTextView = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mCurStockTextView'", TextView.class);
        target.mCurStockScrollView = Utils.findRequiredViewAsType(source, R.id.sv_stock_container, "field 'mCurStockScrollView'", ListenerHorizontalScrollView.class);
        target.mCurStockContainer = Utils.findRequiredViewAsType(source, R.id.ll_stock_container, "field 'mCurStockContainer'", LinearLayout.class);
        target.mRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'mRank'", LinearLayout.class);
        target.mRankScrollView = Utils.findRequiredViewAsType(source, R.id.sv_rank_container, "field 'mRankScrollView'", ListenerHorizontalScrollView.class);
        target.mRankContainer = Utils.findRequiredViewAsType(source, R.id.ll_rank_container, "field 'mRankContainer'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_, "field 'mBottomView'", LinearLayout.class);
        target.mTvFilter1 = Utils.findRequiredViewAsType(source, R.id.tv_filter_1, "field 'mTvFilter1'", TextView.class);
        target.mTvFilter2 = Utils.findRequiredViewAsType(source, R.id.tv_filter_2, "field 'mTvFilter2'", TextView.class);
        target.mTvFilter3 = Utils.findRequiredViewAsType(source, R.id.tv_filter_3, "field 'mTvFilter3'", TextView.class);

        View view;
        // The chained assignment stores the view for unbind and keeps a local for setting the
        // listener.
        bottom1View = view = Utils.findRequiredView(source, R.id.fl_bottom_1, "method 'onViewClicked'");
        // All three bottom buttons call the same onViewClicked with the clicked view, so the
        // activity tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        bottom2View = view = Utils.findRequiredView(source, R.id.fl_bottom_2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        bottom3View = view = Utils.findRequiredView(source, R.id.fl_bottom_3, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These resources are loaded once at bind time and are not cleared in unbind, because they
        // are drawables rather than views.
        Context context = source.getContext();
        target.mDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_gray_2);
        target.mNormal = ContextCompat.getDrawable(context, R.drawable.ic_arrow_btn);
        target.mASC = ContextCompat.getDrawable(context, R.drawable.ic_arrow_btn_top);
        target.mDESC = ContextCompat.getDrawable(context, R.drawable.ic_arrow_btn_below);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockDetailComparingActivity target = this.target;

        // A second unbind, or one after the target is gone, fails loudly instead of silently
        // nulling nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so the binding no longer points at the activity
        // even though the field clearing below continues.
        this.target = null;

        target.mHeader = null;
        target.mHeaderScrollView = null;
        target.mHeaderContainer = null;
        target.mCurStock = null;
        target.mCurStockTextView = null;
        target.mCurStockScrollView = null;
        target.mCurStockContainer = null;
        target.mRank = null;
        target.mRankScrollView = null;
        target.mRankContainer = null;
        target.mRecyclerView = null;
        target.mBottomView = null;
        target.mTvFilter1 = null;
        target.mTvFilter2 = null;
        target.mTvFilter3 = null;

        // Detaching the listeners drops the anonymous classes that capture the target activity.
        bottom1View.setOnClickListener(null);
        bottom1View = null;
        bottom2View.setOnClickListener(null);
        bottom2View = null;
        bottom3View.setOnClickListener(null);
        bottom3View = null;
    }
}
