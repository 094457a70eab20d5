/*
 * Connects NewsTabActivity to its layout by finding the iv_addTab view as an ImageView and
 * assigning it to mAddSubscription, after the base binding has bound the inherited views. unbind
 * clears that field and then the base bindings; a second unbind throws because target is already
 * null.
 */
package com.calnetor.irr.gongyong.modules.news.personal.news;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity_ViewBinding;

public class NewsTabActivity_ViewBinding extends BaseMagicTabActivity_ViewBinding {
  private NewsTabActivity target;

  @UiThread
  public NewsTabActivity_ViewBinding(NewsTabActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsTabActivity_ViewBinding(NewsTabActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAddSubscription = Utils.findRequiredViewAsType(source, R.id.iv_addTab, "field 'mAddSubscription'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddSubscription = null;

    super.unbind();
  }
}
