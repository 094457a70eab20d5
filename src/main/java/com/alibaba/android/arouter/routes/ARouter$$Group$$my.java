/*
 * Registers the "my" group's thirteen routes into the caller's map keyed by path: nine activities,
 * one FRAGMENT route to a dialog, and three providers. None of these routes declares extras, so
 * every parameter-map argument is null. For the same reason the file needs no HashMap import.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.my.collection.brokerreport.CollectionBrokerReportActivity;
import com.calnetor.irr.my.collection.clue.CollectionClueListActivity;
import com.calnetor.irr.my.main.SalesServiceImpl;
import com.calnetor.irr.my.notification.Industry.NotifyIndustryListActivity;
import com.calnetor.irr.my.notification.activity.NotifyActivityActivity;
import com.calnetor.irr.my.notification.feed.NotifyFeedListActivity;
import com.calnetor.irr.my.notification.flashnews.NotifyFlashNewsActivity;
import com.calnetor.irr.my.notification.morning.NotifyMorningListActivity;
import com.calnetor.irr.my.notification.selectedreport.NotifySelectedReportActivity;
import com.calnetor.irr.my.notification.essence.EssenceFragmentDialog;
import com.calnetor.irr.my.notification.settings.RemindSettingServiceImpl;
import com.calnetor.irr.my.rookie.RookieServiceImpl;
import com.calnetor.irr.my.simplepage.ShareAppActivity;

import java.util.Map;

/**
 * Stateless, so loadInto can be called again and simply re-puts the same thirteen entries.
 */
public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/appshare", RouteMeta.build(RouteType.ACTIVITY, ShareAppActivity.class, "/my/appshare", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/collection/brokerreport", RouteMeta.build(RouteType.ACTIVITY, CollectionBrokerReportActivity.class, "/my/collection/brokerreport", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/collection/clue", RouteMeta.build(RouteType.ACTIVITY, CollectionClueListActivity.class, "/my/collection/clue", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/notice/activity", RouteMeta.build(RouteType.ACTIVITY, NotifyActivityActivity.class, "/my/notice/activity", "my", null, -1, Integer.MIN_VALUE));
    // A path need not resemble its class name: the 7x24 path leads to NotifyFlashNewsActivity, and
    // /my/notice/industry/rotate leads to NotifyIndustryListActivity.
    atlas.put("/my/notice/important/7x24", RouteMeta.build(RouteType.ACTIVITY, NotifyFlashNewsActivity.class, "/my/notice/important/7x24", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/notice/industry/rotate", RouteMeta.build(RouteType.ACTIVITY, NotifyIndustryListActivity.class, "/my/notice/industry/rotate", "my", null, -1, Integer.MIN_VALUE));
    // /my/notice/invest/clue opens NotifyFeedListActivity and /my/notice/selfstock/paper opens
    // NotifyMorningListActivity, so find a screen by its path string rather than its name.
    atlas.put("/my/notice/invest/clue", RouteMeta.build(RouteType.ACTIVITY, NotifyFeedListActivity.class, "/my/notice/invest/clue", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/notice/selected/report", RouteMeta.build(RouteType.ACTIVITY, NotifySelectedReportActivity.class, "/my/notice/selected/report", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/notice/selfstock/paper", RouteMeta.build(RouteType.ACTIVITY, NotifyMorningListActivity.class, "/my/notice/selfstock/paper", "my", null, -1, Integer.MIN_VALUE));
    // The essence dialog and the essence reminder service live under distinct paths, one a
    // FRAGMENT and one a PROVIDER. Because the keys differ, both stay in the map and neither
    // replaces the other.
    atlas.put("/my/dialog/remind/essence", RouteMeta.build(RouteType.FRAGMENT, EssenceFragmentDialog.class, "/my/dialog/remind/essence", "my", null, -1, Integer.MIN_VALUE));
    // From here to the end every entry is a provider route, each with a null parameter map.
    atlas.put("/my/sales/service", RouteMeta.build(RouteType.PROVIDER, SalesServiceImpl.class, "/my/sales/service", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/service/remind/essence", RouteMeta.build(RouteType.PROVIDER, RemindSettingServiceImpl.class, "/my/service/remind/essence", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/service/rookie", RouteMeta.build(RouteType.PROVIDER, RookieServiceImpl.class, "/my/service/rookie", "my", null, -1, Integer.MIN_VALUE));
  }
}
