/*
 * Fills a fragment's two LinearLayout fields from its root view and empties them again on unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MainOperationNewFragment_ViewBinding implements Unbinder {
  private MainOperationNewFragment target;

  @UiThread
  public MainOperationNewFragment_ViewBinding(MainOperationNewFragment target, View source) {
    this.target = target;

    // mLlContent comes from ll_list_content, so the fragment's layout must contain that id or
    // binding throws IllegalStateException.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_list_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlLeftContainer = Utils.findRequiredViewAsType(source, R.id.ll_left_container, "field 'mLlLeftContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOperationNewFragment target = this.target;
    // Throws once bindings are cleared, so each instance unbinds at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.mLlLeftContainer = null;
  }
}
