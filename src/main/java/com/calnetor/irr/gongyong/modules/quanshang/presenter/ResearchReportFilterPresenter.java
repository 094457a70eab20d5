/*
 * Acts as the presenter for the research-report filter screen, passing the user's choices between
 * the view, a stock and organisation model, and the filter manager reached through
 * ResearchReportFilterManager.INSTANCE. The save methods write the user's current choices into
 * that manager. setFilter later reads them back, restores the chosen stocks into the model and
 * pushes every value to the view. Stock and organisation search and selection go straight to the
 * model. Report-type titles are turned into numeric page codes by judgeType, and the view is
 * refreshed with that code both when filters are restored and when a type is tapped.
 */
package com.calnetor.irr.gongyong.modules.quanshang.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.quanshang.IContract;
import com.calnetor.irr.gongyong.modules.quanshang.manager.ResearchReportFilterManager;
import com.calnetor.irr.gongyong.modules.quanshang.model.ResearchReportFilterModel;
import com.calnetor.irr.gongyong.modules.quanshang.view.OnRadioCheckedListener;

import java.util.ArrayList;
import java.util.List;

public class ResearchReportFilterPresenter implements IContract.IPresenter, OnRadioCheckedListener {
    private IContract.IModel mModel;
    private ResearchReportFilterManager mFilterManager;
    private Context mContext;
    private IContract.IView mView;

    public ResearchReportFilterPresenter(Context context, IContract.IView view) {
        mContext = context;
        mView = view;
        mModel = new ResearchReportFilterModel();

        // Static instance, so filter state written here is seen by every presenter that reads it.
        mFilterManager = ResearchReportFilterManager.INSTANCE;
    }

    @Override
    public List<CheckBoxBean> getIndustryList() {
        // Returns a fresh list on each call, with one unchecked bean per string in the resource
        // array, kept in array order.
        List<CheckBoxBean> list = new ArrayList<>();
        String[] names = mContext.getResources().getStringArray(R.array.all_industry);
        for(String s : names) {
            CheckBoxBean bean = new CheckBoxBean();
            bean.setTitle(s);
            bean.setChecked(false);
            list.add(bean);
        }
        return list;
    }

    @Override
    public void saveFilterPageData(int pageType) {
        mFilterManager.setPageType(pageType);
    }

    @Override
    public void saveFilterFocusType(int type) {
        mFilterManager.setFocusType(type);
    }

    @Override
    public void saveTicketList(List<String> ticketList) {
        // Turns ticket names back into stock beans by matching each name against shortNM in the
        // model's selected list. Output follows ticketList order, and names with no match are
        // dropped. A name matching two beans adds both. A null ticketList stores an empty list.
        List<StocksBean> secList = new ArrayList<>();
        List<StocksBean> list = mModel.getSelectedStockList();
        if(ticketList != null) {
            for(String item : ticketList) {
                for(StocksBean stocksBean : list) {
                    if(TextUtils.equals(item, stocksBean.shortNM)) {
                        secList.add(stocksBean);
                    }
                }
            }
        }
        mFilterManager.setSecList(secList);
    }

    @Override
    public void saveOrgList(List<String> orgList) {
        mFilterManager.setOrgList(orgList);
    }

    @Override
    public void saveIndustryList(List<String> list) {
        // When the first entry is the literal "不限", an empty list is stored instead, and every
        // later entry is dropped too; for example ["不限", "A"] stores []. Any other list, including
        // null or empty, is stored as given.
        if(list != null && list.size() > 0 && TextUtils.equals(list.get(0), "不限")) {
            mFilterManager.setIndustryList(new ArrayList<String>());
        } else {
            mFilterManager.setIndustryList(list);
        }
    }

    @Override
    public List<String> searchStock(String input) {
        return mModel.getStockList(input);
    }

    @Override
    public void addSelectedSec(int position) {
        mModel.addSelectSec(position);
    }

    @Override
    public void deleteItemSec(String item) {
        // Null or empty names are ignored, so the model is only asked to delete real entries.
        if(!TextUtils.isEmpty(item)) {
            mModel.deleteItemSec(item);
        }
    }

    @Override
    public void addSelectedOrg(int position) {
        mModel.addSelectOrg(position);
    }

    @Override
    public List<String> searchOrg(String input) {
        return mModel.getOrgList(input);
    }

    @Override
    public void deleteItemOrg(String item) {
        if(!TextUtils.isEmpty(item)) {
            mModel.deleteItemOrg(item);
        }
    }

    @Override
    public void setFilter() {
        // The model's stock list is replaced only when the manager holds stocks; an empty or null
        // manager list leaves the model as it is.
        List<StocksBean> list = mFilterManager.getSecBeanList();
        if(list != null && !list.isEmpty()) {
            mModel.setSecList(list);
        }

        String type = mFilterManager.getReportType();
        mView.setReportTypeView(type);
        mView.setTicketView(mFilterManager.getSecNameList());
        mView.setOrgView(mFilterManager.getOrgList());
        mView.setIndustryView(mFilterManager.getIndustryList());
        mView.setPageView(mFilterManager.getPageType());
        mView.setFocusView(mFilterManager.isFocusType());

        // Called with false here, while onRadioChecked passes true for the same code.
        mView.refreshPageView(judgeType(type), false);
    }

    @Override
    public List<CheckBoxBean> getReportTypeList() {
        // Reads the array through BaseApp resources rather than mContext. Only the first type
        // starts checked, and the rest keep the bean's default.
        List<CheckBoxBean> mReportTypeList = new ArrayList<>();
        Resources res = BaseApp.getInstance().getResources();
        String[] reportTypes = res.getStringArray(R.array.res_report_type);
        for(int i = 0; i < reportTypes.length; i++) {
            String type = reportTypes[i];
            CheckBoxBean bean = new CheckBoxBean();
            bean.setTitle(type);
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
    public void onRadioChecked(Object o, int index) {
        // Only String payloads are handled; ButtonCheckBoxAdapter passes the tapped bean's title
        // here.
        if(o instanceof String) {
            int code = judgeType((String) o);
            mView.refreshPageView(code, true);
        }
    }

    /**
     * Maps a report-type title to a page code from 100 to 106; for example "公司" gives 103. "全部"
     * and any title not listed keep 100. A null type throws NullPointerException, as any switch on
     * a String does.
     */
    private int judgeType(String type) {
        int code = 100;
        switch(type) {
            case "全部":
                break;
            case "宏观":
                code = 101;
                break;
            case "行业":
                code = 102;
                break;
            case "公司":
                code = 103;
                break;
            case "晨会":
                code = 104;
                break;
            case "债券":
                code = 105;
                break;
            case "其他":
                code = 106;
                break;
        }
        return code;
    }
}
