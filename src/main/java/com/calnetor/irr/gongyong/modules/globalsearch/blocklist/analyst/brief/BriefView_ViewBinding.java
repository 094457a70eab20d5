/*
 * Butter Knife binding for BriefView. The constructor finds each required child view under source
 * and stores it in the target's fields. It also wires the follow view's clicks to
 * target.onViewClicked. unbind() reverses this: it nulls the fields and detaches the listener, and
 * it may run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.brief;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.ExpandableTextView;

public class BriefView_ViewBinding implements Unbinder {
  private BriefView target;

  /**
   * Keeps the follow view so unbind() can still reach it after target.mTvFollow has been cleared.
   */
  private View view7f0911d7;

  @UiThread
  public BriefView_ViewBinding(final BriefView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", ExpandableTextView.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", ExpandableTextView.class);
    target.mTvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'mTvCertification'", ExpandableTextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", ExpandableTextView.class);
    // The follow view is looked up once and then cast, because the same view both fills mTvFollow
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    view7f0911d7 = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has posted a
    // reset, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BriefView target = this.target;
    // Clearing this.target first means a second unbind() call fails here, not on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPosition = null;
    target.mTvEducation = null;
    target.mTvOrganization = null;
    target.mTvCertification = null;
    target.mTvEmail = null;
    target.mTvFollow = null;

    // Detaching the listener drops the anonymous class's reference to target, so the view no
    // longer holds the BriefView.
    view7f0911d7.setOnClickListener(null);
    view7f0911d7 = null;
  }
}
