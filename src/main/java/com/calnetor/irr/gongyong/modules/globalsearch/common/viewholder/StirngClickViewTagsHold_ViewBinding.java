/*
 * Binds a tagged text view and a bottom divider from a row's item view into its holder, and clears
 * both on unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.TagsTextView;

public class StirngClickViewTagsHold_ViewBinding implements Unbinder {
  private StirngClickViewTagsHold target;

  @UiThread
  public StirngClickViewTagsHold_ViewBinding(StirngClickViewTagsHold target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TagsTextView.class);
    // The divider is bound as a plain View, so any view type works for v_bottom_line, while
    // tv_content must be a TagsTextView or the cast in the previous lookup fails.
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StirngClickViewTagsHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mBottomLine = null;
  }
}
