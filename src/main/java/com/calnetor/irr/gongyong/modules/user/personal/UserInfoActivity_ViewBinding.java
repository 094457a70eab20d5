/*
 * Connects UserInfoActivity's annotated fields to views found under a root view and routes clicks
 * on the avatar and name rows to onViewClick. The two clickable views are kept in fields so unbind
 * can detach their listeners. unbind may run once per binding, and afterwards every bound field on
 * the activity is null.
 */
package com.calnetor.irr.gongyong.modules.user.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view2131755845;

  private View view2131755848;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Binding to an activity uses its window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mIvUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_userHeader, "field 'mIvUserHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_userIconLayout, "field 'mRlUserIconLayout' and method 'onViewClick'");
    target.mRlUserIconLayout = Utils.castView(view, R.id.rl_userIconLayout, "field 'mRlUserIconLayout'", RelativeLayout.class);
    // Stored so unbind can clear this row's listener.
    view2131755845 = view;
    // The debouncing listener ignores rapid repeat clicks and forwards the rest to onViewClick
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'mTvRealName'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'mTvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nameLayout, "field 'mRlNameLayout' and method 'onViewClick'");
    target.mRlNameLayout = Utils.castView(view, R.id.rl_nameLayout, "field 'mRlNameLayout'", RelativeLayout.class);
    view2131755848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails fast because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvUserHeader = null;
    target.mRlUserIconLayout = null;
    target.mTvUsername = null;
    target.mTvRealName = null;
    target.mTvCompanyName = null;
    target.mRlNameLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755848.setOnClickListener(null);
    view2131755848 = null;
  }
}
