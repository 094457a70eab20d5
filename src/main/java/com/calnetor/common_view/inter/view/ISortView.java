package com.calnetor.common_view.inter.view;

/**
 * A column header that sorts its list: normal, ascending (POSITIVE) or descending (REVERSE).
 */
public interface ISortView {

    enum ESort {
        NORMAL(""),
        REVERSE("desc"),
        POSITIVE("asc");

        private final String mSort;

        ESort(String sort) {
            mSort = sort;
        }

        public String getSort() {
            return mSort;
        }
    }

    ESort getSort();

    void setSort(ESort sort);

    void setSortChangedListener(ISortChangedListener listener);

    interface ISortChangedListener {
        void onSortChanged(ESort sort);
    }
}
