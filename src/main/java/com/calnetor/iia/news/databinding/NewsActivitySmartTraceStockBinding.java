/*
 * Binds the views of the news_activity_smart_trace_stock layout to typed final fields: a
 * ConstraintLayout root with a title bar, two image views, a Layer, a triangle row, three radio
 * buttons and their RadioGroup, three text views, a header background View and a DYViewPager. Both
 * inflate overloads inflate the layout and call bind, which can also wrap a view inflated
 * elsewhere. bind looks up all fourteen children by id in a fixed order and throws on the first
 * one absent, so a constructed instance never holds a null field. The binding stores each view
 * separately and sets up no links between them, such as between the radio buttons and the group.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.news.R;

public final class NewsActivitySmartTraceStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout newsClTitleBar;

  @NonNull
  public final AppCompatImageView newsIvBtn1;

  @NonNull
  public final AppCompatImageView newsIvOption3;

  /**
   * A constraint Layer is stored here like any other child view, so it must have its own id in the
   * layout or bind fails.
   */
  @NonNull
  public final Layer newsLayerStock;

  @NonNull
  public final LinearLayoutCompat newsLlTriangle;

  /**
   * Each option button is bound by its own id; nothing here ties it to newsRgTabBar, so any
   * checked-state handling is up to the caller.
   */
  @NonNull
  public final AppCompatRadioButton newsRbOption1;

  @NonNull
  public final AppCompatRadioButton newsRbOption2;

  @NonNull
  public final AppCompatRadioButton newsRbOption3;

  @NonNull
  public final RadioGroup newsRgTabBar;

  @NonNull
  public final AppCompatTextView newsTvStockCode;

  @NonNull
  public final AppCompatTextView newsTvStockName;

  @NonNull
  public final AppCompatTextView newsTvTracePackage;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View newsVHeaderBg;

  @NonNull
  public final DYViewPager newsVpTraceStock;

  /**
   * Only bind calls this, after all fourteen lookups succeeded, so every argument is non-null and
   * comes from the same inflated tree.
   */
  private NewsActivitySmartTraceStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newsClTitleBar, @NonNull AppCompatImageView newsIvBtn1,
      @NonNull AppCompatImageView newsIvOption3, @NonNull Layer newsLayerStock,
      @NonNull LinearLayoutCompat newsLlTriangle, @NonNull AppCompatRadioButton newsRbOption1,
      @NonNull AppCompatRadioButton newsRbOption2, @NonNull AppCompatRadioButton newsRbOption3,
      @NonNull RadioGroup newsRgTabBar, @NonNull AppCompatTextView newsTvStockCode,
      @NonNull AppCompatTextView newsTvStockName, @NonNull AppCompatTextView newsTvTracePackage,
      @NonNull View newsVHeaderBg, @NonNull DYViewPager newsVpTraceStock) {
    this.rootView = rootView;
    this.newsClTitleBar = newsClTitleBar;
    this.newsIvBtn1 = newsIvBtn1;
    this.newsIvOption3 = newsIvOption3;
    this.newsLayerStock = newsLayerStock;
    this.newsLlTriangle = newsLlTriangle;
    this.newsRbOption1 = newsRbOption1;
    this.newsRbOption2 = newsRbOption2;
    this.newsRbOption3 = newsRbOption3;
    this.newsRgTabBar = newsRgTabBar;
    this.newsTvStockCode = newsTvStockCode;
    this.newsTvStockName = newsTvStockName;
    this.newsTvTracePackage = newsTvTracePackage;
    this.newsVHeaderBg = newsVHeaderBg;
    this.newsVpTraceStock = newsVpTraceStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivitySmartTraceStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached until the caller
    // places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivitySmartTraceStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root manually only when asked; attachToParent
    // true needs a non-null parent, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.news_activity_smart_trace_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivitySmartTraceStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup the id is stored, so a break leaves id on the first view not found; a
    // layout missing both news_iv_btn_1 and news_vp_trace_stock reports only news_iv_btn_1.
    missingId: {
      id = R.id.news_cl_title_bar;
      ConstraintLayout newsClTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (newsClTitleBar == null) {
        break missingId;
      }

      id = R.id.news_iv_btn_1;
      AppCompatImageView newsIvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (newsIvBtn1 == null) {
        break missingId;
      }

      id = R.id.news_iv_option_3;
      AppCompatImageView newsIvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (newsIvOption3 == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the Layer is found the same way
      // as ordinary children and a missing one breaks out like any other.
      id = R.id.news_layer_stock;
      Layer newsLayerStock = ViewBindings.findChildViewById(rootView, id);
      if (newsLayerStock == null) {
        break missingId;
      }

      id = R.id.news_ll_triangle;
      LinearLayoutCompat newsLlTriangle = ViewBindings.findChildViewById(rootView, id);
      if (newsLlTriangle == null) {
        break missingId;
      }

      id = R.id.news_rb_option_1;
      AppCompatRadioButton newsRbOption1 = ViewBindings.findChildViewById(rootView, id);
      if (newsRbOption1 == null) {
        break missingId;
      }

      id = R.id.news_rb_option_2;
      AppCompatRadioButton newsRbOption2 = ViewBindings.findChildViewById(rootView, id);
      if (newsRbOption2 == null) {
        break missingId;
      }

      id = R.id.news_rb_option_3;
      AppCompatRadioButton newsRbOption3 = ViewBindings.findChildViewById(rootView, id);
      if (newsRbOption3 == null) {
        break missingId;
      }

      id = R.id.news_rg_tab_bar;
      RadioGroup newsRgTabBar = ViewBindings.findChildViewById(rootView, id);
      if (newsRgTabBar == null) {
        break missingId;
      }

      id = R.id.news_tv_stock_code;
      AppCompatTextView newsTvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (newsTvStockCode == null) {
        break missingId;
      }

      id = R.id.news_tv_stock_name;
      AppCompatTextView newsTvStockName = ViewBindings.findChildViewById(rootView, id);
      if (newsTvStockName == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_package;
      AppCompatTextView newsTvTracePackage = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTracePackage == null) {
        break missingId;
      }

      id = R.id.news_v_header_bg;
      View newsVHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (newsVHeaderBg == null) {
        break missingId;
      }

      id = R.id.news_vp_trace_stock;
      DYViewPager newsVpTraceStock = ViewBindings.findChildViewById(rootView, id);
      if (newsVpTraceStock == null) {
        break missingId;
      }

      // The root is cast here rather than looked up; if the layout's top-level view is not a
      // ConstraintLayout this throws ClassCastException.
      return new NewsActivitySmartTraceStockBinding((ConstraintLayout) rootView, newsClTitleBar,
          newsIvBtn1, newsIvOption3, newsLayerStock, newsLlTriangle, newsRbOption1, newsRbOption2,
          newsRbOption3, newsRgTabBar, newsTvStockCode, newsTvStockName, newsTvTracePackage,
          newsVHeaderBg, newsVpTraceStock);
    }
    // Only a break reaches here; getResourceName converts the stored int id to package:type/name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
