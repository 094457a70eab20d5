/*
 * Holds the filter screen's stock and broker choices. getStockList and getOrgList each run a
 * search and keep the matching beans. addSelectSec and addSelectOrg take a position in the list of
 * names returned by the most recent search. The delete methods remove the first selected bean
 * whose name equals the given text.
 */
package com.calnetor.irr.gongyong.modules.quanshang.model;

import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.report.model.ResearchOrgBean;
import com.calnetor.irr.gongyong.modules.quanshang.IContract;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResearchReportFilterModel implements IContract.IModel {

    /**
     * Latest search results, replaced on every search; the positions passed to the add methods
     * index into these lists.
     */
    private List<StocksBean> mResultStocks = new ArrayList<>();
    /**
     * Current selections; getSelectedStockList returns this same list object, so changes made by
     * the caller show up here.
     */
    private List<StocksBean> mSelectStocks = new ArrayList<>();
    private List<ResearchOrgBean> mResultOrgs = new ArrayList<>();
    private List<ResearchOrgBean> mSelectOrgs = new ArrayList<>();
    private StockDao mStockDao;
    private ResearchOrgDao mOrgDao;

    public ResearchReportFilterModel() {
        mStockDao = new StockDao(BaseApp.getInstance().getApplicationContext());
        mOrgDao = new ResearchOrgDao();
    }

    @Override
    public List<String> getStockList(String userInput) {
        // Names are added in the order of mResultStocks, so index i of the returned list maps to
        // mResultStocks.get(i).
        mResultStocks = mStockDao.globalSearch(userInput, 5);
        List<String> list = new ArrayList<>();
        if (!mResultStocks.isEmpty()) {
            for (StocksBean bean : mResultStocks) {
                list.add(bean.shortNM);
            }
        }
        return list;
    }

    @Override
    public void addSelectSec(int position) {
        // position must come from the latest getStockList result; an index from an older search
        // can pick a different stock, and an index past the end throws.
        StocksBean stocksBean = mResultStocks.get(position);
        mSelectStocks.add(stocksBean);
    }

    @Override
    public void setSecList(List<StocksBean> list) {
        if (list != null) {
            // Appends to the existing selection instead of replacing it.
            mSelectStocks.addAll(list);
        }
    }

    @Override
    public  List<StocksBean> getSelectedStockList() {
        return mSelectStocks;
    }

    @Override
    public void deleteItemSec(String s) {
        // Only the first bean whose short name matches is removed; break stops the loop right
        // after the removal.
        for (Iterator<StocksBean> iterator = mSelectStocks.iterator(); iterator.hasNext(); ) {
            StocksBean bean = iterator.next();
            if (TextUtils.equals(bean.shortNM, s)) {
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
    public List<String> getOrgList(String userInput) {
        // At most five brokers are returned, and empty input gives an empty list because
        // queryByInput returns early.
        mResultOrgs = mOrgDao.queryByInput(userInput, 5);
        List<String> list = new ArrayList<>();
        if (!mResultOrgs.isEmpty()) {
            for (ResearchOrgBean bean : mResultOrgs) {
                list.add(bean.getOrgName());
            }
        }
        return list;
    }

    @Override
    public void deleteItemOrg(String s) {
        for (Iterator<ResearchOrgBean> iterator = mSelectOrgs.iterator(); iterator.hasNext(); ) {
            ResearchOrgBean bean = iterator.next();
            if (TextUtils.equals(bean.getOrgName(), s)) {
                iterator.remove();
                break;
            }
        }
    }
}
