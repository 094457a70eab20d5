/*
 * Connects ZoneCommentViewHolder's view fields to a row's views by id and routes taps on the
 * source title to onViewClick; unbind undoes all of it.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ZoneCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private ZoneCommentViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the source title view.
   */
  private View view2131756356;

  @UiThread
  public ZoneCommentViewHolder_ViewBinding(final ZoneCommentViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'mTvUpdateTime'", TextView.class);
    target.mIvLineTop = Utils.findRequiredViewAsType(source, R.id.iv_line_top, "field 'mIvLineTop'", ImageView.class);
    target.mIvLineBottom = Utils.findRequiredViewAsType(source, R.id.iv_line_bottom, "field 'mIvLineBottom'", ImageView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sourceTitle, "field 'mTvSourceTitle' and method 'onViewClick'");
    target.mTvSourceTitle = Utils.castView(view, R.id.tv_sourceTitle, "field 'mTvSourceTitle'", TextView.class);
    view2131756356 = view;
    // Taps reach onViewClick through ButterKnife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mIvGrayDot = Utils.findRequiredViewAsType(source, R.id.iv_gary_dot, "field 'mIvGrayDot'", ImageView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneCommentViewHolder target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUpdateTime = null;
    target.mIvLineTop = null;
    target.mIvLineBottom = null;
    target.mTvComment = null;
    target.mTvSourceTitle = null;
    target.mIvGrayDot = null;
    target.mTvYear = null;

    // Removing the listener drops the listener's reference to the holder.
    view2131756356.setOnClickListener(null);
    view2131756356 = null;
  }
}
