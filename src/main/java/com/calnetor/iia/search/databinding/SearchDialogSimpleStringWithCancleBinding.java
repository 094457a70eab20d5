/*
 * Binds a dialog layout made of a list view and a cancel text view under a LinearLayout root. bind
 * finds singel_listview and then tv_cancel, and throws with the missing id's resource name if
 * either lookup returns null.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class SearchDialogSimpleStringWithCancleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView singelListview;

  @NonNull
  public final TextView tvCancel;

  private SearchDialogSimpleStringWithCancleBinding(@NonNull LinearLayout rootView,
      @NonNull ListView singelListview, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.singelListview = singelListview;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDialogSimpleStringWithCancleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDialogSimpleStringWithCancleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_dialog_simple_string_with_cancle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDialogSimpleStringWithCancleBinding bind(@NonNull View rootView) {
    // Holds the id being searched. If singel_listview is found but tv_cancel is not, the exception
    // names tv_cancel.
    int id;
    missingId: {
      id = R.id.singel_listview;
      ListView singelListview = ViewBindings.findChildViewById(rootView, id);
      if (singelListview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new SearchDialogSimpleStringWithCancleBinding((LinearLayout) rootView, singelListview,
          tvCancel);
    }
    // getResourceName turns the id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
