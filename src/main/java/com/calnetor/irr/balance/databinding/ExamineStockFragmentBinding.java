/*
 * Binds an inflated examine_stock_fragment tree, whose root must be a ScrollView, to typed
 * references for two StockTableTopCard views and two title text views. Both inflate overloads
 * create the tree and hand it to bind. bind looks up the four IDs in order and constructs the
 * binding only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first ID that is missing.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.blindbox.main.discover.examine.stocktable.StockTableTopCard;

public final class ExamineStockFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final StockTableTopCard positiveStockCard;

  @NonNull
  public final StockTableTopCard top10Card;

  @NonNull
  public final AppCompatTextView tvHighChgTitle;

  @NonNull
  public final AppCompatTextView tvPositiveTitle;

  private ExamineStockFragmentBinding(@NonNull ScrollView rootView,
      @NonNull StockTableTopCard positiveStockCard, @NonNull StockTableTopCard top10Card,
      @NonNull AppCompatTextView tvHighChgTitle, @NonNull AppCompatTextView tvPositiveTitle) {
    this.rootView = rootView;
    this.positiveStockCard = positiveStockCard;
    this.top10Card = top10Card;
    this.tvHighChgTitle = tvHighChgTitle;
    this.tvPositiveTitle = tvPositiveTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamineStockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamineStockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root and uses parent only for layout
    // params. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.examine_stock_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamineStockFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the message after the block names the exact view
    // that failed.
    int id;
    // A null lookup breaks out of this block. Reaching the end of it always means failure, because
    // success returns from inside.
    missingId: {
      id = R.id.positive_stock_card;
      // Lookups run in layout-field order. If both cards are absent, only positive_stock_card is
      // reported, because the first break ends the search.
      StockTableTopCard positiveStockCard = ViewBindings.findChildViewById(rootView, id);
      if (positiveStockCard == null) {
        break missingId;
      }

      id = R.id.top10_card;
      StockTableTopCard top10Card = ViewBindings.findChildViewById(rootView, id);
      if (top10Card == null) {
        break missingId;
      }

      id = R.id.tv_high_chg_title;
      AppCompatTextView tvHighChgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighChgTitle == null) {
        break missingId;
      }

      id = R.id.tv_positive_title;
      AppCompatTextView tvPositiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveTitle == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a non-ScrollView root fails with
      // ClassCastException even when all four children exist.
      return new ExamineStockFragmentBinding((ScrollView) rootView, positiveStockCard, top10Card,
          tvHighChgTitle, tvPositiveTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
