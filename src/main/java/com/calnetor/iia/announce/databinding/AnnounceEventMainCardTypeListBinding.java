/*
 * Binds the card layout announce_event_main_card_type_list to twelve LinearLayout rows and twelve
 * AppCompatTextView counters, and each llBtn field has a tvCount field with the same suffix. Both
 * inflate overloads end in bind, and a caller may also pass an already inflated root to bind
 * directly. bind looks up all twenty-four children under the root and builds the object only after
 * every lookup has found a view, so each public field is non-null for the life of the instance.
 * The root must be a LinearLayout, and getRoot hands it back for adding to a container.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

/**
 * The constructor is private, so instances come only from bind, and the final fields are never
 * reassigned after construction.
 */
public final class AnnounceEventMainCardTypeListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row containers. All twelve are present in any instance, because bind throws before
   * construction when one is absent.
   */
  @NonNull
  public final LinearLayout llBtnCai;

  @NonNull
  public final LinearLayout llBtnDong;

  @NonNull
  public final LinearLayout llBtnFa;

  @NonNull
  public final LinearLayout llBtnFen;

  @NonNull
  public final LinearLayout llBtnGao;

  @NonNull
  public final LinearLayout llBtnGu;

  @NonNull
  public final LinearLayout llBtnPei;

  @NonNull
  public final LinearLayout llBtnQuan;

  @NonNull
  public final LinearLayout llBtnXian;

  @NonNull
  public final LinearLayout llBtnYa;

  @NonNull
  public final LinearLayout llBtnYe;

  @NonNull
  public final LinearLayout llBtnZhong;

  /**
   * Counter views for the twelve rows. bind looks them up after all the row containers, so a
   * missing row is reported before a missing counter.
   */
  @NonNull
  public final AppCompatTextView tvCountCai;

  @NonNull
  public final AppCompatTextView tvCountDong;

  @NonNull
  public final AppCompatTextView tvCountFa;

  @NonNull
  public final AppCompatTextView tvCountFen;

  @NonNull
  public final AppCompatTextView tvCountGao;

  @NonNull
  public final AppCompatTextView tvCountGu;

  @NonNull
  public final AppCompatTextView tvCountPei;

  @NonNull
  public final AppCompatTextView tvCountQuan;

  @NonNull
  public final AppCompatTextView tvCountXian;

  @NonNull
  public final AppCompatTextView tvCountYa;

  @NonNull
  public final AppCompatTextView tvCountYe;

  @NonNull
  public final AppCompatTextView tvCountZhong;

  /**
   * Does no null checks of its own and relies on bind having checked every argument; it only
   * stores the views.
   */
  private AnnounceEventMainCardTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtnCai, @NonNull LinearLayout llBtnDong,
      @NonNull LinearLayout llBtnFa, @NonNull LinearLayout llBtnFen,
      @NonNull LinearLayout llBtnGao, @NonNull LinearLayout llBtnGu,
      @NonNull LinearLayout llBtnPei, @NonNull LinearLayout llBtnQuan,
      @NonNull LinearLayout llBtnXian, @NonNull LinearLayout llBtnYa,
      @NonNull LinearLayout llBtnYe, @NonNull LinearLayout llBtnZhong,
      @NonNull AppCompatTextView tvCountCai, @NonNull AppCompatTextView tvCountDong,
      @NonNull AppCompatTextView tvCountFa, @NonNull AppCompatTextView tvCountFen,
      @NonNull AppCompatTextView tvCountGao, @NonNull AppCompatTextView tvCountGu,
      @NonNull AppCompatTextView tvCountPei, @NonNull AppCompatTextView tvCountQuan,
      @NonNull AppCompatTextView tvCountXian, @NonNull AppCompatTextView tvCountYa,
      @NonNull AppCompatTextView tvCountYe, @NonNull AppCompatTextView tvCountZhong) {
    this.rootView = rootView;
    this.llBtnCai = llBtnCai;
    this.llBtnDong = llBtnDong;
    this.llBtnFa = llBtnFa;
    this.llBtnFen = llBtnFen;
    this.llBtnGao = llBtnGao;
    this.llBtnGu = llBtnGu;
    this.llBtnPei = llBtnPei;
    this.llBtnQuan = llBtnQuan;
    this.llBtnXian = llBtnXian;
    this.llBtnYa = llBtnYa;
    this.llBtnYe = llBtnYe;
    this.llBtnZhong = llBtnZhong;
    this.tvCountCai = tvCountCai;
    this.tvCountDong = tvCountDong;
    this.tvCountFa = tvCountFa;
    this.tvCountFen = tvCountFen;
    this.tvCountGao = tvCountGao;
    this.tvCountGu = tvCountGu;
    this.tvCountPei = tvCountPei;
    this.tvCountQuan = tvCountQuan;
    this.tvCountXian = tvCountXian;
    this.tvCountYa = tvCountYa;
    this.tvCountYe = tvCountYe;
    this.tvCountZhong = tvCountZhong;
  }

  /**
   * Returns the same root that was given to bind, with no lookup or copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build LayoutParams for the root, so the root's layout_
   * attributes are dropped until a container assigns its own.
   */
  @NonNull
  public static AnnounceEventMainCardTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventMainCardTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams generated from it. attachToRoot
    // stays false so inflate returns the new root rather than the parent, which is what bind
    // needs, and attaching is then done by hand when attachToParent is true. In that case parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.announce_event_main_card_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view with this structure, whether or not it was inflated here. The final cast
   * throws ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static AnnounceEventMainCardTypeListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it. id always
    // holds the ID of the lookup that failed, because it is assigned just before each
    // findChildViewById call.
    missingId: {
      // Lookups follow field order: twelve row containers, then twelve counters. Example: if only
      // tv_count_fa is missing, the first fourteen lookups succeed and the fifteenth breaks out
      // with id set to R.id.tv_count_fa, so the message names that ID.
      id = R.id.ll_btn_cai;
      LinearLayout llBtnCai = ViewBindings.findChildViewById(rootView, id);
      if (llBtnCai == null) {
        break missingId;
      }

      id = R.id.ll_btn_dong;
      LinearLayout llBtnDong = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDong == null) {
        break missingId;
      }

      id = R.id.ll_btn_fa;
      LinearLayout llBtnFa = ViewBindings.findChildViewById(rootView, id);
      if (llBtnFa == null) {
        break missingId;
      }

      id = R.id.ll_btn_fen;
      LinearLayout llBtnFen = ViewBindings.findChildViewById(rootView, id);
      if (llBtnFen == null) {
        break missingId;
      }

      id = R.id.ll_btn_gao;
      LinearLayout llBtnGao = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGao == null) {
        break missingId;
      }

      id = R.id.ll_btn_gu;
      LinearLayout llBtnGu = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGu == null) {
        break missingId;
      }

      id = R.id.ll_btn_pei;
      LinearLayout llBtnPei = ViewBindings.findChildViewById(rootView, id);
      if (llBtnPei == null) {
        break missingId;
      }

      id = R.id.ll_btn_quan;
      LinearLayout llBtnQuan = ViewBindings.findChildViewById(rootView, id);
      if (llBtnQuan == null) {
        break missingId;
      }

      id = R.id.ll_btn_xian;
      LinearLayout llBtnXian = ViewBindings.findChildViewById(rootView, id);
      if (llBtnXian == null) {
        break missingId;
      }

      id = R.id.ll_btn_ya;
      LinearLayout llBtnYa = ViewBindings.findChildViewById(rootView, id);
      if (llBtnYa == null) {
        break missingId;
      }

      id = R.id.ll_btn_ye;
      LinearLayout llBtnYe = ViewBindings.findChildViewById(rootView, id);
      if (llBtnYe == null) {
        break missingId;
      }

      id = R.id.ll_btn_zhong;
      LinearLayout llBtnZhong = ViewBindings.findChildViewById(rootView, id);
      if (llBtnZhong == null) {
        break missingId;
      }

      // Reaching this point means all twelve row containers were found, and only the counters
      // remain to check.
      id = R.id.tv_count_cai;
      AppCompatTextView tvCountCai = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCai == null) {
        break missingId;
      }

      id = R.id.tv_count_dong;
      AppCompatTextView tvCountDong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDong == null) {
        break missingId;
      }

      id = R.id.tv_count_fa;
      AppCompatTextView tvCountFa = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFa == null) {
        break missingId;
      }

      id = R.id.tv_count_fen;
      AppCompatTextView tvCountFen = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFen == null) {
        break missingId;
      }

      id = R.id.tv_count_gao;
      AppCompatTextView tvCountGao = ViewBindings.findChildViewById(rootView, id);
      if (tvCountGao == null) {
        break missingId;
      }

      id = R.id.tv_count_gu;
      AppCompatTextView tvCountGu = ViewBindings.findChildViewById(rootView, id);
      if (tvCountGu == null) {
        break missingId;
      }

      id = R.id.tv_count_pei;
      AppCompatTextView tvCountPei = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPei == null) {
        break missingId;
      }

      id = R.id.tv_count_quan;
      AppCompatTextView tvCountQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvCountQuan == null) {
        break missingId;
      }

      id = R.id.tv_count_xian;
      AppCompatTextView tvCountXian = ViewBindings.findChildViewById(rootView, id);
      if (tvCountXian == null) {
        break missingId;
      }

      id = R.id.tv_count_ya;
      AppCompatTextView tvCountYa = ViewBindings.findChildViewById(rootView, id);
      if (tvCountYa == null) {
        break missingId;
      }

      id = R.id.tv_count_ye;
      AppCompatTextView tvCountYe = ViewBindings.findChildViewById(rootView, id);
      if (tvCountYe == null) {
        break missingId;
      }

      id = R.id.tv_count_zhong;
      AppCompatTextView tvCountZhong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountZhong == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views. The cast narrows the root to
      // LinearLayout.
      return new AnnounceEventMainCardTypeListBinding((LinearLayout) rootView, llBtnCai,
          llBtnDong, llBtnFa, llBtnFen, llBtnGao, llBtnGu, llBtnPei, llBtnQuan, llBtnXian,
          llBtnYa, llBtnYe, llBtnZhong, tvCountCai, tvCountDong, tvCountFa, tvCountFen,
          tvCountGao, tvCountGu, tvCountPei, tvCountQuan, tvCountXian, tvCountYa, tvCountYe,
          tvCountZhong);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, so the error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout therefore fails here at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
