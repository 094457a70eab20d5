/*
 * Connects the collection activity's twenty views, ten entries and ten separator lines, to its
 * fields and routes taps on the ten entries to onViewClick. The constructor finds each view by id
 * in the source view, casts the entries to MineItemView and attaches a click listener to each
 * entry. It also keeps its own reference to each clickable view. unbind nulls all fields on the
 * activity and uses those kept references to detach the listeners, and it may run only once.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.user.view.MineItemView;

public class MyCollectionMainActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; unbind sets it to null, and that null is what rejects a second
   * unbind.
   */
  private MyCollectionMainActivity target;

  /**
   * Each entry view is kept here, separately from the activity field, so unbind can still remove
   * its listener after the activity's fields have been nulled.
   */
  private View itemFirstView;

  private View itemSecondView;

  private View itemNewsView;

  private View itemAnnounceView;

  private View itemIndustryFrameworkView;

  private View itemBrokerView;

  private View itemStockIndustryView;

  private View itemRelationView;

  private View itemReportDataView;

  private View itemClueView;

  @UiThread
  public MyCollectionMainActivity_ViewBinding(MyCollectionMainActivity target) {
    // Binding an activity searches its whole window, using the decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionMainActivity_ViewBinding(final MyCollectionMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Each entry follows the same four steps: find the view (throws if the id is missing), cast it
    // to MineItemView (throws on another class), keep the view for unbind, and attach a listener
    // that forwards the clicked view to onViewClick.
    view = Utils.findRequiredView(source, R.id.item_first, "field 'mItemFirst' and method 'onViewClick'");
    target.mItemFirst = Utils.castView(view, R.id.item_first, "field 'mItemFirst'", MineItemView.class);
    itemFirstView = view;
    // DebouncingOnClickListener suppresses a click that arrives in quick succession after another,
    // so a rapid double tap leads to one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Separator lines have no click handler and need no cast, so they are stored as plain View.
    target.mLine1 = Utils.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    view = Utils.findRequiredView(source, R.id.item_second, "field 'mItemSecond' and method 'onViewClick'");
    target.mItemSecond = Utils.castView(view, R.id.item_second, "field 'mItemSecond'", MineItemView.class);
    itemSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mLine2 = Utils.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    view = Utils.findRequiredView(source, R.id.item_news, "field 'mItemNews' and method 'onViewClick'");
    target.mItemNews = Utils.castView(view, R.id.item_news, "field 'mItemNews'", MineItemView.class);
    itemNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mLine3 = Utils.findRequiredView(source, R.id.line_3, "field 'mLine3'");
    view = Utils.findRequiredView(source, R.id.item_announce, "field 'mItemAnnounce' and method 'onViewClick'");
    target.mItemAnnounce = Utils.castView(view, R.id.item_announce, "field 'mItemAnnounce'", MineItemView.class);
    itemAnnounceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mLine4 = Utils.findRequiredView(source, R.id.line_4, "field 'mLine4'");
    view = Utils.findRequiredView(source, R.id.item_industry_framework, "field 'mItemIndustryFramework' and method 'onViewClick'");
    target.mItemIndustryFramework = Utils.castView(view, R.id.item_industry_framework, "field 'mItemIndustryFramework'", MineItemView.class);
    itemIndustryFrameworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mLine5 = Utils.findRequiredView(source, R.id.line_5, "field 'mLine5'");
    view = Utils.findRequiredView(source, R.id.item_broker, "field 'mItemBroker' and method 'onViewClick'");
    target.mItemBroker = Utils.castView(view, R.id.item_broker, "field 'mItemBroker'", MineItemView.class);
    itemBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mLine6 = Utils.findRequiredView(source, R.id.line_6, "field 'mLine6'");
    view = Utils.findRequiredView(source, R.id.item_stock_industry, "field 'mItemStockIndustry' and method 'onViewClick'");
    target.mItemStockIndustry = Utils.castView(view, R.id.item_stock_industry, "field 'mItemStockIndustry'", MineItemView.class);
    itemStockIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mLine7 = Utils.findRequiredView(source, R.id.line_7, "field 'mLine7'");
    view = Utils.findRequiredView(source, R.id.item_relation, "field 'mItemRelation' and method 'onViewClick'");
    target.mItemRelation = Utils.castView(view, R.id.item_relation, "field 'mItemRelation'", MineItemView.class);
    itemRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mLine8 = Utils.findRequiredView(source, R.id.line_8, "field 'mLine8'");
    view = Utils.findRequiredView(source, R.id.item_report_data, "field 'mItemReportData' and method 'onViewClick'");
    target.mItemReportData = Utils.castView(view, R.id.item_report_data, "field 'mItemReportData'", MineItemView.class);
    itemReportDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // line_9 is bound like the other lines, even though setVisible in the activity never changes
    // its visibility.
    target.mLine9 = Utils.findRequiredView(source, R.id.line_9, "field 'mLine9'");
    view = Utils.findRequiredView(source, R.id.item_clue, "field 'mItemClue' and method 'onViewClick'");
    target.mItemClue = Utils.castView(view, R.id.item_clue, "field 'mItemClue'", MineItemView.class);
    itemClueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mLine10 = Utils.findRequiredView(source, R.id.line_10, "field 'mLine10'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first means any repeated call fails at the check above before touching
    // anything.
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbind, and any later use
    // of them fails with a NullPointerException.
    target.mItemFirst = null;
    target.mLine1 = null;
    target.mItemSecond = null;
    target.mLine2 = null;
    target.mItemNews = null;
    target.mLine3 = null;
    target.mItemAnnounce = null;
    target.mLine4 = null;
    target.mItemIndustryFramework = null;
    target.mLine5 = null;
    target.mItemBroker = null;
    target.mLine6 = null;
    target.mItemStockIndustry = null;
    target.mLine7 = null;
    target.mItemRelation = null;
    target.mLine8 = null;
    target.mItemReportData = null;
    target.mLine9 = null;
    target.mItemClue = null;
    target.mLine10 = null;

    // Each listener captures the activity, so it is removed from its view before the reference is
    // dropped; otherwise a surviving view could keep the activity reachable and still deliver
    // clicks to it.
    itemFirstView.setOnClickListener(null);
    itemFirstView = null;
    itemSecondView.setOnClickListener(null);
    itemSecondView = null;
    itemNewsView.setOnClickListener(null);
    itemNewsView = null;
    itemAnnounceView.setOnClickListener(null);
    itemAnnounceView = null;
    itemIndustryFrameworkView.setOnClickListener(null);
    itemIndustryFrameworkView = null;
    itemBrokerView.setOnClickListener(null);
    itemBrokerView = null;
    itemStockIndustryView.setOnClickListener(null);
    itemStockIndustryView = null;
    itemRelationView.setOnClickListener(null);
    itemRelationView = null;
    itemReportDataView.setOnClickListener(null);
    itemReportDataView = null;
    itemClueView.setOnClickListener(null);
    itemClueView = null;
  }
}
