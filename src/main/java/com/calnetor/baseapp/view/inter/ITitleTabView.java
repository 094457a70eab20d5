/*
 * Contract for title tabs: read the current index, or select one, optionally animated.
 */
package com.calnetor.baseapp.view.inter;

public interface ITitleTabView {
    int getCurTabIndex();
    void setTabIndex(int index, boolean animate);
}
