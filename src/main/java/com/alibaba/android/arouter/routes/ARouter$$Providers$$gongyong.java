package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.calnetor.irr.gongyong.modules.slot.model.SlotServiceImpl;

import java.util.Map;

/**
 * gongyong's providers. Its older PathReplaceServiceImpl (/xx/xx) is not listed: the program's links
 * run through module_common's, which ARouter takes as the one PathReplaceService.
 */
public class ARouter$$Providers$$gongyong implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.calnetor.irr.rrp_api.indic.ISlotService", RouteMeta.build(RouteType.PROVIDER, SlotServiceImpl.class, "/rrphome/data/slot/service", "rrphome", null, -1, -2147483648));
  }
}
