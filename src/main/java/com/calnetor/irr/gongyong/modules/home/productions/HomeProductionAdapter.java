package com.calnetor.irr.gongyong.modules.home.productions;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's shortcuts: the productions with their plain icons (the *_BANNER twins are
 * the banner's).
 */
public abstract class HomeProductionAdapter extends ProductionBaseAdapter {

    public HomeProductionAdapter(Context context) {
        super(context);
        List<EProduction> list = new ArrayList<>();
        for (EProduction production : EProduction.values()) {
            if (!production.name().endsWith("_BANNER")) {
                list.add(production);
            }
        }
        setList(list);
    }
}
