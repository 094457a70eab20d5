/*
 * Keeps the chart type chosen for each indicator id in three places: an in-memory map, a local
 * table and the server. The singleton loads the table into the map when it is built.
 * setDataChartType writes through to all three, and getDataChartType reads only the map. A server
 * list fetch, answered in networkFinished, replaces both the map and the table.
 */
package com.calnetor.irr.gongyong.modules.slot.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.calnetor.bdb.rrp.common.pb.bean.IndicatorVisualListProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.comm.model.dao.BaseDao;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.slot.model.bean.IndicatoVisualBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描述: 数据监控的数据可视化形式保存和获取,包括从服务器上的获取,从本地获取,和从本地保存和服务器上的保存
 * getDataChartType 从本地获取
 * setDataChartType 保存到本地和从服务器上面保存
 * startGetIndicatorVisualListRequest 从服务器上面获取
 */

public class DataIndicatorVisualManager extends BaseDao implements NetCallBack, NetCallBack.InitService {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile DataIndicatorVisualManager sInstance;
    /**
     * The table name given to BaseDao; the two column names below are used for both reads and
     * writes.
     */
    private static final String table = "indicatorvisual";
    private static final String INDICID_STRING = "indicID";
    private static final String VISUALTYPE_STRING = "visualType";

    public static DataIndicatorVisualManager getInstance() {
        if (sInstance == null) {
            synchronized (DataIndicatorVisualManager.class) {
                if (sInstance == null) {
                    sInstance = new DataIndicatorVisualManager(Utils.getContext());
                }
            }
        }
        return sInstance;
    }

    private DataDetailManager mRequestManager;
    private DataDetailService mService;
    /**
     * Keyed by indicator id. This map is the only source that getDataChartType reads.
     */
    private HashMap<String, IndicatoVisualBean> mMemoryCachMap = new HashMap<>();

    private DataIndicatorVisualManager(Context context) {
        super(context, table);
        init();
    }

    private void init() {
        mRequestManager = new DataDetailManager();
        // Fills the cache from the table at construction, so values saved earlier can be read
        // before any network call.
        query();
    }
    /**
     * 根据指标的id获取指标的可视化类型
     */
    public int getDataChartType(String id) {
        // Parses the stored type string as an int, so "3" gives 3; a missing id or a null bean
        // gives the default 1, and a non-numeric string throws NumberFormatException.
        if (mMemoryCachMap.containsKey(id)) {
            IndicatoVisualBean bean = mMemoryCachMap.get(id);
            if (bean != null) {
                return Integer.valueOf(bean.getVisualType());
            }
        }
        return 1;
    }
    /**
     * 为指标id设置保存的可视化类型，分别保存在线上和本地
     * @param id    indicator id
     * @param chartType  visualType
     */
    public void setDataChartType(String id, String chartType) {
        // An empty id or type is ignored entirely. Otherwise the cache is updated first, then the
        // table, then the server.
        if (GlobalUtil.checkStringEmpty(id) || GlobalUtil.checkStringEmpty(chartType)) {
            return;
        }
        IndicatoVisualBean bean;
        // Reuses the cached bean when one exists, so only its id and type are overwritten.
        if (mMemoryCachMap.containsKey(id)) {
            bean = mMemoryCachMap.get(id);
        } else {
            bean = new IndicatoVisualBean();
        }
        bean.setIndicID(id);
        bean.setVisualType(chartType);
        mMemoryCachMap.put(id, bean);
        // 保存在sql上面
        saveToSql(id, chartType);
        // 保存在线上的接口上面
        startSetIndicatorVisualRequest(id, chartType);
    }
    /**
     * 需要在可视化类型改变的时候，保存到本地sql数据库上
     */
    private void saveToSql(String id, String chartType) {
        // Deletes by id and then inserts, which leaves one row per indicator id.
        if (GlobalUtil.checkStringEmpty(id) || GlobalUtil.checkStringEmpty(chartType)) {
            return;
        }
        // 删除原有数据库上面存储的数据
        delete(DataIndicatorVisualManager.INDICID_STRING, new String[]{id});
        // 存储新的数据到数据库上面
        ContentValues values = new ContentValues();
        values.put(DataIndicatorVisualManager.INDICID_STRING, id);
        values.put(DataIndicatorVisualManager.VISUALTYPE_STRING, chartType);
        save(values);
    }
    
