/*
 * Gives typed access to the announce_event_item_industry_brief layout: a TextView
 * tvIndustryWithCount and an IndustryBriefViewPager under a LinearLayout root. Views are built by
 * inflate and then bound once by bind, which checks that both ids exist. The returned object keeps
 * final references, so callers reuse the same view instances for its whole life.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.industry.detail.industrybrief.IndustryBriefViewPager;

public final class AnnounceEventItemIndustryBriefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndustryWithCount;

  @NonNull
  public final IndustryBriefViewPager vpContent;

  /**
   * Private; instances exist only through bind, which guarantees that both children are present.
   */
  private AnnounceEventItemIndustryBriefBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIndustryWithCount, @NonNull IndustryBriefViewPager vpContent) {
    this.rootView = rootView;
    this.tvIndustryWithCount = tvIndustryWithCount;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemIndustryBriefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemIndustryBriefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, whatever parent is;
    // attaching happens by hand afterwards only if asked.
    View root = inflater.inflate(R.layout.announce_event_item_industry_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemIndustryBriefBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // tv_industry_with_count is tried first, then vp_content. The labeled block lets any failed
    // lookup jump straight to the throw with id still naming that view; a full success returns
    // from inside the block.
    missingId: {
      id = R.id.tv_industry_with_count;
      TextView tvIndustryWithCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryWithCount == null) {
        break missingId;
      }

      id = R.id.vp_content;
      IndustryBriefViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException before a
      // binding is returned.
      return new AnnounceEventItemIndustryBriefBinding((LinearLayout) rootView,
          tvIndustryWithCount, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
