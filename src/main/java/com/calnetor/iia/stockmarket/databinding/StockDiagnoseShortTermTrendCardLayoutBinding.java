/*
 * Binds the views of the stock_diagnose_short_term_trend_card_layout resource to typed, final
 * fields for the short-term trend card. The inflate overloads inflate that layout and pass the
 * root to bind, which is also the entry point for a root inflated elsewhere. bind looks up three
 * ConstraintLayout barriers, a group, two RecyclerViews, an inner kline container and a set of
 * text and image views in a fixed order. It uses the root itself as stockClContainer and passes
 * everything to the private constructor. If a child is absent, bind stops at the first missing id
 * and throws a NullPointerException that names that resource.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockDiagnoseShortTermTrendCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in stockClContainer too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout Barriers sit at the edge of the views they reference and draw nothing. bind
   * requires all three, so deleting one from the layout breaks binding even though nothing visible
   * changes.
   */
  @NonNull
  public final Barrier stockBarrierKlineBottom;

  @NonNull
  public final Barrier stockBarrierNosBottom;

  @NonNull
  public final Barrier stockBarrierTechForm;

  @NonNull
  public final ConstraintLayout stockClContainer;

  @NonNull
  public final ConstraintLayout stockClKlineContainer;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Changing this
   * field's visibility can therefore show or hide several Nos views at once, overriding their own
   * settings.
   */
  @NonNull
  public final Group stockGroupNos;

  @NonNull
  public final AppCompatImageView stockIvIcon;

  /**
   * Despite its Iv prefix, this field is a text view, and bind casts the view it finds to that
   * type.
   */
  @NonNull
  public final AppCompatTextView stockIvModuleTitle;

  /**
   * Held as a ConstraintLayout, not a RecyclerView, whatever its prefix suggests; the layout must
   * use a ConstraintLayout under this id or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout stockRvKlinePerformance;

  /**
   * The binding only provides the RecyclerView reference; a layout manager and an adapter have to
   * be set by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView stockRvNos;

  @NonNull
  public final RecyclerView stockRvTechForm;

  /**
   * A text view, like the tech form empty view below, despite the Sv prefix in both names.
   */
  @NonNull
  public final AppCompatTextView stockSvNosEmpty;

  @NonNull
  public final AppCompatTextView stockSvTechFormEmpty;

  @NonNull
  public final AppCompatTextView stockTvKline;

  @NonNull
  public final AppCompatTextView stockTvKlineBtn;

  @NonNull
  public final AppCompatTextView stockTvKlineEmpty;

  @NonNull
  public final AppCompatTextView stockTvKlineTips;

  @NonNull
  public final AppCompatTextView stockTvModuleBtn;

  @NonNull
  public final AppCompatTextView stockTvNos;

  @NonNull
  public final AppCompatTextView stockTvNosBtn;

  @NonNull
  public final AppCompatTextView stockTvNosFilter;

  @NonNull
  public final AppCompatTextView stockTvNosNoAuth;

  @NonNull
  public final AppCompatTextView stockTvNosTag;

  @NonNull
  public final AppCompatTextView stockTvTechForm;

  @NonNull
  public final AppCompatTextView stockTvTechFormBtn;

  @NonNull
  public final AppCompatTextView stockTvText;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; each argument is
   * stored unchanged in the field of the same name.
   */
  private StockDiagnoseShortTermTrendCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier stockBarrierKlineBottom, @NonNull Barrier stockBarrierNosBottom,
      @NonNull Barrier stockBarrierTechForm, @NonNull ConstraintLayout stockClContainer,
      @NonNull ConstraintLayout stockClKlineContainer, @NonNull Group stockGroupNos,
      @NonNull AppCompatImageView stockIvIcon, @NonNull AppCompatTextView stockIvModuleTitle,
      @NonNull ConstraintLayout stockRvKlinePerformance, @NonNull RecyclerView stockRvNos,
      @NonNull RecyclerView stockRvTechForm, @NonNull AppCompatTextView stockSvNosEmpty,
      @NonNull AppCompatTextView stockSvTechFormEmpty, @NonNull AppCompatTextView stockTvKline,
      @NonNull AppCompatTextView stockTvKlineBtn, @NonNull AppCompatTextView stockTvKlineEmpty,
      @NonNull AppCompatTextView stockTvKlineTips, @NonNull AppCompatTextView stockTvModuleBtn,
      @NonNull AppCompatTextView stockTvNos, @NonNull AppCompatTextView stockTvNosBtn,
      @NonNull AppCompatTextView stockTvNosFilter, @NonNull AppCompatTextView stockTvNosNoAuth,
      @NonNull AppCompatTextView stockTvNosTag, @NonNull AppCompatTextView stockTvTechForm,
      @NonNull AppCompatTextView stockTvTechFormBtn, @NonNull AppCompatTextView stockTvText) {
    this.rootView = rootView;
    this.stockBarrierKlineBottom = stockBarrierKlineBottom;
    this.stockBarrierNosBottom = stockBarrierNosBottom;
    this.stockBarrierTechForm = stockBarrierTechForm;
    this.stockClContainer = stockClContainer;
    this.stockClKlineContainer = stockClKlineContainer;
    this.stockGroupNos = stockGroupNos;
    this.stockIvIcon = stockIvIcon;
    this.stockIvModuleTitle = stockIvModuleTitle;
    this.stockRvKlinePerformance = stockRvKlinePerformance;
    this.stockRvNos = stockRvNos;
    this.stockRvTechForm = stockRvTechForm;
    this.stockSvNosEmpty = stockSvNosEmpty;
    this.stockSvTechFormEmpty = stockSvTechFormEmpty;
    this.stockTvKline = stockTvKline;
    this.stockTvKlineBtn = stockTvKlineBtn;
    this.stockTvKlineEmpty = stockTvKlineEmpty;
    this.stockTvKlineTips = stockTvKlineTips;
    this.stockTvModuleBtn = stockTvModuleBtn;
    this.stockTvNos = stockTvNos;
    this.stockTvNosBtn = stockTvNosBtn;
    this.stockTvNosFilter = stockTvNosFilter;
    this.stockTvNosNoAuth = stockTvNosNoAuth;
    this.stockTvNosTag = stockTvNosTag;
    this.stockTvTechForm = stockTvTechForm;
    this.stockTvTechFormBtn = stockTvTechFormBtn;
    this.stockTvText = stockTvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is always a ConstraintLayout, because bind casts it to one before building the
    // binding.
    return rootView;
  }

  @NonNull
  public static StockDiagnoseShortTermTrendCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent to build params;
    // whoever adds the root to a hierarchy supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null because addView is called on it; with
   * false, a null parent is accepted and only affects the root's layout params.
   */
  @NonNull
  public static StockDiagnoseShortTermTrendCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, and
    // bind relies on that.
    View root = inflater.inflate(R.layout.stock_diagnose_short_term_trend_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one from inflate. rootView must be a
   * ConstraintLayout, and every id must resolve to a view of its field's declared type; otherwise
   * the casts throw ClassCastException.
   */
  @NonNull
  public static StockDiagnoseShortTermTrendCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first view that was not
    // found. For example, if the three barriers are present but stock_cl_kline_container is not,
    // the exception names stock_cl_kline_container, and no later id is checked.
    missingId: {
      id = R.id.stock_barrier_kline_bottom;
      Barrier stockBarrierKlineBottom = ViewBindings.findChildViewById(rootView, id);
      if (stockBarrierKlineBottom == null) {
        break missingId;
      }

      id = R.id.stock_barrier_nos_bottom;
      Barrier stockBarrierNosBottom = ViewBindings.findChildViewById(rootView, id);
      if (stockBarrierNosBottom == null) {
        break missingId;
      }

      id = R.id.stock_barrier_tech_form;
      Barrier stockBarrierTechForm = ViewBindings.findChildViewById(rootView, id);
      if (stockBarrierTechForm == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is this container. The cast runs after the
      // barrier checks, so a missing barrier is reported before a root of the wrong type.
      ConstraintLayout stockClContainer = (ConstraintLayout) rootView;

      id = R.id.stock_cl_kline_container;
      ConstraintLayout stockClKlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockClKlineContainer == null) {
        break missingId;
      }

      id = R.id.stock_group_nos;
      Group stockGroupNos = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupNos == null) {
        break missingId;
      }

      id = R.id.stock_iv_icon;
      AppCompatImageView stockIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (stockIvIcon == null) {
        break missingId;
      }

      id = R.id.stock_iv_module_title;
      AppCompatTextView stockIvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockIvModuleTitle == null) {
        break missingId;
      }

      id = R.id.stock_rv_kline_performance;
      ConstraintLayout stockRvKlinePerformance = ViewBindings.findChildViewById(rootView, id);
      if (stockRvKlinePerformance == null) {
        break missingId;
      }

      id = R.id.stock_rv_nos;
      RecyclerView stockRvNos = ViewBindings.findChildViewById(rootView, id);
      if (stockRvNos == null) {
        break missingId;
      }

      id = R.id.stock_rv_tech_form;
      RecyclerView stockRvTechForm = ViewBindings.findChildViewById(rootView, id);
      if (stockRvTechForm == null) {
        break missingId;
      }

      id = R.id.stock_sv_nos_empty;
      AppCompatTextView stockSvNosEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stockSvNosEmpty == null) {
        break missingId;
      }

      id = R.id.stock_sv_tech_form_empty;
      AppCompatTextView stockSvTechFormEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stockSvTechFormEmpty == null) {
        break missingId;
      }

      id = R.id.stock_tv_kline;
      AppCompatTextView stockTvKline = ViewBindings.findChildViewById(rootView, id);
      if (stockTvKline == null) {
        break missingId;
      }

      id = R.id.stock_tv_kline_btn;
      AppCompatTextView stockTvKlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockTvKlineBtn == null) {
        break missingId;
      }

      id = R.id.stock_tv_kline_empty;
      AppCompatTextView stockTvKlineEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stockTvKlineEmpty == null) {
        break missingId;
      }

      id = R.id.stock_tv_kline_tips;
      AppCompatTextView stockTvKlineTips = ViewBindings.findChildViewById(rootView, id);
      if (stockTvKlineTips == null) {
        break missingId;
      }

      id = R.id.stock_tv_module_btn;
      AppCompatTextView stockTvModuleBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockTvModuleBtn == null) {
        break missingId;
      }

      id = R.id.stock_tv_nos;
      AppCompatTextView stockTvNos = ViewBindings.findChildViewById(rootView, id);
      if (stockTvNos == null) {
        break missingId;
      }

      id = R.id.stock_tv_nos_btn;
      AppCompatTextView stockTvNosBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockTvNosBtn == null) {
        break missingId;
      }

      id = R.id.stock_tv_nos_filter;
      AppCompatTextView stockTvNosFilter = ViewBindings.findChildViewById(rootView, id);
      if (stockTvNosFilter == null) {
        break missingId;
      }

      id = R.id.stock_tv_nos_no_auth;
      AppCompatTextView stockTvNosNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (stockTvNosNoAuth == null) {
        break missingId;
      }

      id = R.id.stock_tv_nos_tag;
      AppCompatTextView stockTvNosTag = ViewBindings.findChildViewById(rootView, id);
      if (stockTvNosTag == null) {
        break missingId;
      }

      id = R.id.stock_tv_tech_form;
      AppCompatTextView stockTvTechForm = ViewBindings.findChildViewById(rootView, id);
      if (stockTvTechForm == null) {
        break missingId;
      }

      id = R.id.stock_tv_tech_form_btn;
      AppCompatTextView stockTvTechFormBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockTvTechFormBtn == null) {
        break missingId;
      }

      id = R.id.stock_tv_text;
      AppCompatTextView stockTvText = ViewBindings.findChildViewById(rootView, id);
      if (stockTvText == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; rootView is cast again for
      // the private root field.
      return new StockDiagnoseShortTermTrendCardLayoutBinding((ConstraintLayout) rootView,
          stockBarrierKlineBottom, stockBarrierNosBottom, stockBarrierTechForm, stockClContainer,
          stockClKlineContainer, stockGroupNos, stockIvIcon, stockIvModuleTitle,
          stockRvKlinePerformance, stockRvNos, stockRvTechForm, stockSvNosEmpty,
          stockSvTechFormEmpty, stockTvKline, stockTvKlineBtn, stockTvKlineEmpty, stockTvKlineTips,
          stockTvModuleBtn, stockTvNos, stockTvNosBtn, stockTvNosFilter, stockTvNosNoAuth,
          stockTvNosTag, stockTvTechForm, stockTvTechFormBtn, stockTvText);
    }
    // Converts the id left by the failed lookup into its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
