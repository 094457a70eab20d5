/*
 * Sets the fragment's mListView from the given view and clears it on unbind. The list view must
 * exist in the layout with that type, or binding throws.
 */
package com.calnetor.irr.gongyong.modules.home.theme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.home.theme.widget.ThemeNewsListView;

/**
 * Binds the theme list.
 */
public class ThemeNewsListFragment_ViewBinding implements Unbinder {
  private ThemeNewsListFragment target;

  @UiThread
  public ThemeNewsListFragment_ViewBinding(ThemeNewsListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ThemeNewsListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeNewsListFragment target = this.target;
    // A second unbind finds no target and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
