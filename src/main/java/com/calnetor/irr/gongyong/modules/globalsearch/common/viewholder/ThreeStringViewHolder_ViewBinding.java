/*
 * Binds a three-text row holder's tagged title, two text views, arrow and divider, and wires its
 * production container as both a field and a click source. The container is looked up once as a
 * plain View and cast to LinearLayout for the holder. The same view is also kept in this binding,
 * so unbind can remove the listener after clearing the holder's fields, and unbind works only
 * once.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.TagsTextView;

public class ThreeStringViewHolder_ViewBinding implements Unbinder {
  private ThreeStringViewHolder target;

  private View viewLlProductionContainer;

  @UiThread
  public ThreeStringViewHolder_ViewBinding(final ThreeStringViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TagsTextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mTvContent3'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'mViewLineBottom'");
    // The description names both uses, so a missing-view error reports that both the field and
    // onClick depend on this id.
    view = Utils.findRequiredView(source, R.id.ll_production_container, "field 'mLlProductionContainer' and method 'onClick'");
    target.mLlProductionContainer = Utils.castView(view, R.id.ll_production_container, "field 'mLlProductionContainer'", LinearLayout.class);
    viewLlProductionContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, and since this listener is set only on the
        // container, that view is the container itself.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeStringViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mTvContent3 = null;
    target.mIvArrow = null;
    target.mViewLineBottom = null;
    target.mLlProductionContainer = null;

    // Detaching the listener drops the anonymous listener's reference to the holder.
    viewLlProductionContainer.setOnClickListener(null);
    viewLlProductionContainer = null;
  }
}
