/*
 * Attaches an IconStringTagsViewHolder to one item view by looking up an icon and six text slots,
 * then nulls them on unbind. Every lookup here is optional, so the same holder can serve item
 * layouts that contain only some of these ids.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class IconStringTagsViewHolder_ViewBinding implements Unbinder {
  private IconStringTagsViewHolder target;

  @UiThread
  public IconStringTagsViewHolder_ViewBinding(IconStringTagsViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of throwing when the id is absent, so holder
    // code must null-check each field; a view with the id but of another type still throws.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws rather than silently nulling again.
    this.target = null;

    target.mImgIcon = null;
    target.mTxtContent0 = null;
    target.mTxtContent1 = null;
    target.mTxtContent2 = null;
    target.mTxtContent3 = null;
    target.mTxtContent4 = null;
    target.mTxtContent5 = null;
  }
}
