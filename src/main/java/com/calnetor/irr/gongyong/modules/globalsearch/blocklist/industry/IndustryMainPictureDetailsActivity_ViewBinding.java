/*
 * Binds the picture-details activity's views to its fields, including a DYViewPager, a scrollable
 * description and a bottom bar, and wires its two bottom containers to onClick. The one-argument
 * constructor uses the window's decor view as source. unbind clears the fields and both listeners,
 * and it throws if called twice.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.industry;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.irr.gongyong.R;

public class IndustryMainPictureDetailsActivity_ViewBinding implements Unbinder {
  private IndustryMainPictureDetailsActivity target;

  /**
   * Holds the rl_bottom_0 container so unbind can remove its listener; the field below holds
   * rl_bottom_1.
   */
  private View view2131296879;

  private View view2131296878;

  /**
   * The decor view must already contain every required ID, so this needs the content view set
   * beforehand.
   */
  @UiThread
  public IndustryMainPictureDetailsActivity_ViewBinding(IndustryMainPictureDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryMainPictureDetailsActivity_ViewBinding(final IndustryMainPictureDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVpPhotos = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'mVpPhotos'", DYViewPager.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mSvDescription = Utils.findRequiredViewAsType(source, R.id.sv_discription, "field 'mSvDescription'", ScrollView.class);
    target.mTvBottom0 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_0, "field 'mTvBottom0'", TextView.class);
    // Both bottom containers share onClick, which must branch on the view's ID; the close button
    // and mask are bound as fields only, with no listener set here.
    view = Utils.findRequiredView(source, R.id.rl_bottom_0, "field 'mRlBottom0' and method 'onClick'");
    target.mRlBottom0 = Utils.castView(view, R.id.rl_bottom_0, "field 'mRlBottom0'", RelativeLayout.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_1, "field 'mTvBottom1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_1, "field 'mRlBottom1' and method 'onClick'");
    target.mRlBottom1 = Utils.castView(view, R.id.rl_bottom_1, "field 'mRlBottom1'", RelativeLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'mBtnClose'", ImageButton.class);
    // Looked up without a class, so mVMask is a plain View.
    target.mVMask = Utils.findRequiredView(source, R.id.v_mask, "field 'mVMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryMainPictureDetailsActivity target = this.target;
    // A null target means the bindings are already cleared, so repeated unbind calls fail instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpPhotos = null;
    target.mTvDescription = null;
    target.mSvDescription = null;
    target.mTvBottom0 = null;
    target.mRlBottom0 = null;
    target.mTvBottom1 = null;
    target.mRlBottom1 = null;
    target.mLlBottomBar = null;
    target.mBtnClose = null;
    target.mVMask = null;

    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
  }
}
