/*
 * Binds the title row of a search-result list: a LinearLayout holding a horizontal scroll view,
 * five content text views and a name text view. inflate builds the view tree from the layout and
 * hands it to bind. bind resolves each child by id in a fixed order and constructs the binding
 * only if all seven are found. The first missing id stops the search and raises an exception
 * naming that id, so callers never receive a binding with an absent view.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.search.R;

public final class GlobalSearchItemChineseMedicalBidTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListenerHorizontalScrollView hsvTopScrollView;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvName;

  private GlobalSearchItemChineseMedicalBidTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ListenerHorizontalScrollView hsvTopScrollView, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContent4,
      @NonNull TextView tvContent5, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.hsvTopScrollView = hsvTopScrollView;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemChineseMedicalBidTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemChineseMedicalBidTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root the row itself
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.global_search_item_chinese_medical_bid_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemChineseMedicalBidTitleBinding bind(@NonNull View rootView) {

    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out
    // of this block, id still holds the missing one. For example, if tv_content3 is absent,
    // tv_content1 and tv_content2 are found, the break leaves id as R.id.tv_content3, and the
    // lookups for tv_content4 onward never run.
    missingId: {
      id = R.id.hsv_top_scrollView;
      ListenerHorizontalScrollView hsvTopScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hsvTopScrollView == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content5;
      TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GlobalSearchItemChineseMedicalBidTitleBinding((LinearLayout) rootView,
          hsvTopScrollView, tvContent1, tvContent2, tvContent3, tvContent4, tvContent5, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
