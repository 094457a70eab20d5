/*
 * Binds an InstitutionViewHolder to its row view via ButterKnife, looking up an image view and two
 * text views. All three lookups are optional, so absent ids leave null fields. unbind clears the
 * three fields and rejects a second call.
 */
package com.calnetor.irr.gongyong.modules.report.institution;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class InstitutionViewHolder_ViewBinding implements Unbinder {
  private InstitutionViewHolder target;

  @UiThread
  public InstitutionViewHolder_ViewBinding(InstitutionViewHolder target, View source) {
    this.target = target;

    // The ids here differ in form from the field names: iv_image_0 feeds mIvImage and tv_btn_0
    // feeds mTvBtn0, so renaming a layout id means changing it here too.
    target.mIvImage = Utils.findOptionalViewAsType(source, R.id.iv_image_0, "field 'mIvImage'", ImageView.class);
    target.mTvContent0 = Utils.findOptionalViewAsType(source, R.id.txt_content0, "field 'mTvContent0'", TextView.class);
    target.mTvBtn0 = Utils.findOptionalViewAsType(source, R.id.tv_btn_0, "field 'mTvBtn0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstitutionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvContent0 = null;
    target.mTvBtn0 = null;
  }
}
