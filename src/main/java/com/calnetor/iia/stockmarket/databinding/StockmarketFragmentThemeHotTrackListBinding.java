/*
 * Wraps the inflated stockmarket_fragment_theme_hot_track_list layout in an object whose final
 * fields point straight at its views, so callers need no id lookups of their own. Both inflate
 * overloads end in bind. bind casts the root, finds the title bar and the list count text by id,
 * and either returns a filled instance or throws a NullPointerException that names the first id it
 * could not find. The title bar is wrapped in its own nested binding, so its children are reached
 * through that object.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

import skin.support.widget.SkinCompatRelativeLayout;
import skin.support.widget.SkinCompatTextView;

public final class StockmarketFragmentThemeHotTrackListBinding implements ViewBinding {
  @NonNull
  private final SkinCompatRelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both parameters.
   */
  @NonNull
  public final SkinCompatRelativeLayout stockmarketRlContainer;

  /**
   * Built by the nested class's own bind from the title bar view, so any children that binding
   * requires are checked at the same moment.
   */
  @NonNull
  public final StockmarketThemeHotTrackListBarLayoutBinding stockmarketTitleBar;

  @NonNull
  public final SkinCompatTextView tvListCount;

  private StockmarketFragmentThemeHotTrackListBinding(
      @NonNull SkinCompatRelativeLayout rootView,
      @NonNull SkinCompatRelativeLayout stockmarketRlContainer,
      @NonNull StockmarketThemeHotTrackListBarLayoutBinding stockmarketTitleBar,
      @NonNull SkinCompatTextView tvListCount) {
    this.rootView = rootView;
    this.stockmarketRlContainer = stockmarketRlContainer;
    this.stockmarketTitleBar = stockmarketTitleBar;
    this.tvListCount = tvListCount;
  }

  @Override
  @NonNull
  public SkinCompatRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketFragmentThemeHotTrackListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketFragmentThemeHotTrackListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asked to attach, because inflate would then
    // return the parent instead of the layout root and bind would inspect the wrong view; the
    // parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.stockmarket_fragment_theme_hot_track_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketFragmentThemeHotTrackListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root doubles as the container, so a root of another class throws ClassCastException
      // here before any child is looked up.
      SkinCompatRelativeLayout stockmarketRlContainer = (SkinCompatRelativeLayout) rootView;

      id = R.id.stockmarket_title_bar;
      View stockmarketTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketTitleBar == null) {
        break missingId;
      }
      StockmarketThemeHotTrackListBarLayoutBinding binding_stockmarketTitleBar = StockmarketThemeHotTrackListBarLayoutBinding.bind(stockmarketTitleBar);

      id = R.id.tv_list_count;
      SkinCompatTextView tvListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListCount == null) {
        break missingId;
      }

      return new StockmarketFragmentThemeHotTrackListBinding((SkinCompatRelativeLayout) rootView,
          stockmarketRlContainer, binding_stockmarketTitleBar, tvListCount);
    }
    // id still holds the lookup that just failed, for example a message ending in
    // "id/tv_list_count"; the String can reuse the label's name because Java keeps labels and
    // variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
