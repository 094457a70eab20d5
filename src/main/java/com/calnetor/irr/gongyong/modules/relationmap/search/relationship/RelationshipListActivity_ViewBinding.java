/*
 * Binds a RelationshipListActivity to its layout. A title bar and a result list become plain
 * fields. Two text views are both stored in the activity and given debounced click listeners that
 * forward to onViewClicked. unbind clears the fields and listeners, and it throws if called a
 * second time.
 */
package com.calnetor.irr.gongyong.modules.relationmap.search.relationship;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class RelationshipListActivity_ViewBinding implements Unbinder {
  private RelationshipListActivity target;

  private View analyseView;

  private View addView;

  @UiThread
  public RelationshipListActivity_ViewBinding(RelationshipListActivity target) {
    // The decor view is the lookup root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationshipListActivity_ViewBinding(final RelationshipListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a TextView and throws, naming mAnalyse, if it is not.
    view = Utils.findRequiredView(source, R.id.analyse, "field 'mAnalyse' and method 'onViewClicked'");
    target.mAnalyse = Utils.castView(view, R.id.analyse, "field 'mAnalyse'", TextView.class);
    analyseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both analyse and add reach the same onViewClicked, which has to branch on the clicked
        // view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationshipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvResult = null;
    target.mAnalyse = null;
    target.mAdd = null;

    // Detaching before nulling stops the listener, which holds the activity, from staying attached
    // to the view.
    analyseView.setOnClickListener(null);
    analyseView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
