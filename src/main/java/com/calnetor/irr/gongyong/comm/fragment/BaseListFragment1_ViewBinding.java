/*
 * Binds BaseListFragment1's header container, list, no-data view and content container with Butter
 * Knife from a root the caller passes in, and nulls them on unbind. It has only the two-argument
 * constructor, so the fragment's inflated view must be supplied. Unlike the activity binding, it
 * has no title bar or top line.
 */
package com.calnetor.irr.gongyong.comm.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class BaseListFragment1_ViewBinding implements Unbinder {
    private BaseListFragment1 target;

    /**
     * source must already contain all four ids; if any is missing or has the wrong type,
     * construction throws.
     */
    @UiThread
    public BaseListFragment1_ViewBinding(BaseListFragment1 target, View source) {
        this.target = target;

        target.mFlHeaderViewContainer = Utils.findRequiredViewAsType(source, R.id.fl_header_view_container, "field 'mFlHeaderViewContainer'", FrameLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mListView'", CListView.class);
        target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'mNoDataView'", NetworkAbnormalStateView.class);
        target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mContentContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseListFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means a repeated unbind throws instead of running again.
        this.target = null;

        target.mFlHeaderViewContainer = null;
        target.mListView = null;
        target.mNoDataView = null;
        target.mContentContainer = null;
    }
}
