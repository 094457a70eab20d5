package com.calnetor.irr.gongyong.modules.report;

import android.content.Intent;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.view.inter.IDropView;
import com.calnetor.baseapp.view.inter.IReadyView;
import com.calnetor.baseapp.view.inter.ISortView;
import com.calnetor.irr.gongyong.modules.report.model.QuanShangCellBean;

/**
 * Contract of the broker report lists built on report's QuanShangCellBean: the view passes sort
 * and filter changes on; the presenter takes a keyword, an analyst id and the filter screen's result.
 */
public interface IResearchQuanShangContract {
    interface IView extends IBaseView {

        void setPageSortChangeListener(ISortView.ISortChangedListener listener);

        void setTimeSortChangeListener(ISortView.ISortChangedListener listener);

        void setFilterDropChangeListener(IDropView.IDropChangedListener listener);
    }

    interface IPresenter {

        void setKeyword(String keyword);

        /** Loads the reports of the analyst with this id. */
        void setAuthorID(String authorId);

        /** Takes the filter screen's result code and data, as onActivityResult gets them. */
        void backFilterResult(int result, Intent data);
    }

    interface IBaseView extends IStringBeanListContract.IStringBeanListView<QuanShangCellBean>, IReadyView {
    }
}
