/*
 * Keeps related-stock beans, one per indicator, in the inherited cache and syncs them as
 * SynchronizeType.DATA_STOCK. The fields indicID and highlightName hold the indicator chosen by
 * the most recent getBean call, and saveData, dataNeedToUpload, isDataNeedToUpload, startSync,
 * checkSync and syncToSql all act on that indicator, so getBean must be called before them.
 * saveData fills the current bean with tickers from the sync service and looks up short names
 * through StockDao; upload sends one JSON object holding indicator, highlight name and tickers.
 * searchStocks queries StockDao directly.
 */
package com.calnetor.irr.gongyong.modules.slot.model;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.synchronize.SyncVersionService;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDaoBase;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDataBase;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncHelper;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;
import com.calnetor.irr.gongyong.modules.slot.model.bean.RelatedStocksBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RelatedstocksBL extends UserDataSyncDataBase<RelatedStocksBean>
{
    /**
     * Current indicator; an empty value turns startSync, checkSync, syncToSql and the upload check
     * into no-ops.
     */
    private String indicID;
    private String highlightName;
    private StockDao stockDao_;

    public RelatedstocksBL()
    {
        super(SynchronizeType.DATA_STOCK);
        stockDao_ = new StockDao(BaseApp.getInstance());
    }

    /**
     * First cached bean with this indicID, or null for an empty id or no match.
     */
    private RelatedStocksBean getRelatedStocksBean(final String indicID)
    {
        if (!GlobalUtil.checkStringEmpty(indicID))
        {
            for (RelatedStocksBean stocksBean : mDataListCache_)
            {
                if (stocksBean.indicID.equals(indicID))
                {
                    return stocksBean;
                }
            }
        }
        return null;
    }

    @Override
    public boolean contains(RelatedStocksBean bean)
    {
        if (!GlobalUtil.checkStringEmpty(indicID))
        {
            for (RelatedStocksBean relatedStocksBean : mDataListCache_)
            {
                if (relatedStocksBean.indicID.equals(indicID))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public List<StocksBean> searchStocks(final String keywords)
    {
        // Returns an empty list when there is no DAO or the keywords are empty; otherwise forwards
        // the keywords with 100 to globalSearch.
        return stockDao_ != null && !GlobalUtil.checkStringEmpty(keywords) ? stockDao_.globalSearch(keywords, 100) : new ArrayList<StocksBean>();
    }

    /**
     * Also selects the current indicator: indicID is always recorded, while a null highlightName
     * keeps the previous one. Returns null for an empty id; when no bean is cached, a new one is
     * created, registered through addByStatus and then given the highlight name on the same
     * object.
     */
    public RelatedStocksBean getBean(final String indicID, final String highlightName)
    {
        RelatedStocksBean bean = null;
        this.indicID = indicID;
        if (highlightName != null)
        {
            this.highlightName = highlightName;
        }
        if (!GlobalUtil.checkStringEmpty(indicID))
        {
            bean = getRelatedStocksBean(indicID);
            if (bean == null)
            {
                bean = new RelatedStocksBean();
                bean.indicID = indicID;
                addByStatus(bean, UserDataSyncDaoBase.UserDataSyncDaoStatus.NOMARL);
                if (highlightName != null)
                {
                    bean.highlightName = highlightName;
                }
            }
        }
        return bean;
    }

    /**
     * The cache gets the bean only when contains reports false, while the DAO, when present,
     * receives it every time.
     */
    private void addByStatus(RelatedStocksBean bean, UserDataSyncDaoBase.UserDataSyncDaoStatus status)
    {
        if (!contains(bean))
        {
            mDataListCache_.add(bean);
        }
        if (mDao_ != null)
        {
            mDao_.addByStatus(bean, status);
        }
    }

    /**
     * A non-empty ticker list rebuilds the current bean: it is cleared, its id and name reset from
     * the fields, one StocksBean per ticker added with its short name from StockDao, and the bean
     * re-registered; an empty list only runs syncToSql, and a missing service or list does
     * nothing.
     */
    @Override
    public void saveData(SyncVersionService service)
    {
        if (service != null && service.getTickerList() != null)
        {
            List<String> list = service.getTickerList();
            if (!list.isEmpty())
            {
                RelatedStocksBean bean = getBean(indicID, highlightName);
                bean.clear();
                bean.indicID = indicID;
                bean.highlightName = highlightName;
                for (String ticker : list)
                {
                    StocksBean be = new StocksBean();
                    be.ticker = ticker;
                    be.shortNM = stockDao_.findCode(ticker);
                    bean.add(be);
                }
                addByStatus(bean, UserDataSyncDaoBase.UserDataSyncDaoStatus.NOMARL);
            }
            else
            {
                syncToSql();
            }
        }
    }

    @Override
    public Object dataNeedToUpload(UserDataSyncHelper.UserSyncMergeType type)
    {
        JSONArray array = new JSONArray();
        RelatedStocksBean bean = getRelatedStocksBean(indicID);
        // With no bean for the current indicator an empty array is uploaded.
        if (bean == null)
        {
            return array;
        }
        JSONObject object = new JSONObject();
        try
        {
            object.put("indicID", bean.indicID)
                    .put("highlightName", bean.highlightName)
                    .put("tickers", bean.gettTickers());
            array.put(object);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return array;
    }

    @Override
    protected boolean isDataNeedToUpload()
    {
        // Upload is needed only when a DAO exists, an indicator is selected and the DAO reports
        // that indicator as changed.
        return mDao_ != null && !GlobalUtil.checkStringEmpty(indicID) && mDao_.isDataChanged(indicID);
    }

    @Override
    public void startSync()
    {
        if (!GlobalUtil.checkStringEmpty(indicID))
        {
            mSyncHelper_.startSync(indicID);
        }
    }

    @Override
    public void checkSync()
    {
        if (!GlobalUtil.checkStringEmpty(indicID))
        {
            mSyncHelper_.checkSync(indicID);
        }
    }

    @Override
    public void syncToSql()
    {
        // getBean with a null name keeps the stored highlight name and creates the bean if it is
        // missing; the bean is then registered with the DAO again.
        if (!GlobalUtil.checkStringEmpty(indicID))
        {
            RelatedStocksBean bean = getBean(indicID, null);
            addByStatus(bean, UserDataSyncDaoBase.UserDataSyncDaoStatus.NOMARL);
        }
    }
}