    private void saveList(List<IndicatorVisualListProto.IndicatorVisualList.IndicatorVisual> list) {
        // Empties both the cache and the table first, so the server list fully replaces the local
        // data; ids missing from the list fall back to type 1.
        clear();
        ArrayList<LinkedHashMap<String, String>> arrayList = new ArrayList<>();
        for (IndicatorVisualListProto.IndicatorVisualList.IndicatorVisual indicatorVisual : list) {
            // 在内存中保存,根据内存中的缓存
            IndicatoVisualBean indicatorVisualBean = new IndicatoVisualBean();
            indicatorVisualBean.setIndicID(indicatorVisual.getIndicID());
            // The numeric server type is stored as a string, for example 2 becomes "2", to match
            // the string column and the parse in getDataChartType.
            indicatorVisualBean.setVisualType("" + indicatorVisual.getVisualType());
            mMemoryCachMap.put(indicatorVisualBean.getIndicID(), indicatorVisualBean);
            // 存在数据库上面
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put(DataIndicatorVisualManager.INDICID_STRING, indicatorVisual.getIndicID());
            map.put(DataIndicatorVisualManager.VISUALTYPE_STRING, "" + indicatorVisual.getVisualType());
            arrayList.add(map);
        }
        // Writes every collected row in a single bulk save after the loop.
        super.save(arrayList);
    }
    /**
     * 获取数据库上面的用户设置数据,添加到内存缓存中
     */
    private void query() {
        // With no readable database, or before the first save has made the table, the cache is
        // left as it was.
        if (super.getReaddatabase() == null || !tableExists()) {
            return;
        }
        // The cache is cleared only after the table has been confirmed to exist, so an early
        // return leaves it untouched.
        mMemoryCachMap.clear();
        Cursor cursor = super.getReaddatabase().query(mTableName_, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            IndicatoVisualBean indicatorVisualBean = new IndicatoVisualBean();
            indicatorVisualBean.setIndicID(cursor.getString(cursor.getColumnIndex(DataIndicatorVisualManager.INDICID_STRING)));
            indicatorVisualBean.setVisualType(cursor.getString(cursor.getColumnIndex(DataIndicatorVisualManager.VISUALTYPE_STRING)));
            mMemoryCachMap.put(indicatorVisualBean.getIndicID(), indicatorVisualBean);
        }
        cursor.close();
    }

    private void startSetIndicatorVisualRequest(String id, String chartType) {
        if (GlobalUtil.checkStringEmpty(id) || GlobalUtil.checkStringEmpty(chartType)) {
            return;
        }
        // Logged-out changes stay local only; nothing is queued for a later upload.
        if (User.INSTANCE.isLogin()) {
            mRequestManager.indicatorVisualRequest(this, id, chartType, this, null);
        }
    }

    public void startGetIndicatorVisualListRequest() {
        if (User.INSTANCE.isLogin()) {
            // The response is handled asynchronously in networkFinished, which replaces local data
            // with the server list.
            mRequestManager.indicatorVisualRequest(this, this, null);
        }
    }

    public void clear() {
        mMemoryCachMap.clear();
        // Empties the in-memory map and then calls the DAO's no-argument delete.
        delete();
    }

    @Override
    public BaseBusinessProcess initService() {
        // Creates the service lazily and reuses it; networkFinished reads its parsed result from
        // this same instance.
        if (mService == null) {
            mService = new DataDetailService();
        }
        return mService;
    }

    @Override
    public void networkFinished(String apiPath, BaseBusinessProcess service, int code, String response) {
        // Acts only on a non-negative code for the list GET path, so responses to set requests are
        // ignored; mService stays null until initService has run.
        if (code < 0 || mService == null || !"/personal/indic/visual_GET".equals(apiPath)) {
            return;
        }
        // The parsed list is read from the service rather than from the response string.
        List<IndicatorVisualListProto.IndicatorVisualList.IndicatorVisual> list = mService.getIndicatorVisualList().getIndicatorVisualList();
        if (list != null) {
            saveList(list);
        }
    }

    @Override
    public void onErrorResponse(String url, String tag, String code, Throwable t) {
    }
}
