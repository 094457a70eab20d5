/*
 * Enumerates the three kinds of latest-idea entries. Each constant pairs a numeric index and a
 * lowercase string key with the layout resource used to render that kind, and callers read all
 * three through the getters.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.latestideas;

import com.calnetor.irr.gongyong.R;

public enum ELatestIdeasType {
    NEWS(0, "news", R.layout.item_analyst_news),
    WECHAT(1, "wechat", R.layout.item_analyst_official_account),
    RESEARCHREPORT(2, "researchreport", R.layout.item_broker_report);

    private final int index;
    private final String name;
    private final int layout;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getLayout() {
        return layout;
    }

    ELatestIdeasType(int index, String name, int layout) {
        this.index = index;
        this.name = name;
        this.layout = layout;
    }
}
