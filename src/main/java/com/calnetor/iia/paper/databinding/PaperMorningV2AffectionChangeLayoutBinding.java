/*
 * Inflates paper_morning_v2_affection_change_layout and holds typed references to its root
 * LinearLayout and 30 child views, so callers fill the card without their own findViewById calls.
 * inflate creates the view tree and hands it to bind. bind looks each id up in a fixed order and
 * builds the holder only when all of them are found. On the first missing id it throws a
 * NullPointerException naming that id's resource, so a layout edit that drops or renames one of
 * these views fails on the first bind.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.paper.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binds the ll_content of paper_morning_v2_affection_change_layout: the top three stocks turning positive and negative, and the stocks of each mood.
 */
public final class PaperMorningV2AffectionChangeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout to fill this.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view the layout lists for it,
   * so one call shows or hides the whole first positive slot.
   */
  @NonNull
  public final Group bull1Group;

  /**
   * The stock, rank and change text views of the first positive slot follow its group.
   */
  @NonNull
  public final AppCompatTextView tvBullStock1;

  @NonNull
  public final AppCompatTextView tvBullRank1;

  @NonNull
  public final AppCompatTextView tvBullChange1;

  /**
   * Slots two and three repeat the pattern of slot one: a group followed by stock, rank and change
   * views.
   */
  @NonNull
  public final Group bull2Group;

  @NonNull
  public final AppCompatTextView tvBullStock2;

  @NonNull
  public final AppCompatTextView tvBullRank2;

  @NonNull
  public final AppCompatTextView tvBullChange2;

  @NonNull
  public final Group bull3Group;

  @NonNull
  public final AppCompatTextView tvBullStock3;

  @NonNull
  public final AppCompatTextView tvBullRank3;

  @NonNull
  public final AppCompatTextView tvBullChange3;

  /**
   * The negative side mirrors the positive one, with three slots of a group and three text views
   * each.
   */
  @NonNull
  public final Group bad1Group;

  @NonNull
  public final AppCompatTextView tvBadStock1;

  @NonNull
  public final AppCompatTextView tvBadRank1;

  @NonNull
  public final AppCompatTextView tvBadChange1;

  @NonNull
  public final Group bad2Group;

  @NonNull
  public final AppCompatTextView tvBadStock2;

  @NonNull
  public final AppCompatTextView tvBadRank2;

  @NonNull
  public final AppCompatTextView tvBadChange2;

  @NonNull
  public final Group bad3Group;

  @NonNull
  public final AppCompatTextView tvBadStock3;

  @NonNull
  public final AppCompatTextView tvBadRank3;

  @NonNull
  public final AppCompatTextView tvBadChange3;

  /**
   * Flex container paired with tvCezhongEmpty; each of the three lists below has a container and
   * an empty-state text view.
   */
  @NonNull
  public final FlexboxLayout flCezhongStocks;

  @NonNull
  public final AppCompatTextView tvCezhongEmpty;

  /**
   * Container and empty-state view for the second list.
   */
  @NonNull
  public final FlexboxLayout flBullStocks;

  @NonNull
  public final AppCompatTextView tvBullEmpty;

  /**
   * Container and empty-state view for the last list, which is also the last id bind looks up.
   */
  @NonNull
  public final FlexboxLayout flBadStocks;

  @NonNull
  public final AppCompatTextView tvBadEmpty;

  /**
   * Private, so holders come only from bind, after every view has been found; the arguments follow
   * the order in which the fields are declared.
   */
  private PaperMorningV2AffectionChangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Group bull1Group,
      @NonNull AppCompatTextView tvBullStock1,
      @NonNull AppCompatTextView tvBullRank1,
      @NonNull AppCompatTextView tvBullChange1,
      @NonNull Group bull2Group,
      @NonNull AppCompatTextView tvBullStock2,
      @NonNull AppCompatTextView tvBullRank2,
      @NonNull AppCompatTextView tvBullChange2,
      @NonNull Group bull3Group,
      @NonNull AppCompatTextView tvBullStock3,
      @NonNull AppCompatTextView tvBullRank3,
      @NonNull AppCompatTextView tvBullChange3,
      @NonNull Group bad1Group,
      @NonNull AppCompatTextView tvBadStock1,
      @NonNull AppCompatTextView tvBadRank1,
      @NonNull AppCompatTextView tvBadChange1,
      @NonNull Group bad2Group,
      @NonNull AppCompatTextView tvBadStock2,
      @NonNull AppCompatTextView tvBadRank2,
      @NonNull AppCompatTextView tvBadChange2,
      @NonNull Group bad3Group,
      @NonNull AppCompatTextView tvBadStock3,
      @NonNull AppCompatTextView tvBadRank3,
      @NonNull AppCompatTextView tvBadChange3,
      @NonNull FlexboxLayout flCezhongStocks,
      @NonNull AppCompatTextView tvCezhongEmpty,
      @NonNull FlexboxLayout flBullStocks,
      @NonNull AppCompatTextView tvBullEmpty,
      @NonNull FlexboxLayout flBadStocks,
      @NonNull AppCompatTextView tvBadEmpty) {
    // Plain assignments with no checks, since bind has already ruled out null for every view.
    this.rootView = rootView;
    this.bull1Group = bull1Group;
    this.tvBullStock1 = tvBullStock1;
    this.tvBullRank1 = tvBullRank1;
    this.tvBullChange1 = tvBullChange1;
    this.bull2Group = bull2Group;
    this.tvBullStock2 = tvBullStock2;
    this.tvBullRank2 = tvBullRank2;
    this.tvBullChange2 = tvBullChange2;
    this.bull3Group = bull3Group;
    this.tvBullStock3 = tvBullStock3;
    this.tvBullRank3 = tvBullRank3;
    this.tvBullChange3 = tvBullChange3;
    this.bad1Group = bad1Group;
    this.tvBadStock1 = tvBadStock1;
    this.tvBadRank1 = tvBadRank1;
    this.tvBadChange1 = tvBadChange1;
    this.bad2Group = bad2Group;
    this.tvBadStock2 = tvBadStock2;
    this.tvBadRank2 = tvBadRank2;
    this.tvBadChange2 = tvBadChange2;
    this.bad3Group = bad3Group;
    this.tvBadStock3 = tvBadStock3;
    this.tvBadRank3 = tvBadRank3;
    this.tvBadChange3 = tvBadChange3;
    this.flCezhongStocks = flCezhongStocks;
    this.tvCezhongEmpty = tvCezhongEmpty;
    this.flBullStocks = flBullStocks;
    this.tvBullEmpty = tvBullEmpty;
    this.flBadStocks = flBadStocks;
    this.tvBadEmpty = tvBadEmpty;
  }

  /**
   * The view to add to a parent or to set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no parent to build
   * LayoutParams from, and nothing is attached.
   */
  @NonNull
  public static PaperMorningV2AffectionChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, inflation uses it to build the root's LayoutParams; attachToParent true also
   * adds the root to it, which needs a non-null parent.
   */
  @NonNull
  public static PaperMorningV2AffectionChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind gets the layout's own root; inflating attached would
    // return the parent instead.
    View root = inflater.inflate(R.layout.paper_morning_v2_affection_change_layout, parent, false);
    if (attachToParent) {
      // Added as the parent's last child, keeping the LayoutParams computed during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a LinearLayout holding
   * all 30 ids.
   */
  @NonNull
  public static PaperMorningV2AffectionChangeLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: any break skips the return at its end and lands on the error path below.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so these
      // views may sit at any depth below the root.
      id = R.id.bull_1_group;
      Group bull1Group = ViewBindings.findChildViewById(rootView, id);
      // A null result stops the lookups at once; later ids are not checked, so only the first
      // missing one is reported.
      if (bull1Group == null) {
        break missingId;
      }

      id = R.id.tv_bull_stock_1;
      AppCompatTextView tvBullStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullStock1 == null) {
        break missingId;
      }

      id = R.id.tv_bull_rank_1;
      AppCompatTextView tvBullRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullRank1 == null) {
        break missingId;
      }

      id = R.id.tv_bull_change_1;
      AppCompatTextView tvBullChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullChange1 == null) {
        break missingId;
      }

      // Slot two takes the same four lookups as slot one.
      id = R.id.bull_2_group;
      Group bull2Group = ViewBindings.findChildViewById(rootView, id);
      if (bull2Group == null) {
        break missingId;
      }

      id = R.id.tv_bull_stock_2;
      AppCompatTextView tvBullStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullStock2 == null) {
        break missingId;
      }

      id = R.id.tv_bull_rank_2;
      AppCompatTextView tvBullRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullRank2 == null) {
        break missingId;
      }

      id = R.id.tv_bull_change_2;
      AppCompatTextView tvBullChange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullChange2 == null) {
        break missingId;
      }

      id = R.id.bull_3_group;
      Group bull3Group = ViewBindings.findChildViewById(rootView, id);
      if (bull3Group == null) {
        break missingId;
      }

      id = R.id.tv_bull_stock_3;
      AppCompatTextView tvBullStock3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullStock3 == null) {
        break missingId;
      }

      id = R.id.tv_bull_rank_3;
      AppCompatTextView tvBullRank3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullRank3 == null) {
        break missingId;
      }

      id = R.id.tv_bull_change_3;
      AppCompatTextView tvBullChange3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullChange3 == null) {
        break missingId;
      }

      // The negative slots start here, looked up in the same order as the positive ones.
      id = R.id.bad_1_group;
      Group bad1Group = ViewBindings.findChildViewById(rootView, id);
      if (bad1Group == null) {
        break missingId;
      }

      id = R.id.tv_bad_stock_1;
      AppCompatTextView tvBadStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadStock1 == null) {
        break missingId;
      }

      id = R.id.tv_bad_rank_1;
      AppCompatTextView tvBadRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadRank1 == null) {
        break missingId;
      }

      id = R.id.tv_bad_change_1;
      AppCompatTextView tvBadChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadChange1 == null) {
        break missingId;
      }

      id = R.id.bad_2_group;
      Group bad2Group = ViewBindings.findChildViewById(rootView, id);
      if (bad2Group == null) {
        break missingId;
      }

      id = R.id.tv_bad_stock_2;
      AppCompatTextView tvBadStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadStock2 == null) {
        break missingId;
      }

      id = R.id.tv_bad_rank_2;
      AppCompatTextView tvBadRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadRank2 == null) {
        break missingId;
      }

      id = R.id.tv_bad_change_2;
      AppCompatTextView tvBadChange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadChange2 == null) {
        break missingId;
      }

      id = R.id.bad_3_group;
      Group bad3Group = ViewBindings.findChildViewById(rootView, id);
      if (bad3Group == null) {
        break missingId;
      }

      id = R.id.tv_bad_stock_3;
      AppCompatTextView tvBadStock3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadStock3 == null) {
        break missingId;
      }

      id = R.id.tv_bad_rank_3;
      AppCompatTextView tvBadRank3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadRank3 == null) {
        break missingId;
      }

      id = R.id.tv_bad_change_3;
      AppCompatTextView tvBadChange3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadChange3 == null) {
        break missingId;
      }

      // The three lists come last; a layout missing both bad_1_group and fl_bad_stocks reports
      // bad_1_group, since it is looked up first.
      id = R.id.fl_cezhong_stocks;
      FlexboxLayout flCezhongStocks = ViewBindings.findChildViewById(rootView, id);
      if (flCezhongStocks == null) {
        break missingId;
      }

      id = R.id.tv_cezhong_empty;
      AppCompatTextView tvCezhongEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCezhongEmpty == null) {
        break missingId;
      }

      id = R.id.fl_bull_stocks;
      FlexboxLayout flBullStocks = ViewBindings.findChildViewById(rootView, id);
      if (flBullStocks == null) {
        break missingId;
      }

      id = R.id.tv_bull_empty;
      AppCompatTextView tvBullEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBullEmpty == null) {
        break missingId;
      }

      id = R.id.fl_bad_stocks;
      FlexboxLayout flBadStocks = ViewBindings.findChildViewById(rootView, id);
      if (flBadStocks == null) {
        break missingId;
      }

      id = R.id.tv_bad_empty;
      AppCompatTextView tvBadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBadEmpty == null) {
        break missingId;
      }

      // Reached only when all 30 views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PaperMorningV2AffectionChangeLayoutBinding((LinearLayout) rootView, bull1Group, tvBullStock1, tvBullRank1, tvBullChange1, bull2Group, tvBullStock2, tvBullRank2, tvBullChange2, bull3Group, tvBullStock3, tvBullRank3, tvBullChange3, bad1Group, tvBadStock1, tvBadRank1, tvBadChange1, bad2Group, tvBadStock2, tvBadRank2, tvBadChange2, bad3Group, tvBadStock3, tvBadRank3, tvBadChange3, flCezhongStocks, tvCezhongEmpty, flBullStocks, tvBullEmpty, flBadStocks, tvBadEmpty);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/tv_bad_empty, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads, before any holder exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
