/*
 * Gives typed access to the views of the stock_aichat_card_markdown layout, whose root is a
 * LinearLayoutCompat that is also exposed as stockLlContainer. inflate builds the tree and defers
 * to bind, which runs sixteen child lookups in a fixed order, casts the root for the seventeenth
 * field, and only then calls the private constructor. A missing view stops bind at the first
 * absent ID with an exception, so an instance either holds every view or is never created.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockAichatCardMarkdownBinding implements ViewBinding {
  /**
   * Same object as stockLlContainer; the root is held twice, once privately for getRoot and once
   * as a public field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout stockClContainer;

  @NonNull
  public final ConstraintLayout stockClLoading;

  /**
   * A Group controls the visibility of the views it references in the layout, so hiding it hides
   * those views together.
   */
  @NonNull
  public final Group stockGroupSurvey;

  @NonNull
  public final AppCompatImageView stockIvBubbleLeftArrow;

  @NonNull
  public final AppCompatImageView stockIvCheckbox;

  @NonNull
  public final LinearLayoutCompat stockLlContainer;

  @NonNull
  public final LinearLayoutCompat stockLlContainerInner;

  @NonNull
  public final ProgressBar stockPbLoading;

  @NonNull
  public final RecyclerView stockRecyclerview;

  @NonNull
  public final RecyclerView stockRecyclerviewReason;

  /**
   * A ConstraintLayout Barrier positions itself from its referenced views and draws nothing, yet
   * it is still a required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier stockTopViewBarrier;

  @NonNull
  public final AppCompatTextView stockTvAiGenerated;

  @NonNull
  public final AppCompatTextView stockTvCopy;

  @NonNull
  public final AppCompatTextView stockTvDrop;

  @NonNull
  public final AppCompatTextView stockTvPick;

  @NonNull
  public final AppCompatTextView stockTvShare;

  @NonNull
  public final View stockVLine;

  /**
   * Private so that only bind, after all of its null checks, can create an instance; it stores
   * each argument unchanged.
   */
  private StockAichatCardMarkdownBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout stockClContainer, @NonNull ConstraintLayout stockClLoading,
      @NonNull Group stockGroupSurvey, @NonNull AppCompatImageView stockIvBubbleLeftArrow,
      @NonNull AppCompatImageView stockIvCheckbox,
      @NonNull LinearLayoutCompat stockLlContainer,
      @NonNull LinearLayoutCompat stockLlContainerInner, @NonNull ProgressBar stockPbLoading,
      @NonNull RecyclerView stockRecyclerview, @NonNull RecyclerView stockRecyclerviewReason,
      @NonNull Barrier stockTopViewBarrier, @NonNull AppCompatTextView stockTvAiGenerated,
      @NonNull AppCompatTextView stockTvCopy, @NonNull AppCompatTextView stockTvDrop,
      @NonNull AppCompatTextView stockTvPick, @NonNull AppCompatTextView stockTvShare,
      @NonNull View stockVLine) {
    this.rootView = rootView;
    this.stockClContainer = stockClContainer;
    this.stockClLoading = stockClLoading;
    this.stockGroupSurvey = stockGroupSurvey;
    this.stockIvBubbleLeftArrow = stockIvBubbleLeftArrow;
    this.stockIvCheckbox = stockIvCheckbox;
    this.stockLlContainer = stockLlContainer;
    this.stockLlContainerInner = stockLlContainerInner;
    this.stockPbLoading = stockPbLoading;
    this.stockRecyclerview = stockRecyclerview;
    this.stockRecyclerviewReason = stockRecyclerviewReason;
    this.stockTopViewBarrier = stockTopViewBarrier;
    this.stockTvAiGenerated = stockTvAiGenerated;
    this.stockTvCopy = stockTvCopy;
    this.stockTvDrop = stockTvDrop;
    this.stockTvPick = stockTvPick;
    this.stockTvShare = stockTvShare;
    this.stockVLine = stockVLine;
  }

  /**
   * Narrows the interface's View return type to LinearLayoutCompat, saving callers a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StockAichatCardMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockAichatCardMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, not the parent; a non-null parent
    // still gives the root its layout parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.stock_aichat_card_markdown, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockAichatCardMarkdownBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID that was not found and
    // the exception can name it.
    int id;
    // Labeled block for early exit: the first missing view jumps past the return to the throw, so
    // later IDs are not checked or reported.
    missingId: {
      id = R.id.stock_cl_container;
      ConstraintLayout stockClContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockClContainer == null) {
        break missingId;
      }

      id = R.id.stock_cl_loading;
      ConstraintLayout stockClLoading = ViewBindings.findChildViewById(rootView, id);
      if (stockClLoading == null) {
        break missingId;
      }

      id = R.id.stock_group_survey;
      Group stockGroupSurvey = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupSurvey == null) {
        break missingId;
      }

      id = R.id.stock_iv_bubble_left_arrow;
      AppCompatImageView stockIvBubbleLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (stockIvBubbleLeftArrow == null) {
        break missingId;
      }

      id = R.id.stock_iv_checkbox;
      AppCompatImageView stockIvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (stockIvCheckbox == null) {
        break missingId;
      }

      // Taken from the root itself because the child search does not include the root; a root of
      // another class fails here with ClassCastException.
      LinearLayoutCompat stockLlContainer = (LinearLayoutCompat) rootView;

      id = R.id.stock_ll_container_inner;
      LinearLayoutCompat stockLlContainerInner = ViewBindings.findChildViewById(rootView, id);
      if (stockLlContainerInner == null) {
        break missingId;
      }

      id = R.id.stock_pb_loading;
      ProgressBar stockPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (stockPbLoading == null) {
        break missingId;
      }

      id = R.id.stock_recyclerview;
      RecyclerView stockRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (stockRecyclerview == null) {
        break missingId;
      }

      id = R.id.stock_recyclerview_reason;
      RecyclerView stockRecyclerviewReason = ViewBindings.findChildViewById(rootView, id);
      if (stockRecyclerviewReason == null) {
        break missingId;
      }

      id = R.id.stock_top_view_barrier;
      Barrier stockTopViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (stockTopViewBarrier == null) {
        break missingId;
      }

      id = R.id.stock_tv_ai_generated;
      AppCompatTextView stockTvAiGenerated = ViewBindings.findChildViewById(rootView, id);
      if (stockTvAiGenerated == null) {
        break missingId;
      }

      id = R.id.stock_tv_copy;
      AppCompatTextView stockTvCopy = ViewBindings.findChildViewById(rootView, id);
      if (stockTvCopy == null) {
        break missingId;
      }

      id = R.id.stock_tv_drop;
      AppCompatTextView stockTvDrop = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDrop == null) {
        break missingId;
      }

      id = R.id.stock_tv_pick;
      AppCompatTextView stockTvPick = ViewBindings.findChildViewById(rootView, id);
      if (stockTvPick == null) {
        break missingId;
      }

      id = R.id.stock_tv_share;
      AppCompatTextView stockTvShare = ViewBindings.findChildViewById(rootView, id);
      if (stockTvShare == null) {
        break missingId;
      }

      id = R.id.stock_v_line;
      // A plain View lookup, so any view class with this ID passes.
      View stockVLine = ViewBindings.findChildViewById(rootView, id);
      if (stockVLine == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups have found their views; the root is cast again for
      // the private field and is the same object as stockLlContainer.
      return new StockAichatCardMarkdownBinding((LinearLayoutCompat) rootView, stockClContainer,
          stockClLoading, stockGroupSurvey, stockIvBubbleLeftArrow, stockIvCheckbox, stockLlContainer,
          stockLlContainerInner, stockPbLoading, stockRecyclerview, stockRecyclerviewReason,
          stockTopViewBarrier, stockTvAiGenerated, stockTvCopy, stockTvDrop, stockTvPick,
          stockTvShare, stockVLine);
    }
    // Resolves the failed numeric ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than returning an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
