package com.calnetor.iia.announce.financialreport.event.stock;

import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;

import java.util.List;

/**
 * The financial-report company list and its filters: publish state, results, industry, report
 * period and self-selected stocks only.
 */
interface IContract {

    interface IView {
        /** The report periods have come; the period filter shows the chosen one. */
        void onTimeResponse();
    }

    interface IPresenter extends IPageContract.IPagePresenter<CellBean> {
        boolean isSelfStock();

        void setIsSelfStock(boolean isSelfStock);

        List<CheckBoxBean> getReleaseFilterData();

        List<CheckBoxBean> getYeJiFilterData();

        List<CheckBoxBean> getTimeFilterData();

        void setTimeFilterPostion(int position);

        List<String> getIndustryFilterdata();

        void setIndustryFilterdata(List<String> industries);
    }
}
