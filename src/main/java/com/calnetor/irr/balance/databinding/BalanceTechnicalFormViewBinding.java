/*
 * Binds the balance_technical_form_view layout to typed view references. inflate loads the layout
 * without attaching it, adds it to a parent if asked, then hands the root to bind. bind looks up
 * each required child by id, in a fixed order, and builds the holder through the private
 * constructor, so every instance has all fifteen public references set. A missing child stops the
 * chain and raises a NullPointerException naming that resource. llContainer is not looked up; it
 * is the root cast to LinearLayoutCompat.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.irr.balance.R;

public final class BalanceTechnicalFormViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same object that llContainer holds, because bind
   * passes the root for both.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Group groupContent;

  /**
   * Not a separate child view: bind assigns the root itself here, so llContainer == getRoot() for
   * every instance.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ShadowLayout slLine;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvSign1;

  @NonNull
  public final AppCompatTextView tvSign2;

  @NonNull
  public final AppCompatTextView tvSign3;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vSign1;

  @NonNull
  public final View vSign2;

  @NonNull
  public final View vSign3;

  private BalanceTechnicalFormViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Group groupContent, @NonNull LinearLayoutCompat llContainer,
      @NonNull ShadowLayout slLine, @NonNull Space space1, @NonNull Space space2,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvSign1,
      @NonNull AppCompatTextView tvSign2, @NonNull AppCompatTextView tvSign3,
      @NonNull AppCompatTextView tvTitle, @NonNull View vSign1, @NonNull View vSign2,
      @NonNull View vSign3) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.llContainer = llContainer;
    this.slLine = slLine;
    this.space1 = space1;
    this.space2 = space2;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvLabel = tvLabel;
    this.tvSign1 = tvSign1;
    this.tvSign2 = tvSign2;
    this.tvSign3 = tvSign3;
    this.tvTitle = tvTitle;
    this.vSign1 = vSign1;
    this.vSign2 = vSign2;
    this.vSign3 = vSign3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceTechnicalFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceTechnicalFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater can still size the root from parent's
    // layout params while attaching is left to the check below; if attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.balance_technical_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the same id checks apply to every instance whether it
    // was inflated or bound to an existing view.
    return bind(root);
  }

  @NonNull
  public static BalanceTechnicalFormViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call to the error
    // code below, with id still holding the id of that lookup; only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a LinearLayoutCompat;
      // it runs only after group_content was found, so a missing group is reported first.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      id = R.id.sl_line;
      ShadowLayout slLine = ViewBindings.findChildViewById(rootView, id);
      if (slLine == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_sign1;
      AppCompatTextView tvSign1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign1 == null) {
        break missingId;
      }

      id = R.id.tv_sign2;
      AppCompatTextView tvSign2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign2 == null) {
        break missingId;
      }

      id = R.id.tv_sign3;
      AppCompatTextView tvSign3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_sign1;
      View vSign1 = ViewBindings.findChildViewById(rootView, id);
      if (vSign1 == null) {
        break missingId;
      }

      id = R.id.v_sign2;
      View vSign2 = ViewBindings.findChildViewById(rootView, id);
      if (vSign2 == null) {
        break missingId;
      }

      id = R.id.v_sign3;
      View vSign3 = ViewBindings.findChildViewById(rootView, id);
      if (vSign3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new BalanceTechnicalFormViewBinding((LinearLayoutCompat) rootView, groupContent,
          llContainer, slLine, space1, space2, tvContent, tvEmpty, tvLabel, tvSign1, tvSign2,
          tvSign3, tvTitle, vSign1, vSign2, vSign3);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception names the
    // view, e.g. the one with id tv_title, instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
