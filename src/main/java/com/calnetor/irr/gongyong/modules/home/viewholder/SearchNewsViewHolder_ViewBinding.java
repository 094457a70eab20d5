/*
 * Binds a search news row's title, source, publish time, image and bottom divider from the given
 * item view into the view holder's fields, and nulls them on unbind. The lookups are required, so
 * a missing id fails during binding.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class SearchNewsViewHolder_ViewBinding implements Unbinder {
  private SearchNewsViewHolder target;

  @UiThread
  public SearchNewsViewHolder_ViewBinding(SearchNewsViewHolder target, View source) {
    this.target = target;

    // The divider is fetched as a plain View with no type cast, unlike the other four lookups.
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", TextView.class);
    target.mTvNewsSource = Utils.findRequiredViewAsType(source, R.id.tv_news_source, "field 'mTvNewsSource'", TextView.class);
    target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publishTime, "field 'mTvPublishTime'", TextView.class);
    target.mIvNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_newsImage, "field 'mIvNewsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewsViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLine = null;
    target.mTvNewsTitle = null;
    target.mTvNewsSource = null;
    target.mTvPublishTime = null;
    target.mIvNewsImage = null;
  }
}
