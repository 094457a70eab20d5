/*
 * Collects the research report filter choices and hands them between a model, the view and the
 * shared ResearchReportFilterManager. Checkbox lists for industries and report types are built
 * from string array resources. Stock and organization searches, additions and deletions are
 * forwarded to the model. The save methods write the chosen values into the manager, and setFilter
 * later reads them back and pushes each one to the view. setFilter and onRadioChecked both refresh
 * the page with the code that judgeType gives for a report type title.
 */
package com.calnetor.irr.gongyong.modules.report.report.filter;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.report.IContract;
import com.calnetor.irr.gongyong.modules.report.manager.ResearchReportFilterManager;
import com.calnetor.irr.gongyong.modules.report.model.ResearchReportFilterModel;
import com.calnetor.irr.gongyong.modules.quanshang.view.OnRadioCheckedListener;

import java.util.ArrayList;
import java.util.List;

public class ResearchReportFilterPresenter implements IContract.IPresenter, OnRadioCheckedListener {
    private IContract.IView mView;
    private IContract.IModel mModel;
    private Context mContext;
    private ResearchReportFilterManager mFilterManager;

    public ResearchReportFilterPresenter(Context context, IContract.IView view) {
        mContext = context;
        mView = view;
        mModel = new ResearchReportFilterModel();
        // The manager is the shared INSTANCE rather than a new object, so values saved here are
        // read by any other code that uses that instance.
        mFilterManager = ResearchReportFilterManager.INSTANCE;
    }

    @Override
    public List<CheckBoxBean> getIndustryList() {
        List<CheckBoxBean> list = new ArrayList<>();
        String[] industries = mContext.getResources().getStringArray(R.array.all_industry);
        for(int i = 0; i < industries.length; i++) {
            String industry = industries[i];
            CheckBoxBean bean = new CheckBoxBean();
            bean.setTitle(industry);
            // Every industry starts unchecked, unlike the report type list, where the first entry
            // starts checked.
            bean.setChecked(false);
            list.add(bean);
        }
        return list;
    }

    @Override
    public void saveFilterPageData(int position) {
        mFilterManager.setPageType(position);
    }

    @Override
    public void saveFilterFocusType(int position) {
        mFilterManager.setFocusType(position);
    }

    @Override
    public void saveTicketList(List<String> list) {
        // Rebuilds the StocksBean list by matching each given short name against the model's
        // selected stocks. For example, names ["A", "B"] with selected beans whose shortNM are
        // only "A" store just the "A" bean. Names with no match are dropped, and a null list
        // stores an empty list.
        List<StocksBean> secList = new ArrayList<>();
        List<StocksBean> beans = mModel.getSelectedStockList();
        if(list != null) {
            for(String sec : list) {
                // Each bean with a matching shortNM is added, so two selected beans sharing a
                // short name are both stored for one name.
                for(StocksBean stocksBean : beans) {
                    if(TextUtils.equals(sec, stocksBean.shortNM)) {
                        secList.add(stocksBean);
                    }
                }
            }
        }
        mFilterManager.setSecList(secList);
    }

    @Override
    public void saveOrgList(List<String> list) {

        mFilterManager.setOrgList(list);
    }

    @Override
    public void saveIndustryList(List<String> list) {
        // A list whose first entry is "不限" is stored as an empty list, whatever entries follow it.
        // A null or empty list is stored as given.
        if (list != null && list.size() > 0 && TextUtils.equals(list.get(0), "不限")) {
            mFilterManager.setIndustryList(new ArrayList<String>());
        } else {
            mFilterManager.setIndustryList(list);
        }
    }

    @Override
    public List<String> searchStock(String keyword) {
        return mModel.getStockList(keyword);
    }

    @Override
    public void addSelectedSec(int position) {
        mModel.addSelectSec(position);
    }

    @Override
    public void deleteItemSec(String item) {
        // A null or empty item is ignored and never reaches the model.
        if(!TextUtils.isEmpty(item)) {
            mModel.deleteItemSec(item);
        }
    }

    @Override
    public void addSelectedOrg(int position) {
        mModel.addSelectOrg(position);
    }

    @Override
    public List<String> searchOrg(String orgName) {
        return mModel.getOrgList(orgName);
    }

    @Override
    public void deleteItemOrg(String item) {
        // Same guard as deleteItemSec: null or empty organization names are not passed on.
        if(!TextUtils.isEmpty(item)) {
            mModel.deleteItemOrg(item);
        }
    }

    @Override
    public void setFilter() {
        List<StocksBean> secList = mFilterManager.getSecBeanList();
        // The stored securities are pushed back into the model only when there are some, so an
        // empty or null manager list leaves the model's current selection as it is.
        if(secList != null && !secList.isEmpty()) {
            mModel.setSecList(secList);
        }
        String reportType = mFilterManager.getReportType();
        mView.setReportTypeView(reportType);
        mView.setTicketView(mFilterManager.getSecNameList());
        mView.setOrgView(mFilterManager.getOrgList());
        mView.setIndustryView(mFilterManager.getIndustryList());
        mView.setPageView(mFilterManager.getPageType());
        mView.setFocusView(mFilterManager.isFocusType());
        // Refreshes with the code for the saved report type and passes false, while onRadioChecked
        // passes true when the radio choice changes.
        mView.refreshPageView(judgeType(reportType), false);
    }

    @Override
    public List<CheckBoxBean> getReportTypeList() {
        List<CheckBoxBean> mReportTypeList = new ArrayList<>();
        String[] reports = BaseApp.getInstance().getResources().getStringArray(R.array.res_report_type);
        for (int i = 0; i < reports.length; i++) {
            String content = reports[i];
            CheckBoxBean bean = new CheckBoxBean();
            bean.setTitle(content);
            // Only index 0, the first title in the resource array, starts checked. The rest keep
            // the bean's default checked state.
            if(i == 0) {
                bean.setChecked(true);
            }
            mReportTypeList.add(bean);
        }
        return mReportTypeList;
    }

    @Override
    public void saveReportType(String type) {
        mFilterManager.setReportType(type);
    }

    @Override
    public void onRadioChecked(Object content, int position) {
        // Content that is not a String is ignored, and no page refresh happens.
        if(content instanceof String) {
            int type = judgeType((String) content);
            mView.refreshPageView(type, true);
        }
    }

    // Maps a report type title to its page type code; 100 stands for "all"
    private int judgeType(String content) {
        // For example, "宏观" gives 101 and "其他" gives 106. "全部" and any title not listed keep 100.
        int type = 100;
        switch (content) {
            case "宏观":
                type = 101;
                break;
            case "行业":
                type = 102;
                break;
            case "公司":
                type = 103;
                break;
            case "晨会":
                type = 104;
                break;
            case "债券":
                type = 105;
                break;
            case "其他":
                type = 106;
                break;
            case "全部":
            default:
                break;

        }
        return type;
    }
}
