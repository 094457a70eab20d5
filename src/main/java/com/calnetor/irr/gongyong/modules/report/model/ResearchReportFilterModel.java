/*
 * Backs the report filter screen's search-and-select flow for securities and organisations. Each
 * search replaces the last result list with at most five matches and returns their display names
 * in the same order. A position picked from those names therefore indexes straight into the result
 * list. Selections build up in separate lists, and deletion matches by display name.
 */
package com.calnetor.irr.gongyong.modules.report.model;

import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.report.IContract;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResearchReportFilterModel implements IContract.IModel{

    private List<StocksBean> mResultStocks = new ArrayList<>();
    private List<StocksBean> mSelectStocks = new ArrayList<>();
    private List<ResearchOrgBean> mResultOrgs = new ArrayList<>();
    private List<ResearchOrgBean> mSelectOrgs = new ArrayList<>();
    /**
     * Both DAOs are created with each model instance.
     */
    private StockDao mStockDao = new StockDao(BaseApp.getInstance().getApplicationContext());
    private ResearchOrgDao mOrgDao = new ResearchOrgDao();
    @Override
    public List<String> getStockList(String keyword) {
        // Overwrites the previous results, so positions from an older search no longer apply.
        mResultStocks = mStockDao.globalSearch(keyword, 5);
        List<String> stringList = new ArrayList<>();
        if(!mResultStocks.isEmpty()) {
            for (StocksBean stocksBean : mResultStocks) {
                stringList.add(stocksBean.shortNM);
            }
        }
        return stringList;
    }

    @Override
    public void addSelectSec(int position) {
        // position must lie within the latest results; selecting the same position twice adds the
        // bean twice.
        StocksBean stocksBean = mResultStocks.get(position);
        mSelectStocks.add(stocksBean);
    }

    @Override
    public void setSecList(List<StocksBean> stocksBeans) {
        // Appends to the current selection rather than replacing it.
        if(stocksBeans != null) {
            mSelectStocks.addAll(stocksBeans);
        }
    }

    @Override
    public List<StocksBean> getSelectedStockList() {
        // Returns the live list, so changes made by the caller affect the model.
        return mSelectStocks;
    }

    @Override
    public void deleteItemSec(String itemStock) {
        Iterator iterator = mSelectStocks.iterator();
        while (iterator.hasNext()) {
            StocksBean stocksBean = (StocksBean) iterator.next();
            // Only the first entry with this short name is removed; break stops iteration right
            // after the removal.
            if(TextUtils.equals(stocksBean.shortNM, itemStock)) {
                iterator.remove();
                break;
            }
        }
    }

    @Override
    public void addSelectOrg(int position) {
        ResearchOrgBean orgBean = mResultOrgs.get(position);
        mSelectOrgs.add(orgBean);
    }

    @Override
    public List<String> getOrgList(String keyword) {
        mResultOrgs = mOrgDao.queryByInput(keyword, 5);
        List<String> stringList = new ArrayList<>();
        if(!mResultOrgs.isEmpty()){
            for(ResearchOrgBean orgBean: mResultOrgs){
                stringList.add(orgBean.getOrgName());
            }
        }
        return stringList;
    }

    @Override
    public void deleteItemOrg(String itemOrg) {
        Iterator iterator = mSelectOrgs.iterator();
        while (iterator.hasNext()) {
            ResearchOrgBean orgBean = (ResearchOrgBean) iterator.next();
            if(TextUtils.equals(orgBean.getOrgName(), itemOrg)) {
                iterator.remove();
                break;
            }
        }
    }
}
