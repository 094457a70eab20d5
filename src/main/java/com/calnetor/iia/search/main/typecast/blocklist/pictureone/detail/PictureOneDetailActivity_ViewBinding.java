/*
 * Binds a ViewPager, an index text, share and save icons, and a watch-source text from a
 * PictureOneDetailActivity's layout into its fields, and clears them in unbind. The
 * single-argument constructor searches the window's decor view and delegates to the two-argument
 * one, which does the lookups in order.
 */
package com.calnetor.iia.search.main.typecast.blocklist.pictureone.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class PictureOneDetailActivity_ViewBinding implements Unbinder {
  private PictureOneDetailActivity target;

  @UiThread
  public PictureOneDetailActivity_ViewBinding(PictureOneDetailActivity target) {
    // Needs the activity's window, so call it after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureOneDetailActivity_ViewBinding(PictureOneDetailActivity target, View source) {
    this.target = target;

    // A failed lookup throws and stops the constructor, leaving the fields listed after it unset.
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.modulecommon_tab_viewpage, "field 'mVpContainer'", ViewPager.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'mIvSave'", ImageView.class);
    target.mTvWatchSource = Utils.findRequiredViewAsType(source, R.id.tv_watch_source, "field 'mTvWatchSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureOneDetailActivity target = this.target;
    // Only one unbind is allowed. Later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpContainer = null;
    target.mTvIndex = null;
    target.mIvShare = null;
    target.mIvSave = null;
    target.mTvWatchSource = null;
  }
}
