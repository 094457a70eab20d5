/*
 * Looks up four views of BindWeChatActivity into its fields and attaches one debouncing listener
 * to each of four buttons. All four forward to the same handler along with the tapped view. Unbind
 * nulls the fields and removes the listeners.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.R;

/**
 * Binds BindWeChatActivity's views and the clicks of refresh, follow, copy and open-WeChat to
 * onViewClicked.
 */
public class BindWeChatActivity_ViewBinding implements Unbinder {
  private BindWeChatActivity target;

  /**
   * Sized to match clickIds. Adding an id without growing this array throws
   * ArrayIndexOutOfBoundsException in the loop.
   */
  private final View[] clickViews = new View[4];

  @UiThread
  public BindWeChatActivity_ViewBinding(BindWeChatActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWeChatActivity_ViewBinding(final BindWeChatActivity target, View source) {
    this.target = target;

    target.mTvCodeInfo = Utils.findRequiredViewAsType(source, R.id.tv_code_info, "field 'mTvCodeInfo'", TextView.class);
    // btn_refresh is held as a field here and is also wired as a click source below; both refer to
    // the same view.
    target.mBtnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'mBtnRefresh'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'mTvWechatName'", TextView.class);

    int[] clickIds = {R.id.btn_refresh, R.id.btn_go_attention, R.id.btn_copy, R.id.btn_open_wechat};
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      // Each listener captures the final target, and clearing the listeners in unbind releases
      // that capture.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCodeInfo = null;
    target.mBtnRefresh = null;
    target.mTvMessage = null;
    target.mTvWechatName = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
