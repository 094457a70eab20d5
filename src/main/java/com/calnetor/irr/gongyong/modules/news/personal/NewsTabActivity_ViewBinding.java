/*
 * Extends the base tab activity's binding: the superclass binds its views first, then iv_addTab is
 * bound to mAddSubscription. unbind clears this class's field before delegating to the base, and a
 * second call throws because target is already null.
 */
package com.calnetor.irr.gongyong.modules.news.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.news.tab.BaseMagicTabActivity_ViewBinding;

public class NewsTabActivity_ViewBinding extends BaseMagicTabActivity_ViewBinding {
  private NewsTabActivity target;

  @UiThread
  public NewsTabActivity_ViewBinding(NewsTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsTabActivity_ViewBinding(NewsTabActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if iv_addTab is missing or is not an ImageView.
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
