/*
 * Supplies only the page layout id to the shared pager base; both constructors just pass their
 * arguments through, so the pager can be created in code or inflated from XML.
 */
package com.calnetor.irr.home.homev2.main.cardV3.content.report;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.card.cards.reportlist.AbstractViewPageWrapper;

/** The report list card's pager: one report a page. */
public class ViewPageWrapper extends AbstractViewPageWrapper {

    public ViewPageWrapper(Context context) {
        super(context);
    }

    public ViewPageWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_report_page;
    }
}
