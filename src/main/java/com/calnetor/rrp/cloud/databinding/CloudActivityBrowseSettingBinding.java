/*
 * Holds typed references to the views of the browse mode setting layout: a ConstraintLayout root
 * and ten required children, among them a SwitchButton and a constraint Group. inflate() creates
 * the layout and passes it to bind(), which finds each child by id and throws a
 * NullPointerException naming the first missing one. A binding object therefore exists only when
 * all views were found.
 */
package com.calnetor.rrp.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.view.button.SwitchButton;
import com.calnetor.rrp.cloud.R;

public final class CloudActivityBrowseSettingBinding implements ViewBinding {
  /**
   * Private; getRoot() returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout browseModeSetting;

  @NonNull
  public final DYTitleBar commonTitleBar;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references rather than
   * drawing anything itself.
   */
  @NonNull
  public final Group groupBottomBar;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final AppCompatTextView tvBrowseMode;

  @NonNull
  public final AppCompatTextView tvBrowseTips;

  @NonNull
  public final AppCompatTextView tvBrowseTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPromptDesc;

  @NonNull
  public final AppCompatTextView tvPromptTitle;

  /**
   * Called only from bind() once every lookup has succeeded.
   */
  private CloudActivityBrowseSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseModeSetting, @NonNull DYTitleBar commonTitleBar,
      @NonNull Group groupBottomBar, @NonNull SwitchButton switchBtn,
      @NonNull AppCompatTextView tvBrowseMode, @NonNull AppCompatTextView tvBrowseTips,
      @NonNull AppCompatTextView tvBrowseTitle, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvPromptDesc, @NonNull AppCompatTextView tvPromptTitle) {
    this.rootView = rootView;
    this.browseModeSetting = browseModeSetting;
    this.commonTitleBar = commonTitleBar;
    this.groupBottomBar = groupBottomBar;
    this.switchBtn = switchBtn;
    this.tvBrowseMode = tvBrowseMode;
    this.tvBrowseTips = tvBrowseTips;
    this.tvBrowseTitle = tvBrowseTitle;
    this.tvConfirm = tvConfirm;
    this.tvPromptDesc = tvPromptDesc;
    this.tvPromptTitle = tvPromptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudActivityBrowseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudActivityBrowseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and then added by hand; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cloud_activity_browse_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudActivityBrowseSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, e.g. browse_mode_setting, then common_title_bar, then
    // group_bottom_bar; the snake_case ids map to camelCase fields. id is set before each lookup,
    // so a break leaves the missing id in it.
    missingId: {
      id = R.id.browse_mode_setting;
      ConstraintLayout browseModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (browseModeSetting == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.group_bottom_bar;
      Group groupBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomBar == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      // The generic lookup is cast to the declared type, so a view with this id but of another
      // class throws ClassCastException instead of breaking out.
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_browse_mode;
      AppCompatTextView tvBrowseMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseMode == null) {
        break missingId;
      }

      id = R.id.tv_browse_tips;
      AppCompatTextView tvBrowseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseTips == null) {
        break missingId;
      }

      id = R.id.tv_browse_title;
      AppCompatTextView tvBrowseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_prompt_desc;
      AppCompatTextView tvPromptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptDesc == null) {
        break missingId;
      }

      id = R.id.tv_prompt_title;
      AppCompatTextView tvPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CloudActivityBrowseSettingBinding((ConstraintLayout) rootView, browseModeSetting,
          commonTitleBar, groupBottomBar, switchBtn, tvBrowseMode, tvBrowseTips, tvBrowseTitle,
          tvConfirm, tvPromptDesc, tvPromptTitle);
    }
    // Only reached through a break; getResourceName gives the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
