/*
 * Typed holder for the rise, flat and fall bars and labels of the sample_rise_fall_horizontal_bar
 * layout. inflate inflates the layout without attaching, adds the root to the parent when asked,
 * and passes the root to bind. bind looks up the five children by ID and returns the holder, or
 * throws naming the first ID not found. The root itself must be a ConstraintLayout.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class SampleRiseFallHorizontalBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fallBar;

  @NonNull
  public final TextView fallText;

  @NonNull
  public final ImageView flatBar;

  @NonNull
  public final ImageView riseBar;

  @NonNull
  public final TextView riseText;

  private SampleRiseFallHorizontalBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fallBar, @NonNull TextView fallText, @NonNull ImageView flatBar,
      @NonNull ImageView riseBar, @NonNull TextView riseText) {
    this.rootView = rootView;
    this.fallBar = fallBar;
    this.fallText = fallText;
    this.flatBar = flatBar;
    this.riseBar = riseBar;
    this.riseText = riseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleRiseFallHorizontalBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleRiseFallHorizontalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.sample_rise_fall_horizontal_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleRiseFallHorizontalBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so breaking out leaves the ID of the first missing view for
    // the message after the block.
    missingId: {
      id = R.id.fall_bar;
      ImageView fallBar = ViewBindings.findChildViewById(rootView, id);
      if (fallBar == null) {
        break missingId;
      }

      id = R.id.fall_text;
      TextView fallText = ViewBindings.findChildViewById(rootView, id);
      if (fallText == null) {
        break missingId;
      }

      id = R.id.flat_bar;
      ImageView flatBar = ViewBindings.findChildViewById(rootView, id);
      if (flatBar == null) {
        break missingId;
      }

      id = R.id.rise_bar;
      ImageView riseBar = ViewBindings.findChildViewById(rootView, id);
      if (riseBar == null) {
        break missingId;
      }

      id = R.id.rise_text;
      TextView riseText = ViewBindings.findChildViewById(rootView, id);
      if (riseText == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SampleRiseFallHorizontalBarBinding((ConstraintLayout) rootView, fallBar, fallText,
          flatBar, riseBar, riseText);
    }
    // Turns the numeric ID into its package:id/name form so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
