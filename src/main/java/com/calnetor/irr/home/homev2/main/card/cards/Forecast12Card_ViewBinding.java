/*
 * Binds a Forecast12Card's text views, footer and content container. When no other source is
 * given, it searches within the card itself. It also reads three colours from the source's context
 * into the card's int fields. unbind() clears only the view fields, so the colour ints stay set
 * after it runs.
 */
package com.calnetor.irr.home.homev2.main.card.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer;

public class Forecast12Card_ViewBinding implements Unbinder {
  private Forecast12Card target;

  @UiThread
  public Forecast12Card_ViewBinding(Forecast12Card target) {
    // The card passes itself as the source, so the ids are looked up among its own children, which
    // must already be inflated.
    this(target, target);
  }

  @UiThread
  public Forecast12Card_ViewBinding(Forecast12Card target, View source) {
    this.target = target;

    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mTvChangePct = Utils.findRequiredViewAsType(source, R.id.tv_change_pct, "field 'mTvChangePct'", TextView.class);
    target.mTvUpLimit = Utils.findRequiredViewAsType(source, R.id.tv_up_limit, "field 'mTvUpLimit'", TextView.class);
    target.mTvDownLimit = Utils.findRequiredViewAsType(source, R.id.tv_down_limit, "field 'mTvDownLimit'", TextView.class);
    target.mTvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mTvUp'", TextView.class);
    target.mTvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mTvDown'", TextView.class);
    // bottom_view must be a V3Footer or the lookup throws.
    target.mFooterView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mFooterView'", V3Footer.class);
    // Bound as a plain View, so no type check is made here.
    target.mContentView = Utils.findRequiredView(source, R.id.ll_content, "field 'mContentView'");
    // Colours are resolved with the source's context, so the values follow that context's
    // resources.
    Context context = source.getContext();
    target.mR3Color = ContextCompat.getColor(context, R.color.color_R3);
    target.mG3Color = ContextCompat.getColor(context, R.color.color_G3);
    target.mH20Color = ContextCompat.getColor(context, R.color.color_H20);
  }

  @Override
  @CallSuper
  public void unbind() {
    Forecast12Card target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The colour fields are ints and hold no view, so only view references are reset here.
    target.mTvSummary = null;
    target.mTvPrice = null;
    target.mTvChange = null;
    target.mTvChangePct = null;
    target.mTvUpLimit = null;
    target.mTvDownLimit = null;
    target.mTvUp = null;
    target.mTvDown = null;
    target.mFooterView = null;
    target.mContentView = null;
  }
}
