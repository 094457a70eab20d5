/*
 * Holds the row's texts in the list passed to the constructor. getStrings returns that same list,
 * so later changes by the caller show here.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.newbean;

import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;

import java.util.List;

/**
 * A clickable row of texts, one per column.
 */
public class StringTagClickBeans extends IBoxModelInterfaces.BaseClickCellBean {

    private final List<String> mStrings;

    public StringTagClickBeans(List<String> strings) {
        mStrings = strings;
    }

    public List<String> getStrings() {
        return mStrings;
    }
}
