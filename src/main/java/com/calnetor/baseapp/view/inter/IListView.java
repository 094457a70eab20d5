/*
 * Contract for a list view: swap the list, refresh all of it or one cell, and scroll.
 */
package com.calnetor.baseapp.view.inter;

import java.util.List;

public interface IListView<DATA> {
    List<DATA> getList();
    void setList(List<DATA> list);
    void notifyDataSetChanged();
    void scrollToPosition(int position);
    void refreshCell(int position);
}
