/*
 * Binds a CommentViewHolder to its row view. The comment text, author and time views are stored in
 * the holder. The delete icon is both stored and given a click listener that calls the holder's
 * onClick. unbind releases the four fields, detaches that listener, and may run only once.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.comment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class CommentViewHolder_ViewBinding implements Unbinder {
  private CommentViewHolder target;

  /**
   * Kept so unbind can still detach the delete icon's listener after the holder's field has been
   * cleared.
   */
  private View deleteIconView;

  /**
   * Only a source view is accepted, because the holder has no window to search.
   */
  @UiThread
  public CommentViewHolder_ViewBinding(final CommentViewHolder target, View source) {
    this.target = target;

    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    View view;
    // Finding and casting are separate steps because the same view is needed both as the field and
    // as the listener target.
    view = Utils.findRequiredView(source, R.id.iv_delete_, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete_, "field 'mIvDelete'", ImageView.class);
    deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewHolder target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvComment = null;
    target.mTvAuthor = null;
    target.mTvTime = null;
    target.mIvDelete = null;

    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
  }
}
