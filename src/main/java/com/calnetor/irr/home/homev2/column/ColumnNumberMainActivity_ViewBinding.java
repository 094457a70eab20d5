/*
 * Binds views of the column activity by id from a root view onto the activity's fields and routes
 * back-button clicks to onViewClicked. Every lookup is required, so a missing id fails with an
 * exception whose message names the field. unbind nulls each bound field, removes the click
 * listener, and may run only once.
 */
package com.calnetor.irr.home.homev2.column;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.home.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ColumnNumberMainActivity_ViewBinding implements Unbinder {
  private ColumnNumberMainActivity target;

  private View mIvBackView;

  @UiThread
  public ColumnNumberMainActivity_ViewBinding(ColumnNumberMainActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnNumberMainActivity_ViewBinding(final ColumnNumberMainActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    View view;
    // The description string is used in the error message if the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so that unbind can detach the listener after the target reference is cleared.
    mIvBackView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mConvertView = Utils.findRequiredView(source, R.id.view_convert, "field 'mConvertView'");
    target.mDividerView = Utils.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
    target.mTvColumnDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvColumnDesc'", TextView.class);
    target.mTvColumnTitle = Utils.findRequiredViewAsType(source, R.id.tv_column_title, "field 'mTvColumnTitle'", TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnNumberMainActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mConvertView = null;
    target.mDividerView = null;
    target.mTvColumnDesc = null;
    target.mTvColumnTitle = null;
    target.mIvHeader = null;

    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
