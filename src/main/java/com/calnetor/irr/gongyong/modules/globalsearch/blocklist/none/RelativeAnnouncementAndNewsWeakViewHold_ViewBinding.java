/*
 * Binds and clears the single no-data TextView of a RelativeAnnouncementAndNewsWeakViewHold; the
 * constructor throws if tv_nodata is missing or not a TextView, and unbind nulls the field after
 * clearing its own target, throwing on a second call.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class RelativeAnnouncementAndNewsWeakViewHold_ViewBinding implements Unbinder {
  private RelativeAnnouncementAndNewsWeakViewHold target;

  @UiThread
  public RelativeAnnouncementAndNewsWeakViewHold_ViewBinding(
      RelativeAnnouncementAndNewsWeakViewHold target, View source) {
    this.target = target;

    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativeAnnouncementAndNewsWeakViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNodata = null;
  }
}
