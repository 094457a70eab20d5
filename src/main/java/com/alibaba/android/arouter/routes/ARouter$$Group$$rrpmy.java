/*
 * Registers the routes of the rrpmy group. Each call maps a path string to a RouteMeta that
 * records the target class, whether the route is an ACTIVITY, FRAGMENT or PROVIDER, the path and
 * group again, and for some screens a map from parameter names to numeric type codes. The router
 * asks this group to fill its table through loadInto, then resolves navigation requests by exact
 * path lookup in that table. The map passed in is the only state shared with the caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.iia.report.history.MyBrowseHistoryActivity;
import com.calnetor.irr.my.common.GrayFuncServiceImpl;
import com.calnetor.irr.my.common.LoginServiceImpl;
import com.calnetor.irr.my.common.WeChatServiceImpl;
import com.calnetor.irr.my.common.WxSubscribeServiceImpl;
import com.calnetor.irr.my.favorite.LocalPDFServiceImpl;
import com.calnetor.irr.my.favorite.brokerreport.CollectionBrokerReportActivity;
import com.calnetor.irr.my.collection.clue.CollectionClueListActivity;
import com.calnetor.irr.my.favorite.main.FavoriteMainActivity;
import com.calnetor.irr.my.favorite.question.QuestionFavoriteActivity;
import com.calnetor.irr.my.history.dialog.BrowseHistoryDialog;
import com.calnetor.irr.my.history.impl.BrowseHistoryServiceImpl;
import com.calnetor.irr.my.notification.calendar.NotifyCalendarListActivity;
import com.calnetor.irr.my.notification.common.Common2NotifyActivity;
import com.calnetor.irr.my.notification.common.CommonNotifyListActivity;
import com.calnetor.irr.my.notification.data.NotifyDataListActivity;
import com.calnetor.irr.my.notification.essence.NotificationEssenceListActivity;
import com.calnetor.irr.my.notification.finance.NotifyFinanceListActivity;
import com.calnetor.irr.my.notification.main.NotificationMainActivity;
import com.calnetor.irr.my.notification.robotmarket.NotifyRobotMarketListActivity;
import com.calnetor.irr.my.notification.settings.RemindSettingsActivity;
import com.calnetor.irr.my.notification.settings.SettingServiceImpl;
import com.calnetor.irr.my.simplepage.AppAboutUsActivity;
import com.calnetor.irr.my.simplepage.SettingActivity;
import com.calnetor.irr.my.simplepage.hk.HKAccountOpenActivity;
import com.calnetor.irr.my.simplepage.hk.HkDeclarationDocActivity;
import com.calnetor.irr.my.udesk.FeedbackServiceImpl;
import com.calnetor.irr.my.order.OrderListActivity;
import com.calnetor.irr.my.pay.account.AccountBalanceActivity;
import com.calnetor.irr.my.pay.bonus.BonusMainActivity;
import com.calnetor.irr.my.simplepage.AccountSecurityActivity;
import com.calnetor.irr.my.user.bind.MobileBindActivity;
import com.calnetor.irr.my.user.info.UserInfoActivity;
import com.calnetor.irr.my.user.mobile.MobileInputActivity;
import com.calnetor.irr.my.user.password.PasswordResetActivity;
import com.calnetor.irr.my.user.verify.SwipeCaptchaActivity;
import com.calnetor.irr.my.user.verify.VerifyCodeInputActivity;
import com.calnetor.irr.my.pay.coupon.history.CouponHistoryActivity;
import com.calnetor.irr.my.pay.coupon.intro.CouponReadMeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Every path put here starts with /rrpmy/ and every RouteMeta names "rrpmy" as its group. A route
 * added here should keep that prefix and group name so the two agree.
 */
