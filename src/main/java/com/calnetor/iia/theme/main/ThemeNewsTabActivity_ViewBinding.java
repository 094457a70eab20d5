/*
 * Binds the theme news tab activity's search bar to mSearchBar and clears it on unbind, which
 * throws on repeat calls.
 */
package com.calnetor.iia.theme.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.theme.R;

public class ThemeNewsTabActivity_ViewBinding implements Unbinder {
  private ThemeNewsTabActivity target;

  @UiThread
  public ThemeNewsTabActivity_ViewBinding(ThemeNewsTabActivity target) {
    // Searches the whole window through the decor view, so the search_bar id may live anywhere in
    // the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeNewsTabActivity_ViewBinding(ThemeNewsTabActivity target, View source) {
    this.target = target;

    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", DYSearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeNewsTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use mSearchBar until it is bound again.
    target.mSearchBar = null;
  }
}
