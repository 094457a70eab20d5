/*
 * Connects the activity's title bar, status view, list, chooser text, arrow and chooser layout to
 * views looked up in a root view. The chooser layout is also wired to the activity's onClick
 * through a debouncing listener, and its view is kept so unbind can remove that listener. unbind
 * nulls every bound field and can run only once.
 */
package com.calnetor.irr.gongyong.modules.slot.view.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class DataDetailRelateNewsActivity_ViewBinding implements Unbinder {
    private DataDetailRelateNewsActivity target;

    private View llChooseDataView;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
     * found.
     */
    @UiThread
    public DataDetailRelateNewsActivity_ViewBinding(DataDetailRelateNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataDetailRelateNewsActivity_ViewBinding(final DataDetailRelateNewsActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
        target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_annouce, "field 'mListView'", CListView.class);
        target.mTvShowData = Utils.findRequiredViewAsType(source, R.id.tv_show_data, "field 'mTvShowData'", TextView.class);
        target.mImgShowArrow = Utils.findRequiredViewAsType(source, R.id.img_show_arrow, "field 'mImgShowArrow'", ImageView.class);
        // Looked up as a plain View first, so the same view serves both the mLlChooseData field
        // and the click listener below.
        View view = Utils.findRequiredView(source, R.id.ll_choose_data, "field 'mLlChooseData' and method 'onClick'");
        target.mLlChooseData = Utils.castView(view, R.id.ll_choose_data, "field 'mLlChooseData'", LinearLayout.class);
        llChooseDataView = view;
        // The debouncing listener forwards clicks to the activity's onClick, which opens the
        // indicator chooser.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataDetailRelateNewsActivity target = this.target;
        // A second unbind call throws, because the first one already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mNoInquiryContainer = null;
        target.mListView = null;
        target.mTvShowData = null;
        target.mImgShowArrow = null;
        target.mLlChooseData = null;

        // Removing the listener drops its reference to the activity, which would otherwise stay
        // reachable from the view.
        llChooseDataView.setOnClickListener(null);
        llChooseDataView = null;
    }
}
