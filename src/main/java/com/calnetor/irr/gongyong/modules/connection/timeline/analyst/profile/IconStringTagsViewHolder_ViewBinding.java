/*
 * Assigns the holder's view fields from a source view and clears them again. The constructor looks
 * each id up with findOptionalViewAsType, which leaves a field null rather than failing when the
 * layout lacks that view. unbind nulls every field and drops the target.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class IconStringTagsViewHolder_ViewBinding implements Unbinder {
  private IconStringTagsViewHolder target;

  @UiThread
  public IconStringTagsViewHolder_ViewBinding(IconStringTagsViewHolder target, View source) {
    this.target = target;

    target.mImgIcon = Utils.findOptionalViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTxtContent0 = Utils.findOptionalViewAsType(source, R.id.txt_content0, "field 'mTxtContent0'", TextView.class);
    target.mTxtContent1 = Utils.findOptionalViewAsType(source, R.id.txt_content1, "field 'mTxtContent1'", TextView.class);
    target.mTxtContent2 = Utils.findOptionalViewAsType(source, R.id.txt_content2, "field 'mTxtContent2'", TextView.class);
    target.mTxtContent3 = Utils.findOptionalViewAsType(source, R.id.txt_content3, "field 'mTxtContent3'", TextView.class);
    target.mTxtContent4 = Utils.findOptionalViewAsType(source, R.id.txt_content4, "field 'mTxtContent4'", TextView.class);
    target.mTxtContent5 = Utils.findOptionalViewAsType(source, R.id.txt_content5, "field 'mTxtContent5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconStringTagsViewHolder target = this.target;
    // Unbinding works once: the first call clears the target, so a second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the old views reachable after unbinding.
    target.mImgIcon = null;
    target.mTxtContent0 = null;
    target.mTxtContent1 = null;
    target.mTxtContent2 = null;
    target.mTxtContent3 = null;
    target.mTxtContent4 = null;
    target.mTxtContent5 = null;
  }
}
