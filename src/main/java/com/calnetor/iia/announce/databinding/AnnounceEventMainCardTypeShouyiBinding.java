/*
 * Binds the layout announce_event_main_card_type_shouyi. It holds a SimpleStatusView, a
 * RadioGroup, three RadioButtons, a RectTreeMapView, a date text view and a FrameLayout stored in
 * tvTezhiDesc. Both inflate overloads end in bind, which finds all eight children under the
 * LinearLayout root and throws on the first one missing, so every public field is non-null once an
 * instance exists.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.main.daily.distribute.widget.RectTreeMapView;
import com.calnetor.iia.module_common.view.statusview.SimpleStatusView;

public final class AnnounceEventMainCardTypeShouyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleStatusView commonStatusView;

  @NonNull
  public final RadioButton rbButton01;

  @NonNull
  public final RadioButton rbButton02;

  @NonNull
  public final RadioButton rbButton03;

  @NonNull
  public final RectTreeMapView rectTreeMapView;

  /**
   * Looked up after the three buttons. bind checks only that each ID exists under the root, not
   * where the buttons sit relative to this group.
   */
  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Typed as FrameLayout despite the tv prefix, so code that calls text methods on this field will
   * not compile.
   */
  @NonNull
  public final FrameLayout tvTezhiDesc;

  private AnnounceEventMainCardTypeShouyiBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleStatusView commonStatusView, @NonNull RadioButton rbButton01,
      @NonNull RadioButton rbButton02, @NonNull RadioButton rbButton03,
      @NonNull RectTreeMapView rectTreeMapView, @NonNull RadioGroup rgGroup,
      @NonNull AppCompatTextView tvDate, @NonNull FrameLayout tvTezhiDesc) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.rbButton01 = rbButton01;
    this.rbButton02 = rbButton02;
    this.rbButton03 = rbButton03;
    this.rectTreeMapView = rectTreeMapView;
    this.rgGroup = rgGroup;
    this.tvDate = tvDate;
    this.tvTezhiDesc = tvTezhiDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventMainCardTypeShouyiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to generate
    // LayoutParams and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventMainCardTypeShouyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. attachToRoot stays false so the returned view is the
    // new root, which is then added by hand if requested. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.announce_event_main_card_type_shouyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout holding all eight IDs. A different root type makes the
   * cast in the return throw ClassCastException.
   */
  @NonNull
  public static AnnounceEventMainCardTypeShouyiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. If both rb_button_02 and tv_date are
      // missing, only rb_button_02 appears in the message, because the block breaks at the third
      // lookup.
      id = R.id.common_status_view;
      SimpleStatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.rb_button_01;
      RadioButton rbButton01 = ViewBindings.findChildViewById(rootView, id);
      if (rbButton01 == null) {
        break missingId;
      }

      id = R.id.rb_button_02;
      RadioButton rbButton02 = ViewBindings.findChildViewById(rootView, id);
      if (rbButton02 == null) {
        break missingId;
      }

      id = R.id.rb_button_03;
      RadioButton rbButton03 = ViewBindings.findChildViewById(rootView, id);
      if (rbButton03 == null) {
        break missingId;
      }

      id = R.id.rect_tree_map_view;
      RectTreeMapView rectTreeMapView = ViewBindings.findChildViewById(rootView, id);
      if (rectTreeMapView == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_tezhi_desc;
      FrameLayout tvTezhiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTezhiDesc == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new AnnounceEventMainCardTypeShouyiBinding((LinearLayout) rootView, commonStatusView,
          rbButton01, rbButton02, rbButton03, rectTreeMapView, rgGroup, tvDate, tvTezhiDesc);
    }
    // id still holds the failed lookup's ID here, and getResourceName converts it to a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
