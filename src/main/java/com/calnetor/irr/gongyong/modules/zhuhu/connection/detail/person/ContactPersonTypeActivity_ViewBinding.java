/*
 * Wires a ContactPersonTypeActivity to its layout: the constructor looks up a header, a button
 * container, a card image and frame, and three text views that each also forward taps to the
 * activity's onViewClick. The three clickable views are also kept in fields of this binding, so
 * unbind can detach their listeners after nulling every activity field. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.detail.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.connection.common.HeaderView;

public class ContactPersonTypeActivity_ViewBinding implements Unbinder {
  private ContactPersonTypeActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity's matching field has
   * already been nulled by then.
   */
  private View tvContent2View;
  private View tvContent3View;
  private View tvContent1View;

  @UiThread
  public ContactPersonTypeActivity_ViewBinding(ContactPersonTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactPersonTypeActivity_ViewBinding(final ContactPersonTypeActivity target, View source) {
    this.target = target;

    target.mVHeader = Utils.findRequiredViewAsType(source, R.id.v_header, "field 'mVHeader'", HeaderView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_content2, "field 'mTvContent2' and method 'onViewClick'");
    target.mTvContent2 = Utils.castView(view, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    tvContent2View = view;
    // The debouncing listener suppresses repeated taps in quick succession, so a fast double tap
    // gives one onViewClick call; all three text views share that handler, which must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content3, "field 'mTvContent3' and method 'onViewClick'");
    target.mTvContent3 = Utils.castView(view, R.id.tv_content3, "field 'mTvContent3'", TextView.class);
    tvContent3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_btn_container, "field 'mLlBtnContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_content1, "field 'mTvContent1' and method 'onViewClick'");
    target.mTvContent1 = Utils.castView(view, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
    tvContent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.llCardContainer = Utils.findRequiredViewAsType(source, R.id.ll_card_container, "field 'llCardContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactPersonTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVHeader = null;
    target.mTvContent2 = null;
    target.mTvContent3 = null;
    target.mLlBtnContainer = null;
    target.mTvContent1 = null;
    target.ivCard = null;
    target.llCardContainer = null;

    // Listeners are detached because the views may outlive this binding, and a listener left in
    // place would still hold the activity through the captured target.
    tvContent2View.setOnClickListener(null);
    tvContent2View = null;
    tvContent3View.setOnClickListener(null);
    tvContent3View = null;
    tvContent1View.setOnClickListener(null);
    tvContent1View = null;
  }
}
