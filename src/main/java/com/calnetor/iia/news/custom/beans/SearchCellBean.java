package com.calnetor.iia.news.custom.beans;

import com.calnetor.iia.news.custom.IMultiBean;

/**
 * The row with the button that opens the subscription search.
 */
public class SearchCellBean implements IMultiBean {
    @Override
    public int typeOf() {
        return 3;
    }
}
