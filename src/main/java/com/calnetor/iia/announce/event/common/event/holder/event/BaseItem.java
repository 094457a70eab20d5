package com.calnetor.iia.announce.event.common.event.holder.event;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean;

/**
 * One event card of a category: fills a card's container with the stock row, the category's rows
 * and its click, in the page's theme; the page's module and page ids go with its click tracking.
 */
public abstract class BaseItem {

    private final Context context;
    protected EThemeColor mThemeColor = EThemeColor.LIGHT;
    protected long mModuleId;
    protected long mPageId;

    public BaseItem(Context context) {
        this.context = context;
    }

    /** The page's theme and the ids its click tracking names. */
    public void init(EThemeColor themeColor, long moduleId, long pageId) {
        mThemeColor = themeColor;
        mModuleId = moduleId;
        mPageId = pageId;
    }

    public Context getContext() {
        return context;
    }

    public void fill(ListBean event, LinearLayout oneItemContent) {
        oneItemContent.removeAllViews();
        addTickerView(event, oneItemContent);
        addContentView(event, oneItemContent);
        addItemClickListener(event, oneItemContent);
    }

    public abstract void addTickerView(ListBean event, LinearLayout oneItemContent);

    public abstract void addContentView(ListBean event, LinearLayout oneItemContent);

    /** Most categories have nothing to open. */
    public void addItemClickListener(ListBean event, LinearLayout oneItemContent) {
    }

    public abstract int getKeyColor(EThemeColor themeColor);

    public abstract int getValueColor(EThemeColor themeColor);

    /** "name(ticker)". */
    protected String getFormattedStockInfo(ListBean event) {
        return event == null ? "" : event.getSecShortName() + "(" + event.getTicker() + ")";
    }

    protected int getLinkedKeyColor(EThemeColor themeColor) {
        return ContextCompat.getColor(context, themeColor == EThemeColor.DARK ? R.color.color_B3 : R.color.color_B1);
    }

    protected String getStockId(ListBean event) {
        return event == null ? "" : event.getTicker();
    }
}
