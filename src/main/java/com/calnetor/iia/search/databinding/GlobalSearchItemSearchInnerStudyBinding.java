/*
 * Binds the layout global_search_item_search_inner_study to thirteen final child views. These are
 * a RelativeLayout, three star ImageViews, a LinearLayout container, seven TextViews for fields
 * such as author, content, title, stock name and values, and a bottom line view. The inflate
 * overloads create the layout and pass its root to bind. bind checks each child by ID in
 * declaration order and builds the binding only after all thirteen are found. A missing child
 * aborts with an exception naming the first absent ID, and a root that is not a LinearLayout fails
 * at the cast.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemSearchInnerStudyBinding implements ViewBinding {
  /**
   * Root passed to bind; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the capital letter from the ID Note_RelativeLayout, so it does not follow
   * the lower-camel style of the other fields.
   */
  @NonNull
  public final RelativeLayout NoteRelativeLayout;

  /**
   * img_star1, img_star2 and img_star3 are separate IDs, so each star image needs its own lookup
   * and its own field.
   */
  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final LinearLayout llStockInfo;

  /**
   * The name matches the ID publishTime directly, since that ID has no underscores to convert.
   */
  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPeValue;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final View vBottomLine;

  private GlobalSearchItemSearchInnerStudyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout NoteRelativeLayout, @NonNull ImageView imgStar1,
      @NonNull ImageView imgStar2, @NonNull ImageView imgStar3, @NonNull LinearLayout llStockInfo,
      @NonNull TextView publishTime, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
      @NonNull TextView tvPeValue, @NonNull TextView tvStockName, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalValue, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.NoteRelativeLayout = NoteRelativeLayout;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.llStockInfo = llStockInfo;
    this.publishTime = publishTime;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvPeValue = tvPeValue;
    this.tvStockName = tvStockName;
    this.tvTitle = tvTitle;
    this.tvTotalValue = tvTotalValue;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemSearchInnerStudyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemSearchInnerStudyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, so the return value
    // stays the inflated root.
    View root = inflater.inflate(R.layout.global_search_item_search_inner_study, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemSearchInnerStudyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Thirteen checks, each of which can break out. When lookup n fails, lookups n+1 through 13
    // are skipped. If tv_pe_value is missing, for example, the four after it never run and the
    // message names tv_pe_value.
    missingId: {
      id = R.id.Note_RelativeLayout;
      // findChildViewById is generic, so the assignment casts the found view. A view with this ID
      // but a different class throws ClassCastException here instead of breaking to the missing-ID
      // path.
      RelativeLayout NoteRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoteRelativeLayout == null) {
        break missingId;
      }

      id = R.id.img_star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.ll_stock_info;
      LinearLayout llStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStockInfo == null) {
        break missingId;
      }

      id = R.id.publishTime;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pe_value;
      TextView tvPeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPeValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter order. Seven of them are
      // TextViews, so a swap compiles silently and binds the wrong text view to a field.
      return new GlobalSearchItemSearchInnerStudyBinding((LinearLayout) rootView,
          NoteRelativeLayout, imgStar1, imgStar2, imgStar3, llStockInfo, publishTime, tvAuthor,
          tvContent, tvPeValue, tvStockName, tvTitle, tvTotalValue, vBottomLine);
    }
    // id still holds the ID whose lookup returned null, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
