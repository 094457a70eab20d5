/*
 * Butter Knife binding for AviationSimpleListAvtivity. The constructor binds the scroll view, the
 * bottom filter area, the overlay view and three filter labels. It attaches debounced click
 * listeners to the overlay and three buttons, all routed to target.onViewClicked. It then resolves
 * two colours and two arrow drawables from the view's context. unbind() clears the view fields and
 * all four listeners, and it throws on a repeat call.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.aviation.simple;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;

public class AviationSimpleListAvtivity_ViewBinding implements Unbinder {
  private AviationSimpleListAvtivity target;

  /**
   * Each of the four view fields keeps one clicked view so unbind() can detach its listener. Three
   * of them have no counterpart field on the activity.
   */
  private View view7f090542;

  private View view7f0900a7;

  private View view7f0900ab;

  private View view7f090406;

  @UiThread
  public AviationSimpleListAvtivity_ViewBinding(AviationSimpleListAvtivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AviationSimpleListAvtivity_ViewBinding(final AviationSimpleListAvtivity target,
      View source) {
    this.target = target;

    View view;
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hsv_top_scrollView, "field 'mHorizontalScrollView'", ListenerHorizontalScrollView.class);
    // Bound as a plain View, with no cast and no click handling.
    target.mBottomFilterLayout = Utils.findRequiredView(source, R.id.bottom_filter, "field 'mBottomFilterLayout'");
    // The overlay view is both stored on the activity and made clickable, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.transView, "field 'mTransView' and method 'onViewClicked'");
    target.mTransView = view;
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFilter0 = Utils.findRequiredViewAsType(source, R.id.filter0, "field 'mFilter0'", TextView.class);
    target.mFilter1 = Utils.findRequiredViewAsType(source, R.id.filter1, "field 'mFilter1'", TextView.class);
    target.mFilter2 = Utils.findRequiredViewAsType(source, R.id.filter2, "field 'mFilter2'", TextView.class);
    // typeBtn, yearBtn and monthType are bound only for clicks. Their views live solely in this
    // binding's fields.
    view = Utils.findRequiredView(source, R.id.typeBtn, "method 'onViewClicked'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearBtn, "method 'onViewClicked'");
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthType, "method 'onViewClicked'");
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Colours and drawables are resolved once, from the source view's context, at bind time.
    // unbind() leaves these four values set on the activity.
    Context context = source.getContext();
    target.mBlueColor = ContextCompat.getColor(context, R.color.color_B14);
    target.mGrayColor = ContextCompat.getColor(context, R.color.color_H8);
    target.mUpDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_blue);
    target.mDownDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    AviationSimpleListAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizontalScrollView = null;
    target.mBottomFilterLayout = null;
    target.mTransView = null;
    target.mFilter0 = null;
    target.mFilter1 = null;
    target.mFilter2 = null;

    // All four listeners are removed, including those on buttons the activity never held, so none
    // keeps a reference to the activity.
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
  }
}
