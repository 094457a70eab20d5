/*
 * Declares the model, view and presenter roles of the analyst research filter. The presenter also
 * serves as the network callback, the model can be handed to the network layer as a service, and
 * the view adds loading control to its list and selection setters.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.filter;

import com.calnetor.baseapp.view.inter.ILoadingView;
import com.calnetor.bdb.rrp.common.pb.bean.ExternalReportInfosProto;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;

import java.util.List;
import java.util.Set;

interface IContract {

    /**
     * Holds both loaded data and the user's selections: industries are kept as Sets, and companies
     * as ordered lists of stocks.
     */
    interface IModel extends NetCallBack.InitService {
        ExternalReportInfosProto.ExternalReportAuthorDistInfo getAuthorDistInfo();

        void addIndustry(String industry);

        void setResearchCompany(List<StocksBean> list);

        Set<String> getIndustry();

        List<StocksBean> getResearchCompany();

        void setSelectCompanyList(List<StocksBean> list);

        List<StocksBean> getSelectCompanyList();

        void addSelectIndustry(String s);

        Set<String> getSelectIndustry();

        void setPageType(int pageType);

        int getPageType();

    }

    /**
     * Lists arrive as check-box entries, and selections arrive afterwards as plain titles.
     */
    interface IView extends ILoadingView {
        void showCompanyView(List<CheckBoxBean> companyList);

        void showIndustryView(List<CheckBoxBean> industryList);

        void setSelectCompanyView(List<String> selectCompanyList);

        void setSelectIndustryView(List<String> selectIndustryList);

        void setSelectPageTypeView(int pageType);
    }

    interface IPresenter extends NetCallBack {
        void start(String account);

        void setCompanyList(List<String> ticketList);

        void setIndustryList(List<String> list);

        void saveFilterPageData(int pageType);
    }

}
