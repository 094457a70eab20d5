/*
 * Contract for a view holding an ESort value that notifies a listener when it changes.
 */
package com.calnetor.baseapp.view.inter;

import com.calnetor.baseapp.view.e.ESort;

public interface ISortView {
    ESort getSort();
    void setSort(ESort sort);
    void setSortChangedListener(ISortChangedListener listener);

    interface ISortChangedListener {
        void onSortChanged(ESort sort);
    }
}
