/*
 * Binds the two text views of the dy_fund_item_org_search_layout layout, under a LinearLayout
 * root, to fields. inflate hands the inflated root to bind, which looks up tv_org_name and then
 * tv_org_type and throws a NullPointerException naming the first that is missing.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;

public final class DyFundItemOrgSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvOrgName;

  @NonNull
  public final AppCompatTextView tvOrgType;

  private DyFundItemOrgSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvOrgName, @NonNull AppCompatTextView tvOrgType) {
    this.rootView = rootView;
    this.tvOrgName = tvOrgName;
    this.tvOrgType = tvOrgType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFundItemOrgSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundItemOrgSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand below, so bind gets the layout's own root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dy_fund_item_org_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundItemOrgSearchLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // If both views are missing, only tv_org_name is reported, since it is checked first.
      id = R.id.tv_org_name;
      AppCompatTextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_org_type;
      AppCompatTextView tvOrgType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgType == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a wrong root type surfaces
      // as ClassCastException.
      return new DyFundItemOrgSearchLayoutBinding((LinearLayout) rootView, tvOrgName, tvOrgType);
    }
    // Reached only through a break; id holds the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
