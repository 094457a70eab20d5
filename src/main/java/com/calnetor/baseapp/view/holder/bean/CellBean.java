/*
 * Holds one cell's row of text items plus display flags. add creates the list on first use and
 * ignores null items. Each setter returns the same object, so calls can be chained.
 */
package com.calnetor.baseapp.view.holder.bean;

import java.util.ArrayList;
import java.util.List;

public class CellBean<DATA extends StringBean> {
    /**
     * Stays null until setList or the first non-null add. setList stores the given list itself, so
     * later add calls append to the caller's list.
     */
    private List<DATA> list;
    private boolean hideArrow = false;
    private boolean bottomLine = true;
    private boolean isSelect = false;

    public List<DATA> getList() {
        return list;
    }

    public CellBean setList(List<DATA> list) {
        this.list = list;
        return this;
    }

    public CellBean<DATA> add(DATA bean) {
        if (bean != null) {
            if (list == null)
                list = new ArrayList<>();
            list.add(bean);
        }
        return this;
    }

    public boolean isHideArrow() {
        return hideArrow;
    }

    public CellBean setHideArrow(boolean hideArrow) {
        this.hideArrow = hideArrow;
        return this;
    }

    public boolean isBottomLine() {
        return bottomLine;
    }

    public CellBean setBottomLine(boolean bottomLine) {
        this.bottomLine = bottomLine;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public CellBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }
}
