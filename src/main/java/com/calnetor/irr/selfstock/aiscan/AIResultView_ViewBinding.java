/*
 * Looks up four child views of an AIResultView by resource id and stores them in its fields, then
 * clears those fields on unbind. The binder keeps the target so that unbind can null its fields
 * exactly once. No listeners are attached, so unbinding only drops view references.
 */
package com.calnetor.irr.selfstock.aiscan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.selfstock.R;

public class AIResultView_ViewBinding implements Unbinder {
  private AIResultView target;

  /**
   * The view binds itself, so its own hierarchy is the source searched for the ids.
   */
  @UiThread
  public AIResultView_ViewBinding(AIResultView target) {
    this(target, target);
  }

  @UiThread
  public AIResultView_ViewBinding(AIResultView target, View source) {
    this.target = target;

    target.mImgImportResult = Utils.findRequiredViewAsType(source, R.id.img_import_result, "field 'mImgImportResult'", ImageView.class);
    target.mTvImportResult = Utils.findRequiredViewAsType(source, R.id.tv_import_result, "field 'mTvImportResult'", TextView.class);
    target.mTvImportDesc = Utils.findRequiredViewAsType(source, R.id.tv_import_desc, "field 'mTvImportDesc'", TextView.class);
    target.mTvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'mTvReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIResultView target = this.target;
    // A second unbind finds target null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgImportResult = null;
    target.mTvImportResult = null;
    target.mTvImportDesc = null;
    target.mTvReturn = null;
  }
}
