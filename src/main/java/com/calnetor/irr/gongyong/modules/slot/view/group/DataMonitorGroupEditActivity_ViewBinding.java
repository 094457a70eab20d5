/*
 * Binds the group-edit screen by assigning the select-all image, delete text, delete layout and
 * group drag list from a root view. Clicks on the delete layout, the left button, the right text
 * view and the select-all layout all go to the single onClick, which has to branch on the view it
 * receives. The constructor must run before unbind, which clears the fields and all four listeners
 * and throws if called twice.
 */
package com.calnetor.irr.gongyong.modules.slot.view.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.baseapp.view.CDragListView;

public class DataMonitorGroupEditActivity_ViewBinding implements Unbinder {
  private DataMonitorGroupEditActivity target;

  private View llDeleteView;
  private View leftButtonView;
  private View rightTextViewView;
  private View llSelectAllView;

  @UiThread
  public DataMonitorGroupEditActivity_ViewBinding(DataMonitorGroupEditActivity target) {
    // Uses the decor view as the lookup root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataMonitorGroupEditActivity_ViewBinding(final DataMonitorGroupEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImgSelectAll = Utils.findRequiredViewAsType(source, R.id.img_select_all, "field 'mImgSelectAll'", ImageView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", AutoFontSizeTextView.class);
    // The delete layout is stored as a LinearLayout field and also gets a listener; a missing id
    // or a different view type throws here.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onClick'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    llDeleteView = view;
    // Debouncing collapses rapid repeated taps into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drag list is bound as a plain field with no listener attached here.
    target.mLvCompanyGroup = Utils.findRequiredViewAsType(source, R.id.lv_company_group, "field 'mLvCompanyGroup'", CDragListView.class);
    // The left button, the right text view and select-all have no fields, so only their view
    // references are kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.leftButton, "method 'onClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTextView, "method 'onClick'");
    rightTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onClick'");
    llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataMonitorGroupEditActivity target = this.target;
    // Reading and then nulling target makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSelectAll = null;
    target.mTvDelete = null;
    target.mLlDelete = null;
    target.mLvCompanyGroup = null;

    // All four listeners are cleared so that none of these views still references the activity.
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightTextViewView.setOnClickListener(null);
    rightTextViewView = null;
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
  }
}
