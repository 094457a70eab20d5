/*
 * Binds an AnalystActivity's author name, organisation name and follow button on top of the views
 * its BaseMagicTabActivity parent binding handles, and loads a VIP user drawable for the activity.
 * Taps on the follow button reach onViewClick through a debouncing listener. Unbind clears this
 * class's fields and listener first, then hands off to the parent.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity_ViewBinding;

public class AnalystActivity_ViewBinding extends BaseMagicTabActivity_ViewBinding {
  private AnalystActivity target;

  private View attentionView;

  @UiThread
  public AnalystActivity_ViewBinding(AnalystActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalystActivity_ViewBinding(final AnalystActivity target, View source) {
    // The parent binds the shared tab views first; a missing one there throws before any field
    // here is set.
    super(target, source);

    this.target = target;

    target.mTvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_authorName, "field 'mTvAuthorName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_orgName, "field 'mTvOrgName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttentionBtn' and method 'onViewClick'");
    target.mTvAttentionBtn = Utils.castView(view, R.id.tv_attention, "field 'mTvAttentionBtn'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A resource load rather than a view lookup, so unbind leaves mAuthorDraw in place.
    target.mAuthorDraw = ContextCompat.getDrawable(source.getContext(), R.drawable.ic_vip_user);
  }

  @Override
  public void unbind() {
    AnalystActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAuthorName = null;
    target.mTvOrgName = null;
    target.mTvAttentionBtn = null;

    attentionView.setOnClickListener(null);
    attentionView = null;

    // Runs last so the parent's own clean-up happens only after this level's fields and listener
    // are released.
    super.unbind();
  }
}
