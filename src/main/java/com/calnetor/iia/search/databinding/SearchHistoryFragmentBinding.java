/*
 * Holds typed references to the views of the search_history_fragment layout, whose root must be a
 * NestedScrollView. Both inflate overloads create the layout and hand its root to bind. bind looks
 * up each required child by ID in a fixed order and builds the holder only after every lookup
 * succeeds. Each of the eight hot-stock cells is wrapped by SearchHistoryHotStockItemBinding.bind,
 * so the cells' inner views are resolved in the same pass. The private constructor sets every
 * field once, so a caller gets either a fully populated object or an exception.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class SearchHistoryFragmentBinding implements ViewBinding {
  /**
   * Reached only through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final FrameLayout flReportHotStockContainer;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group groupHotStocks;

  /**
   * Cells 0 through 7 are stored as nested bindings rather than raw Views, so callers reach a
   * cell's inner views directly, e.g. itemHotStockCell0.tvStockName.
   */
  @NonNull
  public final SearchHistoryHotStockItemBinding itemHotStockCell0;

  @NonNull
  public final SearchHistoryHotStockItemBinding itemHotStockCell1;

  @NonNull
  public final SearchHistoryHotStockItemBinding itemHotStockCell2;

  @NonNull
  public final SearchHistoryHotStockItemBinding itemHotStockCell3;

  @NonNull
  public final SearchHistoryHotStockItemBinding itemHotStockCell4;

  @NonNull
  public final SearchHistoryHotStockItemBinding itemHotStockCell5;

  @NonNull
  public final SearchHistoryHotStockItemBinding itemHotStockCell6;

  @NonNull
  public final SearchHistoryHotStockItemBinding itemHotStockCell7;

  @NonNull
  public final AppCompatImageView ivIcFire;

  @NonNull
  public final LinearLayout llStockContainer0;

  @NonNull
  public final LinearLayout llStockContainer1;

  @NonNull
  public final LinearLayout llStockContainer2;

  @NonNull
  public final LinearLayout llStockContainer3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvFireLabel;

  @NonNull
  public final View vStockLine0;

  @NonNull
  public final View vStockLine1;

  @NonNull
  public final View vStockLine2;

  @NonNull
  public final View vTopBueWave;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor stores the references without checking them again.
   */
  private SearchHistoryFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnMore, @NonNull FrameLayout flReportHotStockContainer,
      @NonNull Group groupHotStocks, @NonNull SearchHistoryHotStockItemBinding itemHotStockCell0,
      @NonNull SearchHistoryHotStockItemBinding itemHotStockCell1,
      @NonNull SearchHistoryHotStockItemBinding itemHotStockCell2,
      @NonNull SearchHistoryHotStockItemBinding itemHotStockCell3,
      @NonNull SearchHistoryHotStockItemBinding itemHotStockCell4,
      @NonNull SearchHistoryHotStockItemBinding itemHotStockCell5,
      @NonNull SearchHistoryHotStockItemBinding itemHotStockCell6,
      @NonNull SearchHistoryHotStockItemBinding itemHotStockCell7,
      @NonNull AppCompatImageView ivIcFire, @NonNull LinearLayout llStockContainer0,
      @NonNull LinearLayout llStockContainer1, @NonNull LinearLayout llStockContainer2,
      @NonNull LinearLayout llStockContainer3, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvFireLabel, @NonNull View vStockLine0,
      @NonNull View vStockLine1, @NonNull View vStockLine2, @NonNull View vTopBueWave) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.flReportHotStockContainer = flReportHotStockContainer;
    this.groupHotStocks = groupHotStocks;
    this.itemHotStockCell0 = itemHotStockCell0;
    this.itemHotStockCell1 = itemHotStockCell1;
    this.itemHotStockCell2 = itemHotStockCell2;
    this.itemHotStockCell3 = itemHotStockCell3;
    this.itemHotStockCell4 = itemHotStockCell4;
    this.itemHotStockCell5 = itemHotStockCell5;
    this.itemHotStockCell6 = itemHotStockCell6;
    this.itemHotStockCell7 = itemHotStockCell7;
    this.ivIcFire = ivIcFire;
    this.llStockContainer0 = llStockContainer0;
    this.llStockContainer1 = llStockContainer1;
    this.llStockContainer2 = llStockContainer2;
    this.llStockContainer3 = llStockContainer3;
    this.recyclerView = recyclerView;
    this.tvFireLabel = tvFireLabel;
    this.vStockLine0 = vStockLine0;
    this.vStockLine1 = vStockLine1;
    this.vStockLine2 = vStockLine2;
    this.vTopBueWave = vTopBueWave;
  }

  /**
   * Returns the same view that bind received, typed as NestedScrollView because bind cast it
   * before constructing.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static SearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for that container.
    // attachToRoot stays false because inflating with it true returns the parent instead of the
    // layout root, and bind needs the root. Attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.search_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children of a view that has already been inflated. ViewBindings.findChildViewById
   * searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static SearchHistoryFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out of this block, and the block's only other exit is the return.
    // The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.btn_more;
      AppCompatTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.fl_report_hot_stock_container;
      FrameLayout flReportHotStockContainer = ViewBindings.findChildViewById(rootView, id);
      if (flReportHotStockContainer == null) {
        break missingId;
      }

      id = R.id.group_hot_stocks;
      Group groupHotStocks = ViewBindings.findChildViewById(rootView, id);
      if (groupHotStocks == null) {
        break missingId;
      }

      // Each cell's root is found as a plain View and then handed to the nested bind, which
      // resolves its four inner views.
      id = R.id.item_hot_stock_cell_0;
      View itemHotStockCell0 = ViewBindings.findChildViewById(rootView, id);
      if (itemHotStockCell0 == null) {
        break missingId;
      }
      // If a cell lacks an inner view, the nested bind throws its own exception naming that inner
      // ID, and the remaining lookups here never run. For example, a missing tv_stock_name inside
      // cell 3 is reported as tv_stock_name, not as item_hot_stock_cell_3.
      SearchHistoryHotStockItemBinding binditemHotStockCell0 = SearchHistoryHotStockItemBinding.bind(itemHotStockCell0);

      id = R.id.item_hot_stock_cell_1;
      View itemHotStockCell1 = ViewBindings.findChildViewById(rootView, id);
      if (itemHotStockCell1 == null) {
        break missingId;
      }
      SearchHistoryHotStockItemBinding binditemHotStockCell1 = SearchHistoryHotStockItemBinding.bind(itemHotStockCell1);

      id = R.id.item_hot_stock_cell_2;
      View itemHotStockCell2 = ViewBindings.findChildViewById(rootView, id);
      if (itemHotStockCell2 == null) {
        break missingId;
      }
      SearchHistoryHotStockItemBinding binditemHotStockCell2 = SearchHistoryHotStockItemBinding.bind(itemHotStockCell2);

      id = R.id.item_hot_stock_cell_3;
      View itemHotStockCell3 = ViewBindings.findChildViewById(rootView, id);
      if (itemHotStockCell3 == null) {
        break missingId;
      }
      SearchHistoryHotStockItemBinding binditemHotStockCell3 = SearchHistoryHotStockItemBinding.bind(itemHotStockCell3);

      id = R.id.item_hot_stock_cell_4;
      View itemHotStockCell4 = ViewBindings.findChildViewById(rootView, id);
      if (itemHotStockCell4 == null) {
        break missingId;
      }
      SearchHistoryHotStockItemBinding binditemHotStockCell4 = SearchHistoryHotStockItemBinding.bind(itemHotStockCell4);

      id = R.id.item_hot_stock_cell_5;
      View itemHotStockCell5 = ViewBindings.findChildViewById(rootView, id);
      if (itemHotStockCell5 == null) {
        break missingId;
      }
      SearchHistoryHotStockItemBinding binditemHotStockCell5 = SearchHistoryHotStockItemBinding.bind(itemHotStockCell5);

      id = R.id.item_hot_stock_cell_6;
      View itemHotStockCell6 = ViewBindings.findChildViewById(rootView, id);
      if (itemHotStockCell6 == null) {
        break missingId;
      }
      SearchHistoryHotStockItemBinding binditemHotStockCell6 = SearchHistoryHotStockItemBinding.bind(itemHotStockCell6);

      id = R.id.item_hot_stock_cell_7;
      View itemHotStockCell7 = ViewBindings.findChildViewById(rootView, id);
      if (itemHotStockCell7 == null) {
        break missingId;
      }
      SearchHistoryHotStockItemBinding binditemHotStockCell7 = SearchHistoryHotStockItemBinding.bind(itemHotStockCell7);

      id = R.id.iv_ic_fire;
      AppCompatImageView ivIcFire = ViewBindings.findChildViewById(rootView, id);
      if (ivIcFire == null) {
        break missingId;
      }

      id = R.id.ll_stock_container_0;
      LinearLayout llStockContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (llStockContainer0 == null) {
        break missingId;
      }

      id = R.id.ll_stock_container_1;
      LinearLayout llStockContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llStockContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_stock_container_2;
      LinearLayout llStockContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llStockContainer2 == null) {
        break missingId;
      }

      id = R.id.ll_stock_container_3;
      LinearLayout llStockContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (llStockContainer3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_fire_label;
      AppCompatTextView tvFireLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFireLabel == null) {
        break missingId;
      }

      id = R.id.v_stock_line_0;
      View vStockLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vStockLine0 == null) {
        break missingId;
      }

      id = R.id.v_stock_line_1;
      View vStockLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vStockLine1 == null) {
        break missingId;
      }

      id = R.id.v_stock_line_2;
      View vStockLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vStockLine2 == null) {
        break missingId;
      }

      id = R.id.v_top_bue_wave;
      View vTopBueWave = ViewBindings.findChildViewById(rootView, id);
      if (vTopBueWave == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The cast comes last, so a layout whose children
      // are all present but whose root is not a NestedScrollView fails here with
      // ClassCastException.
      return new SearchHistoryFragmentBinding((NestedScrollView) rootView, btnMore,
          flReportHotStockContainer, groupHotStocks, binditemHotStockCell0, binditemHotStockCell1,
          binditemHotStockCell2, binditemHotStockCell3, binditemHotStockCell4, binditemHotStockCell5,
          binditemHotStockCell6, binditemHotStockCell7, ivIcFire, llStockContainer0, llStockContainer1,
          llStockContainer2, llStockContainer3, recyclerView, tvFireLabel, vStockLine0, vStockLine1,
          vStockLine2, vTopBueWave);
    }
    // getResourceName returns the full package:type/entry form of the ID. The message therefore
    // names the first absent view in lookup order, e.g. one ending in id/btn_more when that button
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time, rather than storing null, is what keeps every public field non-null
    // for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
