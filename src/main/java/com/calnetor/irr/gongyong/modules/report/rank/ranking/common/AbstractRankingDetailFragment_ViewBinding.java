/*
 * Binds AbstractRankingDetailFragment's three header views and also loads three arrow drawables
 * onto it with ButterKnife. The header lookups are required and throw IllegalStateException if an
 * id is missing or a view has the wrong class. The drawables are loaded from resources through the
 * source view's context, so they are resolved against that context's theme and configuration.
 * unbind clears the header views and rejects repeated calls.
 */
package com.calnetor.irr.gongyong.modules.report.rank.ranking.common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;

public class AbstractRankingDetailFragment_ViewBinding implements Unbinder {
  private AbstractRankingDetailFragment target;

  @UiThread
  public AbstractRankingDetailFragment_ViewBinding(AbstractRankingDetailFragment target,
      View source) {
    this.target = target;

    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_header_container, "field 'mHeaderContainer'", LinearLayout.class);
    // The layout must declare a ListenerHorizontalScrollView here. A plain HorizontalScrollView
    // would fail the type check and throw.
    target.mHeaderScrollView = Utils.findRequiredViewAsType(source, R.id.sv_header_container, "field 'mHeaderScrollView'", ListenerHorizontalScrollView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mHeader'", LinearLayout.class);

    Context context = source.getContext();

    target.mNormal = ContextCompat.getDrawable(context, R.drawable.ic_arrow_btn);
    target.mASC = ContextCompat.getDrawable(context, R.drawable.ic_arrow_btn_top);
    target.mDESC = ContextCompat.getDrawable(context, R.drawable.ic_arrow_btn_below);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractRankingDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderContainer = null;
    target.mHeaderScrollView = null;
    target.mHeader = null;
  }
}
