package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The home module's route groups: its services (home), the meeting detail and its feed screens.
 */
public class ARouter$$Root$$home implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("meeting", ARouter$$Group$$meeting.class);
    routes.put("feed", ARouter$$Group$$feed.class);
    routes.put("stockfeed", ARouter$$Group$$stockfeed.class);
  }
}
