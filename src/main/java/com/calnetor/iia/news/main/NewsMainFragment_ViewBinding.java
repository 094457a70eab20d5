/*
 * Binds the fragment's status-bar view, found by id under the given root, into its field, and
 * clears that field on unbind; a second unbind call throws.
 */
package com.calnetor.iia.news.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.news.R;

public class NewsMainFragment_ViewBinding implements Unbinder {
  private NewsMainFragment target;

  @UiThread
  public NewsMainFragment_ViewBinding(NewsMainFragment target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMainFragment target = this.target;
    // Clearing target before the fields makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
  }
}
