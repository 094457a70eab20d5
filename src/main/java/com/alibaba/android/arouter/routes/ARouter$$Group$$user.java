package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.help.UserSettingHelpActivity;
import com.calnetor.irr.gongyong.modules.help.UserSettingHelpDetailActivity;
import com.calnetor.irr.gongyong.modules.mine.aboutus.UserSettingAboutUsActivity;
import com.calnetor.irr.gongyong.modules.permission.EnterpriseGuideActivity;
import com.calnetor.irr.gongyong.modules.research.activity.ResearchReportActivity;

import java.util.Map;

/**
 * The routes of group "user".
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/about/us", RouteMeta.build(RouteType.ACTIVITY, UserSettingAboutUsActivity.class, "/user/about/us", "user", null, -1, -2147483648));
    atlas.put("/user/setting/help", RouteMeta.build(RouteType.ACTIVITY, UserSettingHelpActivity.class, "/user/setting/help", "user", null, -1, -2147483648));
    atlas.put("/user/help/detail", RouteMeta.build(RouteType.ACTIVITY, UserSettingHelpDetailActivity.class, "/user/help/detail", "user", null, -1, -2147483648));
    atlas.put("/user/enterprise/guide", RouteMeta.build(RouteType.ACTIVITY, EnterpriseGuideActivity.class, "/user/enterprise/guide", "user", null, -1, -2147483648));
    atlas.put("/user/research/report", RouteMeta.build(RouteType.ACTIVITY, ResearchReportActivity.class, "/user/research/report", "user", null, -1, -2147483648));
  }
}
