/*
 * Fills six fields of a Holder, an image and five text views, from a caller-supplied root view,
 * and nulls them in unbind. There is no window-based constructor, so the caller must always pass
 * the root to search.
 */
package com.calnetor.iia.search.main.typecast.blocklist.pictureone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class Holder_ViewBinding implements Unbinder {
  private Holder target;

  @UiThread
  public Holder_ViewBinding(Holder target, View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or holds a different view class, so the
    // layout must contain all six ids.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_source_title, "field 'mTvSourceTitle'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvReleaseDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_release_date_title, "field 'mTvReleaseDateTitle'", TextView.class);
    target.mTvReleaseDate = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'mTvReleaseDate'", TextView.class);
    target.mTvCellIndex = Utils.findRequiredViewAsType(source, R.id.tv_cell_index, "field 'mTvCellIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Holder target = this.target;
    // The target reference is dropped first, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvSourceTitle = null;
    target.mTvSource = null;
    target.mTvReleaseDateTitle = null;
    target.mTvReleaseDate = null;
    target.mTvCellIndex = null;
  }
}
