/*
 * Inflates or wraps the market-listen tag layout and exposes a LinearLayout and a
 * HorizontalScrollView found under its LinearLayout root. inflate creates the tree and defers to
 * bind. bind checks ll_tags, then tl_tags, and throws on the first one missing.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsItemMarketListenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final HorizontalScrollView tlTags;

  private NewsItemMarketListenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTags, @NonNull HorizontalScrollView tlTags) {
    this.rootView = rootView;
    this.llTags = llTags;
    this.tlTags = tlTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMarketListenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so callers
    // who add this view later set its layout params themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMarketListenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_market_listen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMarketListenLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tl_tags;
      HorizontalScrollView tlTags = ViewBindings.findChildViewById(rootView, id);
      if (tlTags == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups pass, so a wrong root type surfaces
      // as ClassCastException, not as the missing-view message.
      return new NewsItemMarketListenLayoutBinding((LinearLayout) rootView, llTags, tlTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
