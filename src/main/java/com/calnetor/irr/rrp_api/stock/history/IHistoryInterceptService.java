package com.calnetor.irr.rrp_api.stock.history;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * Pages that the stock history must not lead back to.
 */
public interface IHistoryInterceptService extends IProvider {
    List<Class<? extends Activity>> getNoBackActivityList();
}
