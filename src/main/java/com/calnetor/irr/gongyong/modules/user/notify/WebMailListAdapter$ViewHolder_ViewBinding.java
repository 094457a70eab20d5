/*
 * Wires the five views of one web-mail list row into a WebMailListAdapter.ViewHolder, and later
 * clears them: the constructor fills the holder's fields from the row view, and unbind nulls the
 * same fields.
 */
package com.calnetor.irr.gongyong.modules.user.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class WebMailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebMailListAdapter.ViewHolder target;

  @UiThread
  public WebMailListAdapter$ViewHolder_ViewBinding(WebMailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout, and the typed ones also throw
    // if the view is not a TextView, so layout changes must keep these ids.
    target.mNoticeTitle1 = Utils.findRequiredViewAsType(source, R.id.notice_title1, "field 'mNoticeTitle1'", TextView.class);
    target.mNoticeTitle2 = Utils.findRequiredViewAsType(source, R.id.notice_title2, "field 'mNoticeTitle2'", TextView.class);
    target.mNoticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'mNoticeTime'", TextView.class);
    target.mNoticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mNoticeContent'", TextView.class);
    target.mRedTipView = Utils.findRequiredView(source, R.id.v_redTip, "field 'mRedTipView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebMailListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeTitle1 = null;
    target.mNoticeTitle2 = null;
    target.mNoticeTime = null;
    target.mNoticeContent = null;
    target.mRedTipView = null;
  }
}
