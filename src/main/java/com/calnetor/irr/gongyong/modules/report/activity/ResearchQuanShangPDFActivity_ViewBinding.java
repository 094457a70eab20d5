/*
 * Binds the report PDF screen's views and click handling onto the activity after the parent
 * binding has done its own. Each view is looked up in the source root by id and stored in a target
 * field. Four clickable views get debounced listeners that all route to target.onViewClicked,
 * which tells them apart by the clicked view. unbind reverses this: it clears the fields, detaches
 * the listeners and then calls the parent's unbind, and it may run only once per instance.
 */
package com.calnetor.irr.gongyong.modules.report.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.ReadPDFActivity_ViewBinding;
import com.calnetor.iia.module_common.view.TagsTextView;

public class ResearchQuanShangPDFActivity_ViewBinding extends ReadPDFActivity_ViewBinding {
  /**
   * Held until unbind and null afterward, which marks the binding as cleared.
   */
  private ResearchQuanShangPDFActivity target;

  /**
   * Kept only so unbind can detach the click listeners set here.
   */
  private View ivSaveView;
  private View ivShareView;
  private View tvBtnCommentView;
  private View rlCommentContainerView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set.
   */
  @UiThread
  public ResearchQuanShangPDFActivity_ViewBinding(ResearchQuanShangPDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResearchQuanShangPDFActivity_ViewBinding(ResearchQuanShangPDFActivity target, View source) {
    // The parent binds its own fields first; this class then adds the screen-specific ones.
    super(target, source);

    this.target = target;

    // Required lookups fail when the id is missing or the type differs; the quoted text names the
    // field in that error.
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TagsTextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TagsTextView.class);
    target.mLlContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_container_1, "field 'mLlContainer1'", LinearLayout.class);
    View view;
    // This view is both a field and a click source, so it is found once, cast, and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onViewClicked'");
    target.mIvSave = Utils.castView(view, R.id.iv_save, "field 'mIvSave'", ImageView.class);
    ivSaveView = view;
    // Debounced, so a quick second tap does not reach the handler before the first is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_comment, "field 'mBtnWriteComment' and method 'onViewClicked'");
    target.mBtnWriteComment = Utils.castView(view, R.id.tv_btn_comment, "field 'mBtnWriteComment'", TextView.class);
    tvBtnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment_container, "field 'mBtnComment' and method 'onViewClicked'");
    target.mBtnComment = Utils.castView(view, R.id.rl_comment_container, "field 'mBtnComment'", RelativeLayout.class);
    rlCommentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCount'", TextView.class);
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResearchQuanShangPDFActivity target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mLlContainer1 = null;
    target.mIvSave = null;
    target.mIvShare = null;
    target.mBtnWriteComment = null;
    target.mBtnComment = null;
    target.mCommentCount = null;
    target.mRlBottomBar = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // classes.
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvBtnCommentView.setOnClickListener(null);
    tvBtnCommentView = null;
    rlCommentContainerView.setOnClickListener(null);
    rlCommentContainerView = null;

    // Parent cleanup runs last, after this class has released its own bindings.
    super.unbind();
  }
}
