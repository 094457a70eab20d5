/*
 * Holds one related-stock group as a list of StocksBean entries, plus the indicID, highlightName
 * and putdate kept alongside it. toString turns the list into Gson JSON, which the DAO stores in
 * the tickers column, and gettTickers returns just the ticker codes as a JSONArray. remove can
 * push the changed group back through a RelatedstocksBL that is fetched on first use.
 */
package com.calnetor.irr.gongyong.modules.slot.model.bean;

import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDaoBase;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.modules.slot.model.RelatedstocksBL;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

public class RelatedStocksBean extends ArrayList<StocksBean> {
    private static final long serialVersionUID = 5476193986169253588L;
    private RelatedstocksBL dataManager_;
    public String indicID;
    public String highlightName;
    public String tickers;
    public String putdate;

    /**
     * Fetches the manager from UserDataSyncManager under DATA_STOCK the first time it is needed
     * and reuses it on later calls.
     */
    private void initDataManager() {
        if (dataManager_ == null) {
            dataManager_ = (RelatedstocksBL) UserDataSyncManager.getSyncData(SynchronizeType.DATA_STOCK);
        }
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public JSONArray gettTickers() {
        JSONArray jsonArr = new JSONArray();
        // Returns null rather than an empty array when the group has no entries, so callers must
        // check for null.
        if (size() == 0) {
            jsonArr = null;
        } else {
            for (StocksBean stocksBean : this) {
                jsonArr.put(stocksBean.ticker);
            }
        }
        return jsonArr;
    }

    /**
     * Overloads ArrayList.contains(Object): a String argument picks this version, which compares
     * each entry's ticker.
     */
    public boolean contains(String  ticker){
        for (StocksBean bean : this) {
            if(bean.ticker.equals(ticker)){
                return true;
            }
        }
        return false;
    }
    private void setDataStatus(UserDataSyncDaoBase.UserDataSyncDaoStatus status) {
        initDataManager();
        // Writes the whole group through the manager's add method.
        dataManager_.add(this);
    }

    public boolean remove(String code, boolean needRefreshSql) {
        // Removes only the first entry whose ticker equals code and returns at once, so the loop
        // never continues over the changed list. needRefreshSql decides whether the change is also
        // written through the manager.
        for (StocksBean stocksBean : this) {
            if(stocksBean.ticker != null && stocksBean.ticker.equals(code)) {
                remove(stocksBean);
                if (needRefreshSql) {
                    setDataStatus(UserDataSyncDaoBase.UserDataSyncDaoStatus.ADD);
                }
                return true;
            }
        }
        return false;
    }
}
