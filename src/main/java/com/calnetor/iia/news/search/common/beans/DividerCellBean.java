/*
 * A list row with no data, whose view type is 0.
 */
package com.calnetor.iia.news.search.common.beans;

import com.calnetor.iia.news.search.common.ISearchBean;

/**
 * A divider row.
 */
public class DividerCellBean implements ISearchBean {
    @Override
    public int typeOf() {
        return 0;
    }
}
