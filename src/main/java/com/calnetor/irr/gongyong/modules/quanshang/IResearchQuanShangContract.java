/*
 * Contract for a research list screen. The view registers listeners for page sort, time sort and
 * filter drop-down changes. The presenter takes a search keyword, an analyst ID and the result
 * returned from the filter page.
 */
package com.calnetor.irr.gongyong.modules.quanshang;

import android.content.Intent;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.view.inter.IDropView;
import com.calnetor.baseapp.view.inter.IReadyView;
import com.calnetor.baseapp.view.inter.ISortView;
import com.calnetor.irr.gongyong.modules.quanshang.model.QuanShangCellBean;

public interface IResearchQuanShangContract {
    interface IView extends IBaseView{

        void setPageSortChangeListener(ISortView.ISortChangedListener listener);

        void setTimeSortChangeListener(ISortView.ISortChangedListener listener);

        void setFilterDropChangeListener(IDropView.IDropChangedListener listener);

    }
    interface IPresenter{

        void setKeyword(String keyword);

        void setAuthorID(String keyword);//根据分析师ID取数据

        /**
         * Takes a result code and an Intent, in the shape of an activity result callback.
         */
        void backFilterResult(int result, Intent data);
    }

    /**
     * Joins a list view of QuanShangCellBean items with a ready-state view, so IView gets both
     * plus its listener setters.
     */
    interface IBaseView extends IStringBeanListContract.IStringBeanListView<QuanShangCellBean>, IReadyView{

    }
}
