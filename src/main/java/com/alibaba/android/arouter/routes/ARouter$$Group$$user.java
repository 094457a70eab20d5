/*
 * Fills ARouter's route table with the eighteen "user" group activities: account, login and
 * password, settings, help, contacts, notes and collections. ARouter runs loadInto once, on the
 * first "/user" path resolved, and then removes the group from its index. Keys equal the path
 * argument and must be matched exactly, letter for letter. Only the comments route types an extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.connection.comment.activity.ZoneCommentListActivity;
import com.calnetor.irr.gongyong.modules.connection.contact.ContactActivity;
import com.calnetor.irr.gongyong.modules.help.UserSettingHelpActivity;
import com.calnetor.irr.gongyong.modules.help.UserSettingHelpDetailActivity;
import com.calnetor.irr.gongyong.modules.mine.aboutus.UserSettingAboutUsActivity;
import com.calnetor.irr.gongyong.modules.mine.activity.SettingActivity;
import com.calnetor.irr.gongyong.modules.mine.activity.ShareAppActivity;
import com.calnetor.irr.gongyong.modules.permission.EnterpriseGuideActivity;
import com.calnetor.irr.gongyong.modules.research.activity.ResearchReportActivity;
import com.calnetor.irr.gongyong.modules.user.collection.BindWeChatActivity;
import com.calnetor.irr.gongyong.modules.user.collection.MyCollectionMainActivity;
import com.calnetor.irr.gongyong.modules.user.login.LoginActivity;
import com.calnetor.irr.gongyong.modules.user.note.UserNoteEditActivity;
import com.calnetor.irr.gongyong.modules.user.personal.UpdateUserInfoActivity;
import com.calnetor.irr.gongyong.modules.user.personal.UserInfoActivity;
import com.calnetor.irr.gongyong.modules.user.register.RegisterAccountActivity;
import com.calnetor.irr.gongyong.modules.user.reset.ChangePasswordActivity;
import com.calnetor.irr.gongyong.modules.user.reset.ResetPasswordActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The routes of group "user".
 */
public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * ARouter passes in its shared route table, and entries that other groups have already added
   * stay as they are.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry passes -1 and Integer.MIN_VALUE, @Route's default priority and extras, so
    // interceptors see no custom flags.
    atlas.put("/user/about/us", RouteMeta.build(RouteType.ACTIVITY, UserSettingAboutUsActivity.class, "/user/about/us", "user", null, -1, -2147483648));
    atlas.put("/user/setting/help", RouteMeta.build(RouteType.ACTIVITY, UserSettingHelpActivity.class, "/user/setting/help", "user", null, -1, -2147483648));
    // The help list and its detail page are separate routes. The detail page declares no typed
    // extras, so any key it needs must be added by the caller.
    atlas.put("/user/help/detail", RouteMeta.build(RouteType.ACTIVITY, UserSettingHelpDetailActivity.class, "/user/help/detail", "user", null, -1, -2147483648));
    atlas.put("/user/enterprise/guide", RouteMeta.build(RouteType.ACTIVITY, EnterpriseGuideActivity.class, "/user/enterprise/guide", "user", null, -1, -2147483648));
    atlas.put("/user/research/report", RouteMeta.build(RouteType.ACTIVITY, ResearchReportActivity.class, "/user/research/report", "user", null, -1, -2147483648));
    atlas.put("/user/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/settings", "user", null, -1, -2147483648));
    atlas.put("/user/share", RouteMeta.build(RouteType.ACTIVITY, ShareAppActivity.class, "/user/share", "user", null, -1, -2147483648));
    atlas.put("/user/contacts", RouteMeta.build(RouteType.ACTIVITY, ContactActivity.class, "/user/contacts", "user", null, -1, -2147483648));
    // 个人中心's 我的收藏 (ARouterPath.MY_COLLECTION_MAIN_PAGE); the page is also at /rrpuser/collections/main.
    atlas.put("/user/collections/main", RouteMeta.build(RouteType.ACTIVITY, MyCollectionMainActivity.class, "/user/collections/main", "user", null, -1, -2147483648));
    // The path ends in "mian" as written. A caller using "main" finds no route, and ARouter
    // reports it as not found.
    atlas.put("/user/wechat/bind/mian", RouteMeta.build(RouteType.ACTIVITY, BindWeChatActivity.class, "/user/wechat/bind/mian", "user", null, -1, -2147483648));
    atlas.put("/user/register", RouteMeta.build(RouteType.ACTIVITY, RegisterAccountActivity.class, "/user/register", "user", null, -1, -2147483648));
    atlas.put("/user/note/edit", RouteMeta.build(RouteType.ACTIVITY, UserNoteEditActivity.class, "/user/note/edit", "user", null, -1, -2147483648));
    // Login, register and the password pages declare no extras, so a link's query values are not
    // copied into their intents.
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, -2147483648));
    // /user/info and /user/info/update are distinct keys. ARouter matches the whole path, so the
    // longer one is never reached by prefix.
    atlas.put("/user/info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/info", "user", null, -1, -2147483648));
    atlas.put("/user/info/update", RouteMeta.build(RouteType.ACTIVITY, UpdateUserInfoActivity.class, "/user/info/update", "user", null, -1, -2147483648));
    atlas.put("/user/change/password", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/user/change/password", "user", null, -1, -2147483648));
    // bundleIsMyComment is boolean here, as in /rrpuser/comments, and both keys open
    // ZoneCommentListActivity. ?bundleIsMyComment=true is the only link form that sets it to true.
    atlas.put("/user/comments", RouteMeta.build(RouteType.ACTIVITY, ZoneCommentListActivity.class, "/user/comments", "user", new HashMap<String, Integer>() {{put("bundleIsMyComment", 0); }}, -1, -2147483648));
    atlas.put("/user/reset/password", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/user/reset/password", "user", null, -1, -2147483648));
  }
}
