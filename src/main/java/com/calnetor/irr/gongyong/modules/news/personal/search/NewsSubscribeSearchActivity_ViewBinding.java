/*
 * Connects NewsSubscribeSearchActivity to its search bar and list views by id and releases them
 * again. Both views are required: findRequiredViewAsType looks up each id in the source view and
 * casts it to the field's type.
 */
package com.calnetor.irr.gongyong.modules.news.personal.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.irr.gongyong.modules.news.personal.widget.SubscribeListView;

public class NewsSubscribeSearchActivity_ViewBinding implements Unbinder {
  private NewsSubscribeSearchActivity target;

  @UiThread
  public NewsSubscribeSearchActivity_ViewBinding(NewsSubscribeSearchActivity target) {
    // With no source given, the lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSubscribeSearchActivity_ViewBinding(NewsSubscribeSearchActivity target, View source) {
    this.target = target;

    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'mSearchBar'", DYSearchBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", SubscribeListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSubscribeSearchActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mListView = null;
  }
}
