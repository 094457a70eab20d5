/*
 * Fills the router's path map with the nine Activity routes of the "contact" group: person detail
 * and edit, the personal info page, the analyst list, search, attention and detail screens, the
 * research filter and AtSomeoneActivity. None of them declares typed parameters. Map.put replaces
 * an earlier value, so a repeated path would keep only the last entry without any warning.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.AnalystListActivity;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.AnalystSearchActivity;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.AttentionAnalystActivity;
import com.calnetor.irr.gongyong.modules.connection.detail.edit.ContactEditActivity;
import com.calnetor.irr.gongyong.modules.connection.detail.person.ContactPersonTypeActivity;
import com.calnetor.irr.gongyong.modules.connection.remind.AtSomeoneActivity;
import com.calnetor.irr.gongyong.modules.connection.timeline.filter.AnalystResearchFilterActivity;
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.PersonalActivity;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.AnalystActivity;
import java.util.Map;

public class ARouter$$Group$$contact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The detail path opens ContactPersonTypeActivity, so callers must use this path string and
    // not the class name.
    atlas.put("/contact/person/detail", RouteMeta.build(RouteType.ACTIVITY, ContactPersonTypeActivity.class, "/contact/person/detail", "contact", null, -1, -2147483648));
    atlas.put("/contact/person/edit", RouteMeta.build(RouteType.ACTIVITY, ContactEditActivity.class, "/contact/person/edit", "contact", null, -1, -2147483648));
    atlas.put("/contact/personal/info/page", RouteMeta.build(RouteType.ACTIVITY, PersonalActivity.class, "/contact/personal/info/page", "contact", null, -1, -2147483648));
    atlas.put("/contact/analyst/research/filter", RouteMeta.build(RouteType.ACTIVITY, AnalystResearchFilterActivity.class, "/contact/analyst/research/filter", "contact", null, -1, -2147483648));
    atlas.put("/contact/analyst/attention", RouteMeta.build(RouteType.ACTIVITY, AttentionAnalystActivity.class, "/contact/analyst/attention", "contact", null, -1, -2147483648));
    atlas.put("/contact/analyst/search", RouteMeta.build(RouteType.ACTIVITY, AnalystSearchActivity.class, "/contact/analyst/search", "contact", null, -1, -2147483648));
    atlas.put("/contact/analyst/list", RouteMeta.build(RouteType.ACTIVITY, AnalystListActivity.class, "/contact/analyst/list", "contact", null, -1, -2147483648));
    // The at-someone path sits under "/contact/person/" even though its screen comes from the
    // connection.remind package.
    atlas.put("/contact/person/atsomeone", RouteMeta.build(RouteType.ACTIVITY, AtSomeoneActivity.class, "/contact/person/atsomeone", "contact", null, -1, -2147483648));
    // AnalystActivity comes from the zhuhu package, while the other analyst screens come from
    // connection.contact.analystlist. The group follows the path and not the package.
    atlas.put("/contact/analyst/detail", RouteMeta.build(RouteType.ACTIVITY, AnalystActivity.class, "/contact/analyst/detail", "contact", null, -1, -2147483648));
  }
}
