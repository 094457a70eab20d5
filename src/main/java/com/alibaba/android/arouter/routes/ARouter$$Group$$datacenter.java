/*
 * Registers the "datacenter" group's single Activity route together with the kinds of its three
 * named parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.slot.view.detail.SlotDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$datacenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The kinds follow ARouter's TypeKind order: bundle_slot_id is 4 (long), bundle_slot_is_user
    // is 0 (boolean) and indicId is 8 (string).
    atlas.put("/datacenter/mine/slot", RouteMeta.build(RouteType.ACTIVITY, SlotDetailsActivity.class, "/datacenter/mine/slot", "datacenter", new HashMap<String, Integer>() {{put("bundle_slot_id", 4); put("bundle_slot_is_user", 0); put("indicId", 8); }}, -1, -2147483648));
  }
}
