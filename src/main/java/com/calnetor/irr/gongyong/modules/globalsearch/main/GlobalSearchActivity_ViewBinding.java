/*
 * Binds the global search activity's views and its clear-history click handler, and undoes that
 * binding. The constructor looks up each required view by id under a source view, casts it to the
 * field's type and assigns it straight into the activity's fields. By default the source view is
 * the window's decor view. It also keeps the clear-history view so that unbind can detach its
 * listener. unbind may run only once: it nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.HeightLimitListView;
import com.calnetor.baseapp.view.UnableTouchViewPage;
import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.common_view.widget.DYTabLayout;

public class GlobalSearchActivity_ViewBinding implements Unbinder {
    private GlobalSearchActivity target;

    private View viewClearHistory;

    @UiThread
    public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
        // With no source view given, lookups search the whole window through its decor view, so
        // the activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GlobalSearchActivity_ViewBinding(final GlobalSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mVpSearchResult = Utils.findRequiredViewAsType(source, R.id.vp_searchResult, "field 'mVpSearchResult'", UnableTouchViewPage.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'mTabLayout'", DYTabLayout.class);
        target.mDYSearchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'mDYSearchBar'", DYSearchBar.class);
        target.mLvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'mLvHistory'", HeightLimitListView.class);
        target.mLvAssociate = Utils.findRequiredViewAsType(source, R.id.lv_associate, "field 'mLvAssociate'", ListView.class);
        target.mLlHistoryAndAssociateContainer = Utils.findRequiredViewAsType(source, R.id.ll_histroy_and_associate_container, "field 'mLlHistoryAndAssociateContainer'", LinearLayout.class);
        // A missing clear-history view fails here with a message naming onClick, because the
        // binding needs the view to attach the handler.
        view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClick'");
        viewClearHistory = view;
        // Each click on the clear-history view is passed to the activity's onClick with that view;
        // the debouncing listener drops extra clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GlobalSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVpSearchResult = null;
        target.mTabLayout = null;
        target.mDYSearchBar = null;
        target.mLvHistory = null;
        target.mLvAssociate = null;
        target.mLlHistoryAndAssociateContainer = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer holds the activity after unbinding.
        viewClearHistory.setOnClickListener(null);
        viewClearHistory = null;
    }
}
