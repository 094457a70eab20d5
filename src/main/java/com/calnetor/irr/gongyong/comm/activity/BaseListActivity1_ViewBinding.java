/*
 * Binds the list screen's title bar, top line, header container, list, no-data view and content
 * container into BaseListActivity1's fields with Butter Knife, and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. unbind works once: it clears the stored target before nulling each field it
 * set.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class BaseListActivity1_ViewBinding implements Unbinder {
    /**
     * Held between binding and unbind; null means the bindings were already cleared.
     */
    private BaseListActivity1 target;

    @UiThread
    public BaseListActivity1_ViewBinding(BaseListActivity1 target) {
        // Searching the decor view finds ids anywhere in the window, so the activity's layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseListActivity1_ViewBinding(BaseListActivity1 target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // or the view has another type; mTopLineView is looked up without a cast, so any View
        // fits.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
        target.mTopLineView = Utils.findRequiredView(source, R.id.view_topLine, "field 'mTopLineView'");
        target.mFlHeaderViewContainer = Utils.findRequiredViewAsType(source, R.id.fl_header_view_container, "field 'mFlHeaderViewContainer'", FrameLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mListView'", CListView.class);
        target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'mNoDataView'", NetworkAbnormalStateView.class);
        target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mContentContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared first, so a second unbind throws instead of
        // nulling the fields twice.
        BaseListActivity1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTopLineView = null;
        target.mFlHeaderViewContainer = null;
        target.mListView = null;
        target.mNoDataView = null;
        target.mContentContainer = null;
    }
}
