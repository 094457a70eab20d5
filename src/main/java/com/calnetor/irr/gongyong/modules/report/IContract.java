/*
 * Groups the view, model and presenter contracts of the report filter screen. The presenter takes
 * search text and returns display strings, adds selections by list position and removes them by
 * display text, and saves each filter choice. The view renders tickers, organisations, industries,
 * page range, focus flag and report type.
 */
package com.calnetor.irr.gongyong.modules.report;

import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;

import java.util.List;

public interface IContract{
    interface IView{
        void setTicketView(List<String> ticketList);
        void setOrgView(List<String> orgList);
        void setIndustryView(List<String> industryList);
        void setPageView(int pageType);
        void setFocusView(boolean isFocusType);
        void setReportTypeView(String type);
        void refreshPageView(int pageType, boolean focusType);
    }

    interface IModel{
        List<String> getStockList(String input);
        List<String> getOrgList(String input);
        void setSecList(List<StocksBean> stocksBeans);
        /**
         * In the model shown here, position indexes the list returned by the latest getStockList
         * or getOrgList call, so a search must come first.
         */
        void addSelectSec(int position);
        List<StocksBean> getSelectedStockList();
        /**
         * Removes by display name; the model shown here drops only the first match.
         */
        void deleteItemSec(String item);
        void addSelectOrg(int position);
        void deleteItemOrg(String item);
    }

    interface IPresenter{
        List<String> searchStock(String input);
        List<String> searchOrg(String input);
        void setFilter();
        void addSelectedSec(int position);
        void addSelectedOrg(int position);
        void deleteItemSec(String item);
        void deleteItemOrg(String item);
        void saveTicketList(List<String> ticketList);
        void saveOrgList(List<String> orgList);
        void saveIndustryList(List<String> industryList);
        void saveFilterPageData(int pageType);
        void saveReportType(String reportType);
        void saveFilterFocusType(int focusType);
        List<CheckBoxBean> getIndustryList();
        List<CheckBoxBean> getReportTypeList();
    }
}
