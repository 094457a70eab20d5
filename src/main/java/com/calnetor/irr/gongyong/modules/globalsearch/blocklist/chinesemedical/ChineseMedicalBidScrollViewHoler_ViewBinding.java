/*
 * Binds the views of one row layout onto a ChineseMedicalBidScrollViewHoler. The constructor looks
 * up seven views under the given source view and writes them into the holder's fields, and unbind
 * clears those same fields; unbind can run once, and a second call throws.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;

public class ChineseMedicalBidScrollViewHoler_ViewBinding implements Unbinder {
  private ChineseMedicalBidScrollViewHoler target;

  @UiThread
  public ChineseMedicalBidScrollViewHoler_ViewBinding(ChineseMedicalBidScrollViewHoler target,
      View source) {
    // Kept so that unbind can reach the holder later; it becomes null during unbind, and that null
    // is how a repeated call is detected.
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view has a
    // different type, and the quoted text names the field in that message, so the layout must
    // contain all seven ids.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mTvContent3'", TextView.class);
    target.mTvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mTvContent4'", TextView.class);
    target.mTvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mTvContent5'", TextView.class);
    target.mHsvScrollView = Utils.findRequiredViewAsType(source, R.id.hsv_scrollView, "field 'mHsvScrollView'", ListenerHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read and then cleared before any field is touched, so a second unbind finds
    // null and throws instead of clearing the fields again.
    ChineseMedicalBidScrollViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mTvContent3 = null;
    target.mTvContent4 = null;
    target.mTvContent5 = null;
    target.mHsvScrollView = null;
  }
}
