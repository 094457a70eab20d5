/*
 * Lists gongyong's route groups, mapping each group name to the class that loads that group's
 * routes. ARouter reads only these names at registration, and it loads a group class when a path
 * in that group is first requested. Adding a screen under a new group needs a line here too.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * gongyong's route groups (its older shared screens), as the annotation processor would list them.
 */
public class ARouter$$Root$$gongyong implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the first segment of the paths in its group. Otherwise those paths find
    // no group.
    routes.put("calendar", ARouter$$Group$$calendar.class);
    routes.put("comment", ARouter$$Group$$comment.class);
    routes.put("contact", ARouter$$Group$$contact.class);
    routes.put("datacenter", ARouter$$Group$$datacenter.class);
    routes.put("information", ARouter$$Group$$information.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("morning", ARouter$$Group$$morning.class);
    routes.put("relationmap", ARouter$$Group$$relationmap.class);
    routes.put("notice", ARouter$$Group$$notice.class);
    routes.put("research", ARouter$$Group$$research.class);
    routes.put("robot", ARouter$$Group$$robot.class);
    routes.put("rrphome", ARouter$$Group$$rrphome.class);
    routes.put("rrpselfstock", ARouter$$Group$$rrpselfstock.class);
    routes.put("rrpuser", ARouter$$Group$$rrpuser.class);
    routes.put("screenshot", ARouter$$Group$$screenshot.class);
    routes.put("settings", ARouter$$Group$$settings.class);
    routes.put("stockpick", ARouter$$Group$$stockpick.class);
    routes.put("theme", ARouter$$Group$$theme.class);
    // Keys match a group name whole, not as a prefix, so "use" and "user" are separate groups.
    routes.put("use", ARouter$$Group$$use.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("xx", ARouter$$Group$$xx.class);
    routes.put("zone", ARouter$$Group$$zone.class);
  }
}
