/*
 * Marks a full-width divider row; view type 0 in the subscription lists.
 */
package com.calnetor.iia.news.custom.beans;

import com.calnetor.iia.news.custom.IMultiBean;

/**
 * A divider row.
 */
public class DividerCellBean implements IMultiBean {
    @Override
    public int typeOf() {
        return 0;
    }
}
