/*
 * Registers six stock market service implementations with ARouter. Each is keyed by the full name
 * of the interface it serves and is built as a PROVIDER in the group stockmarket. The map is
 * shared with the other provider tables, so these keys sit beside theirs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.calnetor.iia.stockmarket.marketv3.stock.history.HistoryInterceptServiceImpl;
import com.calnetor.iia.stockmarket.common.f10service.F10ServiceImpl;
import com.calnetor.iia.stockmarket.foresight.service.IndexProphetServiceImpl;
import com.calnetor.iia.stockmarket.marketv3.settings.service.KLineSettingsServiceImpl;
import com.calnetor.iia.stockmarket.marketv3.superpose.service.TimeShareSuperposeServiceImpl;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.service.StockDiagnoseServiceImpl;

import java.util.Map;

/**
 * The stock market module's services by the interfaces their callers ask for.
 */
public class ARouter$$Providers$$stockmarket implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This key names an interface in the module's own package. The other five keys name interfaces
    // in rrp_api packages.
    providers.put("com.calnetor.iia.stockmarket.common.f10service.F10Service", RouteMeta.build(RouteType.PROVIDER, F10ServiceImpl.class, "/stockmarket/service/f10", "stockmarket", null, -1, -2147483648));
    // Map.put replaces any earlier entry for the same key, so if two modules name one interface,
    // only the entry loaded last stays.
    providers.put("com.calnetor.irr.rrp_api.index.prophet.IIndexProphetService", RouteMeta.build(RouteType.PROVIDER, IndexProphetServiceImpl.class, "/stockmarket/service/indexprophet", "stockmarket", null, -1, -2147483648));
    providers.put("com.calnetor.irr.rrp_api.servicestock.setting.KLineSettingsService", RouteMeta.build(RouteType.PROVIDER, KLineSettingsServiceImpl.class, "/stockmarket/service/klinesettings", "stockmarket", null, -1, -2147483648));
    providers.put("com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService", RouteMeta.build(RouteType.PROVIDER, StockDiagnoseServiceImpl.class, "/stockmarket/service/diagnose", "stockmarket", null, -1, -2147483648));
    providers.put("com.calnetor.irr.rrp_api.stock.history.IHistoryInterceptService", RouteMeta.build(RouteType.PROVIDER, HistoryInterceptServiceImpl.class, "/stockmarket/service/historyintercept", "stockmarket", null, -1, -2147483648));
    // Unlike the other five, this path does not begin /stockmarket/service/. Its first segment and
    // its group argument still both read stockmarket.
    providers.put("com.calnetor.irr.rrp_api.servicestock.superpose.TimeShareSuperposeService", RouteMeta.build(RouteType.PROVIDER, TimeShareSuperposeServiceImpl.class, "/stockmarket/timeshare/superpose/service", "stockmarket", null, -1, -2147483648));
  }
}
