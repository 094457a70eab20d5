/*
 * Wraps the inflated stockmarket_index_championship_layout, whose ShadowLayout root holds four
 * numbered sets of views: an index name, a change percent, a label and an area view for each of 1
 * to 4. Both inflate overloads end in bind. bind resolves all sixteen children and builds the
 * instance only if every one is present. Otherwise it throws at the first absent id, so callers
 * always get a binding whose fields are non-null.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketIndexChampionshipLayoutBinding implements ViewBinding {
  /**
   * Same object as llContent; both come from the one cast in bind.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout llContent;

  @NonNull
  public final AppCompatTextView tvChgPct1;

  @NonNull
  public final AppCompatTextView tvChgPct2;

  @NonNull
  public final AppCompatTextView tvChgPct3;

  @NonNull
  public final AppCompatTextView tvChgPct4;

  @NonNull
  public final AppCompatTextView tvIndexName1;

  @NonNull
  public final AppCompatTextView tvIndexName2;

  @NonNull
  public final AppCompatTextView tvIndexName3;

  @NonNull
  public final AppCompatTextView tvIndexName4;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @NonNull
  public final AppCompatTextView tvLabel4;

  /**
   * Typed as plain View, so bind accepts any widget class under the v_area ids without a narrower
   * cast.
   */
  @NonNull
  public final View vArea1;

  @NonNull
  public final View vArea2;

  @NonNull
  public final View vArea3;

  @NonNull
  public final View vArea4;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private StockmarketIndexChampionshipLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout llContent, @NonNull AppCompatTextView tvChgPct1,
      @NonNull AppCompatTextView tvChgPct2, @NonNull AppCompatTextView tvChgPct3,
      @NonNull AppCompatTextView tvChgPct4, @NonNull AppCompatTextView tvIndexName1,
      @NonNull AppCompatTextView tvIndexName2, @NonNull AppCompatTextView tvIndexName3,
      @NonNull AppCompatTextView tvIndexName4, @NonNull AppCompatTextView tvLabel1,
      @NonNull AppCompatTextView tvLabel2, @NonNull AppCompatTextView tvLabel3,
      @NonNull AppCompatTextView tvLabel4, @NonNull View vArea1, @NonNull View vArea2,
      @NonNull View vArea3, @NonNull View vArea4) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvChgPct1 = tvChgPct1;
    this.tvChgPct2 = tvChgPct2;
    this.tvChgPct3 = tvChgPct3;
    this.tvChgPct4 = tvChgPct4;
    this.tvIndexName1 = tvIndexName1;
    this.tvIndexName2 = tvIndexName2;
    this.tvIndexName3 = tvIndexName3;
    this.tvIndexName4 = tvIndexName4;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.vArea1 = vArea1;
    this.vArea2 = vArea2;
    this.vArea3 = vArea3;
    this.vArea4 = vArea4;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketIndexChampionshipLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketIndexChampionshipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, inflate returns the parent, and bind would then
    // look for these children under the wrong view.
    View root = inflater.inflate(R.layout.stockmarket_index_championship_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketIndexChampionshipLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is reused as the content container; a root that is not a ShadowLayout fails here
      // with ClassCastException, before any missing-id check.
      ShadowLayout llContent = (ShadowLayout) rootView;

      // Lookup order is change percents, then names, then labels, then areas, and it decides which
      // id is reported: if tv_chgPct_2 and tv_label_1 are both absent, the message names
      // tv_chgPct_2.
      id = R.id.tv_chgPct_1;
      // findChildViewById returns whatever type the assignment asks for, so a view of another
      // class under this id throws ClassCastException instead of being reported as missing.
      AppCompatTextView tvChgPct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct1 == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_2;
      AppCompatTextView tvChgPct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct2 == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_3;
      AppCompatTextView tvChgPct3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct3 == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_4;
      AppCompatTextView tvChgPct4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct4 == null) {
        break missingId;
      }

      id = R.id.tv_index_name_1;
      AppCompatTextView tvIndexName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName1 == null) {
        break missingId;
      }

      id = R.id.tv_index_name_2;
      AppCompatTextView tvIndexName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName2 == null) {
        break missingId;
      }

      id = R.id.tv_index_name_3;
      AppCompatTextView tvIndexName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName3 == null) {
        break missingId;
      }

      id = R.id.tv_index_name_4;
      AppCompatTextView tvIndexName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName4 == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      AppCompatTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      AppCompatTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label_4;
      AppCompatTextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      // The area views only need to be a View, so for these ids only absence can make bind throw.
      id = R.id.v_area_1;
      View vArea1 = ViewBindings.findChildViewById(rootView, id);
      if (vArea1 == null) {
        break missingId;
      }

      id = R.id.v_area_2;
      View vArea2 = ViewBindings.findChildViewById(rootView, id);
      if (vArea2 == null) {
        break missingId;
      }

      id = R.id.v_area_3;
      View vArea3 = ViewBindings.findChildViewById(rootView, id);
      if (vArea3 == null) {
        break missingId;
      }

      id = R.id.v_area_4;
      View vArea4 = ViewBindings.findChildViewById(rootView, id);
      if (vArea4 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the arguments follow the constructor's
      // parameter order, which a change to the layout must keep matched.
      return new StockmarketIndexChampionshipLayoutBinding((ShadowLayout) rootView, llContent,
          tvChgPct1, tvChgPct2, tvChgPct3, tvChgPct4, tvIndexName1, tvIndexName2, tvIndexName3,
          tvIndexName4, tvLabel1, tvLabel2, tvLabel3, tvLabel4, vArea1, vArea2, vArea3, vArea4);
    }
    // Each id assignment comes before its null check, so id is exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