public class ARouter$$Group$$rrpmy implements IRouteGroup {
  /**
   * Fills the caller's map in place and returns nothing, so atlas must be non-null and writable.
   * Because put replaces an existing value, a path repeated here, or already present in atlas,
   * ends up pointing at whichever RouteMeta was put last. Each entry passes the path twice, as the
   * key and as the RouteMeta path. The two must stay identical, or a lookup by key would return
   * metadata that describes a different path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ACTIVITY entries are screens. Every route in this group passes the same trailing -1 and
    // Integer.MIN_VALUE, so entries differ only in type, class, path and parameter map. A null
    // parameter map means the route declares no typed parameters.
    atlas.put("/rrpmy/about/us", RouteMeta.build(RouteType.ACTIVITY, AppAboutUsActivity.class, "/rrpmy/about/us", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/browse/history", RouteMeta.build(RouteType.ACTIVITY, MyBrowseHistoryActivity.class, "/rrpmy/browse/history", "rrpmy", null, -1, Integer.MIN_VALUE));
    // This is the only FRAGMENT route in the group. Navigating to it yields an instance of
    // BrowseHistoryDialog instead of starting a screen, so the caller must show or attach the
    // returned object itself.
    atlas.put("/rrpmy/browse/history/dialog", RouteMeta.build(RouteType.FRAGMENT, BrowseHistoryDialog.class, "/rrpmy/browse/history/dialog", "rrpmy", null, -1, Integer.MIN_VALUE));
    // PROVIDER entries register service classes under a path. The router builds the class and
    // returns it to code that looks up the path, rather than opening a screen. This path shares
    // the /rrpmy/browse/history prefix with the two routes above, but all three are separate keys,
    // because matching is on the whole path string.
    atlas.put("/rrpmy/browse/history/service", RouteMeta.build(RouteType.PROVIDER, BrowseHistoryServiceImpl.class, "/rrpmy/browse/history/service", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/collection/brokerreport", RouteMeta.build(RouteType.ACTIVITY, CollectionBrokerReportActivity.class, "/rrpmy/collection/brokerreport", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/collection/clue", RouteMeta.build(RouteType.ACTIVITY, CollectionClueListActivity.class, "/rrpmy/collection/clue", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/favorite/main", RouteMeta.build(RouteType.ACTIVITY, FavoriteMainActivity.class, "/rrpmy/favorite/main", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/favorite/question", RouteMeta.build(RouteType.ACTIVITY, QuestionFavoriteActivity.class, "/rrpmy/favorite/question", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/feedback/service", RouteMeta.build(RouteType.PROVIDER, FeedbackServiceImpl.class, "/rrpmy/feedback/service", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/gray/service", RouteMeta.build(RouteType.PROVIDER, GrayFuncServiceImpl.class, "/rrpmy/gray/service", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/hk/account/open", RouteMeta.build(RouteType.ACTIVITY, HKAccountOpenActivity.class, "/rrpmy/hk/account/open", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/hk/declaration", RouteMeta.build(RouteType.ACTIVITY, HkDeclarationDocActivity.class, "/rrpmy/hk/declaration", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/local/pdf/service", RouteMeta.build(RouteType.PROVIDER, LocalPDFServiceImpl.class, "/rrpmy/local/pdf/service", "rrpmy", null, -1, Integer.MIN_VALUE));
    // Each notice list route that declares parameters declares only notifyStyle, with type code 8.
    // The same one-entry map is rebuilt as a new anonymous HashMap on every line that uses it, so
    // changing that parameter's type means editing each of these lines.
    atlas.put("/rrpmy/notice/calendar/remind", RouteMeta.build(RouteType.ACTIVITY, NotifyCalendarListActivity.class, "/rrpmy/notice/calendar/remind", "rrpmy", new HashMap<String, Integer>() {{put("notifyStyle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/notice/common/list", RouteMeta.build(RouteType.ACTIVITY, CommonNotifyListActivity.class, "/rrpmy/notice/common/list", "rrpmy", new HashMap<String, Integer>() {{put("notifyStyle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/notice/common/list2", RouteMeta.build(RouteType.ACTIVITY, Common2NotifyActivity.class, "/rrpmy/notice/common/list2", "rrpmy", new HashMap<String, Integer>() {{put("notifyStyle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/notice/data/remind", RouteMeta.build(RouteType.ACTIVITY, NotifyDataListActivity.class, "/rrpmy/notice/data/remind", "rrpmy", new HashMap<String, Integer>() {{put("notifyStyle", 8); }}, -1, Integer.MIN_VALUE));
    // Unlike its neighbours, this list passes null and does not declare notifyStyle. The same
    // holds for /rrpmy/notice/v2 below.
    atlas.put("/rrpmy/notice/essence/list", RouteMeta.build(RouteType.ACTIVITY, NotificationEssenceListActivity.class, "/rrpmy/notice/essence/list", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/notice/finance/report", RouteMeta.build(RouteType.ACTIVITY, NotifyFinanceListActivity.class, "/rrpmy/notice/finance/report", "rrpmy", new HashMap<String, Integer>() {{put("notifyStyle", 8); }}, -1, Integer.MIN_VALUE));
    // The path contains selfstock, but the route lives in this group because its path begins with
    // /rrpmy/ and it passes group rrpmy. It is not part of the separate selfstock group's table.
    atlas.put("/rrpmy/notice/selfstock", RouteMeta.build(RouteType.ACTIVITY, NotifyRobotMarketListActivity.class, "/rrpmy/notice/selfstock", "rrpmy", new HashMap<String, Integer>() {{put("notifyStyle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/notice/v2", RouteMeta.build(RouteType.ACTIVITY, NotificationMainActivity.class, "/rrpmy/notice/v2", "rrpmy", null, -1, Integer.MIN_VALUE));
    // /rrpmy/setting/service and /rrpmy/settings differ only slightly and both exist. They are
    // separate keys: the first is a PROVIDER and the second a screen.
    atlas.put("/rrpmy/setting/service", RouteMeta.build(RouteType.PROVIDER, SettingServiceImpl.class, "/rrpmy/setting/service", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/rrpmy/settings", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/settings/remind", RouteMeta.build(RouteType.ACTIVITY, RemindSettingsActivity.class, "/rrpmy/settings/remind", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/wechat/service", RouteMeta.build(RouteType.PROVIDER, WeChatServiceImpl.class, "/rrpmy/wechat/service", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/wxsubscribe/service", RouteMeta.build(RouteType.PROVIDER, WxSubscribeServiceImpl.class, "/rrpmy/wxsubscribe/service", "rrpmy", null, -1, Integer.MIN_VALUE));
    // The screens and the sign-in provider of this group whose @Route the table above lacks.
    atlas.put("/rrpmy/account/security", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/rrpmy/account/security", "rrpmy", null, -1, Integer.MIN_VALUE));
    // The entries from here on are not in path order. Order in atlas has no effect on lookup, and
    // none of these paths repeats an earlier one, so no entry above is overwritten.
    atlas.put("/rrpmy/info/edit/v2", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/rrpmy/info/edit/v2", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/login/service", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/rrpmy/login/service", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/mobile/bind", RouteMeta.build(RouteType.ACTIVITY, MobileBindActivity.class, "/rrpmy/mobile/bind", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/mobile/input", RouteMeta.build(RouteType.ACTIVITY, MobileInputActivity.class, "/rrpmy/mobile/input", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/pay/account", RouteMeta.build(RouteType.ACTIVITY, AccountBalanceActivity.class, "/rrpmy/pay/account", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/pay/bonus/main", RouteMeta.build(RouteType.ACTIVITY, BonusMainActivity.class, "/rrpmy/pay/bonus/main", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/setting/password", RouteMeta.build(RouteType.ACTIVITY, PasswordResetActivity.class, "/rrpmy/setting/password", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/verify/picture", RouteMeta.build(RouteType.ACTIVITY, SwipeCaptchaActivity.class, "/rrpmy/verify/picture", "rrpmy", null, -1, Integer.MIN_VALUE));
    // This is the only route in the group with several parameters. phoneNumber, processType and
    // unionId share type code 8, while offset has code 3, so offset is declared as a different
    // type from the other three and callers must pass it that way. The map is keyed by name, so
    // the order of the puts inside the braces does not matter.
    atlas.put("/rrpmy/verify/sms", RouteMeta.build(RouteType.ACTIVITY, VerifyCodeInputActivity.class, "/rrpmy/verify/sms", "rrpmy", new HashMap<String, Integer>() {{put("phoneNumber", 8); put("offset", 3); put("processType", 8); put("unionId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/wallet/orderlist", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/rrpmy/wallet/orderlist", "rrpmy", null, -1, Integer.MIN_VALUE));
    atlas.put("/rrpmy/pay/coupon/history", RouteMeta.build(RouteType.ACTIVITY, CouponHistoryActivity.class, "/rrpmy/pay/coupon/history", "rrpmy", null, -1, Integer.MIN_VALUE));
    // The table is filled in a single call, so every route of this group becomes available
    // together once loadInto returns.
    atlas.put("/rrpmy/pay/coupon/intro", RouteMeta.build(RouteType.ACTIVITY, CouponReadMeActivity.class, "/rrpmy/pay/coupon/intro", "rrpmy", null, -1, Integer.MIN_VALUE));
  }
}
