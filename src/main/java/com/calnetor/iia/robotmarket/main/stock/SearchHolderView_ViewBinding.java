/*
 * Fills SearchHolderView's six view fields from required children of a source view and empties
 * them again on unbind. Because the one-argument constructor searches the holder itself, every
 * listed id must exist in its inflated layout, or construction fails.
 */
package com.calnetor.iia.robotmarket.main.stock;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.robotmarket.R;

public class SearchHolderView_ViewBinding implements Unbinder {
  private SearchHolderView target;

  @UiThread
  public SearchHolderView_ViewBinding(SearchHolderView target) {
    this(target, target);
  }

  @UiThread
  public SearchHolderView_ViewBinding(SearchHolderView target, View source) {
    this.target = target;

    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    // mSearchClick holds the rl_search RelativeLayout, not a listener; only the view is found here
    // and no click handler is attached.
    target.mSearchClick = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mSearchClick'", RelativeLayout.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHolderView target = this.target;
    // Clearing this.target before the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearch = null;
    target.mTvSearch = null;
    target.mIvClear = null;
    target.mSearchClick = null;
    target.mTvCancel = null;
    target.mSearchBar = null;
  }
}
