/*
 * Binds the single blur image of the no-auth layout. inflate creates the tree from the layout
 * resource and passes the root to bind. bind looks up iv_auth_blur and wraps it together with the
 * ConstraintLayout root. When the image is absent, bind throws a NullPointerException carrying the
 * id's resource name.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockmarketDiagonseNoAuthViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAuthBlur;

  private StockmarketDiagonseNoAuthViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAuthBlur) {
    this.rootView = rootView;
    this.ivAuthBlur = ivAuthBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketDiagonseNoAuthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketDiagonseNoAuthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching but with the parent lets the parent build layout params; addView
    // then attaches the root by hand, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.stockmarket_diagonse_no_auth_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketDiagonseNoAuthViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_auth_blur;
      AppCompatImageView ivAuthBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthBlur == null) {
        break missingId;
      }

      // Reached only once the image was found; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new StockmarketDiagonseNoAuthViewBinding((ConstraintLayout) rootView, ivAuthBlur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
