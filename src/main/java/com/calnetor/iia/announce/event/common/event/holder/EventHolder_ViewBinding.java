/*
 * Looks up the holder's content layout under the item view and reads the no-data string from that
 * view's resources. Unbind clears only the layout field.
 */
package com.calnetor.iia.announce.event.common.event.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.announce.R;

public class EventHolder_ViewBinding implements Unbinder {
  private EventHolder target;

  /**
   * Only a two-argument form exists, so the caller must supply the item view to search.
   */
  @UiThread
  public EventHolder_ViewBinding(EventHolder target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContent'", LinearLayout.class);
    Context context = source.getContext();
    // Read once at bind time, and unbind leaves it set.
    target.mNoData = context.getResources().getString(R.string.no_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mNoData is a string rather than a view, so only the layout reference is dropped.
    target.mContent = null;
  }
}
