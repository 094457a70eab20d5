/*
 * Builds the company and industry check-box lists for an analyst's research filter, and records
 * the user's choices in a model kept by the singleton filter manager. start either reuses the
 * manager's model, when checkSamePerson accepts the account, and restores earlier choices, or
 * registers a new model and requests data with this presenter as the callback. The request ends in
 * networkFinished or onErrorResponse, and both render the lists. Choices come back through
 * setCompanyList, setIndustryList and saveFilterPageData, which write into that shared model, so a
 * later start for the same account can restore them.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.filter;

import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.ExternalReportInfosProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.contact.model.AnalystRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class AnalystResearchFilterPresenter implements IContract.IPresenter {

    private IContract.IView mView;
    /**
     * Set in start, either to the manager's model or to a new one registered with it; every other
     * method dereferences it, so start must run first.
     */
    private IContract.IModel mModel;
    private AnalystRequestManager mRequestManager;
    private AnalystResearchFilterManager mFilterManager;
    /**
     * 绑定的生命周期
     */
    private LifecycleProvider lifecycleProvider;

    AnalystResearchFilterPresenter(IContract.IView view, LifecycleProvider lifecycleProvider) {
        mView = view;
        mRequestManager = new AnalystRequestManager();
        // Shared singleton, so the model stored in it outlives this presenter.
        mFilterManager = AnalystResearchFilterManager.INSTANCE;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void start(String account) {
        if (mFilterManager.checkSamePerson(account)) {
            mModel = mFilterManager.getFilterModel();
            handleCheckData();
        } else {
            mModel = new AnalystResearchFilterModel();
            // The model is registered before the request goes out, so the manager already holds
            // the instance whose author distribution networkFinished reads.
            mFilterManager.setFilterModel((AnalystResearchFilterModel) mModel);
            mRequestManager.getAnalystFilterInfo(this, mModel, account, lifecycleProvider);
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int refreshOrLoadmore, String tag) {
        mView.hideLoading();
        // Success needs a positive refreshOrLoadmore and a non-null business; on failure parsing
        // is skipped but the lists are still rendered from whatever the model holds.
        boolean isSuccess = refreshOrLoadmore > 0 && business != null;
        if (isSuccess) {
            ExternalReportInfosProto.ExternalReportAuthorDistInfo authorDistInfo =
                    mModel.getAuthorDistInfo();
            if (authorDistInfo != null && !authorDistInfo.getResReportListList().isEmpty()) {
                List<ExternalReportInfosProto.ExternalReportAuthorDistItem> resReportList = authorDistInfo.getResReportListList();
                String secName, secCode, industry;
                List<StocksBean> list = new ArrayList<>();
                for (ExternalReportInfosProto.ExternalReportAuthorDistItem distItem : resReportList) {
                    secName = distItem.getSecName();
                    secCode = distItem.getSecCode();
                    // getIndustry returns a Set, so an industry shared by several stocks appears
                    // once in the list built later.
                    industry = distItem.getIndustr();
                    StocksBean bean = new StocksBean();
                    // Only code and short name are kept; shortNM is the key setCompanyList later
                    // uses to map selected titles back to stocks.
                    bean.secID = secCode;
                    bean.shortNM = secName;
                    if (!TextUtils.isEmpty(industry)) {
                        mModel.addIndustry(industry);
                    }
                    list.add(bean);
                }
                // Companies are replaced as a whole, while industries were accumulated one by one
                // through addIndustry.
                mModel.setResearchCompany(list);
            }
        }
        handleViewData();
    }

    /**
     * Each list starts with a checked unlimited entry at index 0, followed by one unchecked entry
     * per company short name or per industry. For example, two stocks and one industry give lists
     * of 3 and 2 entries, and null or empty model data leaves only the unlimited entry.
     */
    private void handleViewData() {
        List<CheckBoxBean> companyList = new ArrayList<>();
        CheckBoxBean checkBoxBean = new CheckBoxBean();
        checkBoxBean.setTitle(BaseApp.getInstance().getString(R.string.month_operate_unlimited));
        //“不限”默认为选中状态
        checkBoxBean.setChecked(true);
        companyList.add(checkBoxBean);
        List<CheckBoxBean> industryList = new ArrayList<>();
        CheckBoxBean boxBean = new CheckBoxBean();
        boxBean.setTitle(BaseApp.getInstance().getString(R.string.month_operate_unlimited));
        //“不限”默认为选中状态
        boxBean.setChecked(true);
        industryList.add(boxBean);
        if (mModel.getResearchCompany() != null && mModel.getResearchCompany().size() > 0) {
            List<StocksBean> stockList = mModel.getResearchCompany();
            for (StocksBean bean : stockList) {
                CheckBoxBean itemBean = new CheckBoxBean();
                itemBean.setTitle(bean.shortNM);
                companyList.add(itemBean);
            }
        }
        mView.showCompanyView(companyList);
        if (mModel.getIndustry() != null && mModel.getIndustry().size() > 0) {
            Set<String> industry = mModel.getIndustry();
            for (String item : industry) {
                CheckBoxBean bean = new CheckBoxBean();
                bean.setTitle(item);
                industryList.add(bean);
            }
        }
        mView.showIndustryView(industryList);
    }

    @Override
    public void onErrorResponse(String operationType, String msg, String strMessage, Throwable throwable) {
        // Errors still render the lists, so the view always receives at least the unlimited
        // entries.
        mView.hideLoading();
        handleViewData();
    }

    private void handleCheckData() {
        //先填充默认数据
        handleViewData();
        //设置选中数据
        List<StocksBean> selectCompanyList = mModel.getSelectCompanyList();
        List<String> companyList = new ArrayList<>();
        for (StocksBean bean : selectCompanyList) {
            companyList.add(bean.shortNM);
        }
        mView.setSelectCompanyView(companyList);
        Set<String> selectIndustry = mModel.getSelectIndustry();
        List<String> industryList = new ArrayList<>();
        industryList.addAll(selectIndustry);
        mView.setSelectIndustryView(industryList);
        mView.setSelectPageTypeView(mModel.getPageType());
    }

    @Override
    public void setCompanyList(List<String> ticketList) {
        List<StocksBean> list = new ArrayList<>();
        if (ticketList != null && ticketList.size() > 0) {
            String item = ticketList.get(0);
            if (TextUtils.equals(BaseApp.getInstance().getString(R.string.month_operate_unlimited), item)) {
                mModel.setSelectCompanyList(list);
                return;
            }
            List<StocksBean> companyList = mModel.getResearchCompany();
            for (String s : ticketList) {
                for (StocksBean bean : companyList) {
                    String shortNM = bean.shortNM;
                    if (TextUtils.equals(shortNM, s)) {
                        list.add(bean);
                        break;
                    }
                }
            }
        }
        mModel.setSelectCompanyList(list);

    }

    @Override
    public void setIndustryList(List<String> list) {
        if (list != null && list.size() > 0) {
            mModel.getSelectIndustry().clear();
            for (String s : list) {
                if (TextUtils.equals(BaseApp.getInstance().getString(R.string.month_operate_unlimited), s)) {
                    continue;
                }
                mModel.addSelectIndustry(s);
            }
        }
    }

    @Override
    public void saveFilterPageData(int pageType) {
        mModel.setPageType(pageType);
    }
}
