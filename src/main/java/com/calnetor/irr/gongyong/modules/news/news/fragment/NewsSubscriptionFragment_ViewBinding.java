/*
 * Connects a news subscription fragment's view fields and click handling to its inflated layout.
 * The constructor finds each required view by id in the source view and casts it into the matching
 * field of the target. Clicks from the title container, the add icon, the login-or-subscribe text
 * and the refresh button all go to the single target.onClick method. unbind is called once, after
 * the views are no longer needed; it clears those fields and listeners so the view tree no longer
 * refers to the fragment.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class NewsSubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a second call.
   */
  private NewsSubscriptionFragment target;

  /**
   * Kept only so unbind can remove the click listener attached to this view; the same holds for
   * the three fields below.
   */
  private View view2131756059;

  private View view2131756061;

  private View view2131756067;

  private View view2131756869;

  /**
   * Each lookup fails at once if the layout lacks that id or holds a view of another type, so a
   * renamed or removed layout id shows up here rather than as a later null field.
   */
  @UiThread
  public NewsSubscriptionFragment_ViewBinding(final NewsSubscriptionFragment target,
      View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_news_subscript, "field 'mListView'", CListView.class);
    target.mTvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_five_title, "field 'mTvGroupTitle'", TextView.class);
    // This view is both stored in a field and clickable, so it is first found untyped, then cast
    // into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_title_container, "field 'mTitleContainer' and method 'onClick'");
    target.mTitleContainer = Utils.castView(view, R.id.ll_title_container, "field 'mTitleContainer'", LinearLayout.class);
    view2131756059 = view;
    // The debouncing listener filters rapid repeat clicks before they reach onClick; since all
    // four sources call the same method, the clicked view passed in is the only way onClick can
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_five_adds, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_news_five_adds, "field 'mIvAdd'", ImageView.class);
    view2131756061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewLoaction = Utils.findRequiredView(source, R.id.view_loaction, "field 'mViewLoaction'");
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
    target.mLlChangeGroup = Utils.findRequiredViewAsType(source, R.id.ll_change_group, "field 'mLlChangeGroup'", LinearLayout.class);
    target.mRlLoginOrSubscrip = Utils.findRequiredViewAsType(source, R.id.rl_login_or_subscrip, "field 'mRlLoginOrSubscrip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_or_subscrip, "field 'mTvLoginOrSubscrip' and method 'onClick'");
    target.mTvLoginOrSubscrip = Utils.castView(view, R.id.tv_login_or_subscrip, "field 'mTvLoginOrSubscrip'", TextView.class);
    view2131756067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh button gets no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_btn_refresh, "method 'onClick'");
    view2131756869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is set to null before anything else is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsSubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTvGroupTitle = null;
    target.mTitleContainer = null;
    target.mIvAdd = null;
    target.mViewLoaction = null;
    target.mTvTips = null;
    target.mNoInquiryContainer = null;
    target.mLlChangeGroup = null;
    target.mRlLoginOrSubscrip = null;
    target.mTvLoginOrSubscrip = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    view2131756059.setOnClickListener(null);
    view2131756059 = null;
    view2131756061.setOnClickListener(null);
    view2131756061 = null;
    view2131756067.setOnClickListener(null);
    view2131756067 = null;
    view2131756869.setOnClickListener(null);
    view2131756869 = null;
  }
}
