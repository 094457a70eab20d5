/*
 * Keeps a local stock table in step with the server by sending the last stored timestamp through
 * StocksManager, with this object as callback and service. On a non-negative result, saveStockData
 * writes the stock list to StockDao on a new thread and only then stores the new timestamp. The
 * timestamp lives in the "shared" SharedPreferences under "timestamp" plus the database version,
 * and defaults to Config's stock table init time. clear stores an empty timestamp and deletes the
 * table.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model;

import android.content.SharedPreferences;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.StocksPropListProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.BaseNetModel;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

public class StocksTableUpdateManager extends BaseNetModel implements NetCallBack {

    private StocksPropListProto.StocksPropList stocksPropList_;
    private static StocksTableUpdateManager sInstance;
    private StocksManager mRequestManager;

    private StockDao dao_;
    private final String TIMESTAMP_STRING = "timestamp";

    /**
     * The method is synchronized, so threads that call it together still get one shared instance
     * per process.
     */
    public static synchronized StocksTableUpdateManager getInstance() {
        if (sInstance == null) {
            sInstance = new StocksTableUpdateManager();
        }
        return sInstance;
    }

    private StocksTableUpdateManager() {
        mRequestManager = new StocksManager();
    }

    public void sendRefreshStockRequest() {
        String timestamp = getTimestamp();
        // This instance is passed as both the callback and the service, and the last argument is
        // null.
        mRequestManager.stocksRequest(this, timestamp, this, null);
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }

    @Override
    public void networkFinished(String serviceUrl, BaseBusinessProcess service, int resultCode, String errorMsg) {
        // A negative result code skips the save, and onErrorResponse does nothing, so after any
        // failure the stored timestamp is unchanged and the next refresh resends it.
        if (resultCode >= 0) {
            saveStockData();
        }
    }

    @Override
    public void onErrorResponse(String serviceUrl, String exception, String errorMsg, Throwable throwable) {


    }

    private void saveStockData() {
        if (stocksPropList_ != null) {

            final String time = stocksPropList_.getTimestamp();
            if (!GlobalUtil.checkStringEmpty(time)) {
                String prevTime = getTimestamp();
                if (dao_ == null) {
                    dao_ = new StockDao(BaseApp.getInstance());
                }
                // When the server returns the timestamp already stored, nothing is written and no
                // thread is started.
                if(!time.equals(prevTime)) {
                    final List<StocksPropListProto.StocksPropList.StockProp> list = stocksPropList_.getStockPropList();
                    // The timestamp is stored only after the background save finishes. If dao_.save
                    // does not finish, the next request still sends the previous timestamp.
                    new Thread(){
                        @Override
                        public void run() {
                            dao_.save(time,list);
                            setTimestamp(time);
                            super.run();
                        }
                    }.start();
                }
            }
        }
    }

    private void setTimestamp(String timestamp){
        // Mode 0 is Context.MODE_PRIVATE; getTimestamp must read the same file name and key built
        // here.
        SharedPreferences sharedata = BaseApp.getInstance().getSharedPreferences("shared", 0);
        SharedPreferences.Editor edit = sharedata.edit();
        // Adding the database version to the key means a new version finds no stored value and
        // starts again from the init time.
        edit.putString(TIMESTAMP_STRING + Config.INSTANCE.getDataBaseVersion(), timestamp);
        edit.apply();
    }

    private String getTimestamp(){
        SharedPreferences sharedata = BaseApp.getInstance().getSharedPreferences("shared", 0);
        return  sharedata.getString(TIMESTAMP_STRING + Config.INSTANCE.getDataBaseVersion(), Config.INSTANCE.getStockTableInitTime());
    }

    /**
     * It always returns true, and the delete runs on the calling thread, unlike the save.
     */
    public boolean clear(){
        // This stores "" rather than removing the key, so getTimestamp returns "" instead of the
        // init time. dao_ is created here if no save has created it yet.
        setTimestamp("");
        if(dao_ == null){
            dao_ = new StockDao(BaseApp.getInstance());
        }
        dao_.delete();
        return true;
    }
}
