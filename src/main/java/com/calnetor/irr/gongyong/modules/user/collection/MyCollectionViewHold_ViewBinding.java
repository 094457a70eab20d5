/*
 * Fills a MyCollectionViewHold from its item view. Five text and image views are found by id and
 * stored in the holder. Five file-type drawables are loaded from the item view's context into the
 * holder's fields. No clicks are wired, and unbind clears only the five view fields.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MyCollectionViewHold_ViewBinding implements Unbinder {
  private MyCollectionViewHold target;

  @UiThread
  public MyCollectionViewHold_ViewBinding(MyCollectionViewHold target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    // The drawables come from the item view's own context, so binding needs only a View and no
    // activity.
    Context context = source.getContext();
    target.mDocQDraw = ContextCompat.getDrawable(context, R.drawable.ic_doc);
    target.mExeQDraw = ContextCompat.getDrawable(context, R.drawable.ic_exe);
    target.mPdfQDraw = ContextCompat.getDrawable(context, R.drawable.ic_pdf);
    target.mPptQDraw = ContextCompat.getDrawable(context, R.drawable.ic_ppt);
    target.mTxtQDraw = ContextCompat.getDrawable(context, R.drawable.ic_txt);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionViewHold target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The drawable fields are left set; only the view references are released.
    target.mTvTitle = null;
    target.mImgIcon = null;
    target.mTvDate = null;
    target.mTvFileSize = null;
    target.mTvSource = null;
  }
}
