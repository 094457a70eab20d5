/*
 * Manages one user's stock groups through a single shared instance. It keeps an in-memory list of
 * groups, a local SQLite table of the same rows reached through BaseDao, and the current group's
 * id in shared preferences. The list, create, rename, delete and reorder operations go out through
 * StockGroupRequstManager with this class as the InitService, so the request layer parses each
 * response into the shared StockGroupListService. Their callbacks then rewrite the table and the
 * list, and most of them send a self-stock change broadcast through the ticker sync data manager.
 * The ticker lookups ask that manager, group by group, whether it holds a stock with the given
 * name.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.dao.BaseDao;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as the DAO for the group table and also supplies the response parser that the request
 * manager uses for every group request.
 */
public class StockGroupManager extends BaseDao implements NetCallBack.InitService {

    /**
     * Built on the first getInstance call, and reused from then on.
     */
    private static StockGroupManager sInstance;
    /**
     * Table handed to BaseDao; each row holds a group id, a group name and a super flag, all
     * stored as text.
     */
    private static final String table = "StockGroupData";
    // 缓存的分组信息
    private List<StockGroupBean> mStockGroupBeans;

    /**
     * Sends the group requests; every public network operation returns quietly when it is null.
     */
    private StockGroupRequstManager mRequestManager;
    /**
     * The single parser returned by initService; downLoadGroupListFormNetwork compares the
     * callback's business with this reference and reads its results from it, so both must be the
     * same instance.
     */
    private StockGroupListService mService;
    // 分组信息的本地存储字段与key
    private static final String GROUP_ID = "groupId";
    private static final String GROUP_NAME = "groupName";
    /**
     * Column for the super flag; every reader compares it as the strings "true" or "false", never
     * as a boolean.
     */
    private static final String IS_SUPER = "Yuliu_Str_0";
    /**
     * Preference key for the current group's id; an empty value means no group has been chosen.
     */
    private static final String SP_CUR_GROUP_KEY = "sp_crrrent_group_key";

    /**
     * Cached current group; when it is null, getCurrentGroupBean resolves the group again from
     * preferences and the list.
     */
    private StockGroupBean mCurStockGroup;
    /**
     * Ticker sync data source that holds each group's stocks and sends the change broadcasts; the
     * ticker lookups, deleteGroup and getMainGroupStockList rely on it being present.
     */
    private SelfSelectStockDataManager stockDataManager;

    /**
     * The locked second null check stops two threads that both saw null from each building a
     * manager.
     */
    public static StockGroupManager getInstance() {

        if (sInstance == null) {
            synchronized (StockGroupManager.class) {
                if (sInstance == null) {
                    sInstance = new StockGroupManager();
                }
            }
        }

        return sInstance;
    }


    private StockGroupManager() {
        super(BaseApp.getInstance(), table);
        // The table must exist before query reads it a few lines later.
        createTable(GROUP_ID, GROUP_NAME, IS_SUPER);
        stockDataManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
        mRequestManager = new StockGroupRequstManager();
        mService = new StockGroupListService();

        // 读取本地数据用于该应用被启动时加载
        mStockGroupBeans = query();
        // For a logged-in user for whom isZuHu is false, the stored group id is wiped, so
        // getCurrentGroupBean below falls back to the first cached group.
        if(CurrentUser.getInstance().isLogin()&&!CurrentUser.getInstance().isZuHu()){
            clearCurrentGroupId();//登录后清空当前分组id
        }

        // query has already filled mStockGroupBeans, so the first-group fallback works here; a
        // logged-out user always gets the default group.
        mCurStockGroup = getCurrentGroupBean();
    }

    /**
     * Returns the live cached list itself; a caller that edits it changes the cache but not the
     * table.
     */
    public List<StockGroupBean> getStockGroupBeans() {
        return mStockGroupBeans;
    }

    /**
     * 获取当前所有的真实分组，不包括groupId为负数的分组
     * @return
     */
    public List<StockGroupBean> getRealStockGroupBeans() {
        List<StockGroupBean> groupBeanList = new ArrayList<>();
        for(StockGroupBean bean : mStockGroupBeans) {
            // Ids are parsed as numbers: "-1" is skipped and "0" is kept, while an empty or
            // non-numeric id makes Long.valueOf throw NumberFormatException.
            if (Long.valueOf(bean.groupId) >= 0L) {
                groupBeanList.add(bean);
            }
        }
        return groupBeanList;
    }

    /**
     * Null-guarded, unlike the callbacks below, which call the data manager directly.
     */
    public void sendSelfStockChangedBoradCast() {
        if (stockDataManager != null) {
            stockDataManager.sendSelfStockChangedBoradCast();
        }
    }

    /**
     * 从网络拉取分组数据列表
     * @param needResetBroadCast 是否发送自选股数据变化广播
     */
    public void downLoadGroupListFormNetwork(final CallBackListener callBack, final boolean needResetBroadCast) {
        // Runs only when a request manager exists and the user is logged in; in any other case the
        // callback is never invoked.
        if (!(mRequestManager == null || !CurrentUser.getInstance().isLogin())) {
            mRequestManager.sendGetStockGroupListRequest(new NetCallBack() {
                @Override
                public void networkFinished(String operationType, BaseBusinessProcess business,
                                            int errCode, String resultStr) {

                    // A callback from another parser, or a negative error code, is handled as a
                    // failure and reported as null.
                    if (business == mService && errCode >= 0) {
                        List<StockGroupBean> stockGroupBeans = mService.getStockGroupList();
                        // Replaces the cache and table only when the server's order or flags
                        // differ, and re-resolves the current group in both cases.
                        boolean needReset = resetGroupDatas(stockGroupBeans);
                        // The broadcast depends only on the flag, so it goes out even when nothing
                        // changed.
                        if (needResetBroadCast) {
                            stockDataManager.sendSelfStockChangedBoradCast();
                        }
                        if (callBack != null) {
                            // Callers get the new list only after a reset; an unchanged list and a
                            // failure both arrive as null.
                            callBack.callbackMethod(needReset ?
                                    mStockGroupBeans : null);
                        }
                    }
                    else {
                        if (callBack != null) {
                            callBack.callbackMethod(null);
                        }
                    }
                }

                @Override
                public void onErrorResponse(String operationType, String resultStr, String resultType, Throwable errMsg) {
                    if (callBack != null) {
                        callBack.callbackMethod(null);
                    }
                }
            }, this, null);
        }
    }

    /**
     * 判断是否需要重置用户的股票分组
     * @param stockGroupBeans
     * @return
     */
    private boolean resetGroupDatas(List<StockGroupBean> stockGroupBeans) {
        // A null or empty server list leaves the cache, table and current group as they are, and
        // returns false.
        if (stockGroupBeans != null && !stockGroupBeans.isEmpty()) {
            //最上层的分组为默认分组
            saveFirstGroupId(stockGroupBeans.get(0).groupId);

            // 判断是否需要重置用户的分组
            boolean isChanged = false;
            // Example: local ids [7, 9] against server ids [7, 9, 12] gives a different size and
            // is changed at once.
            if (mStockGroupBeans == null || mStockGroupBeans.size() != stockGroupBeans.size()) {
                isChanged = true;
            }
            else {
                // Compares position by position on id and flag only, so [7, 9] against [9, 7]
                // counts as changed, but a renamed group with the same id does not, and its new
                // name is not stored.
                for (int i = 0; i < stockGroupBeans.size(); i++) {
                    String groupId = stockGroupBeans.get(i).groupId;
                    String isSuper = stockGroupBeans.get(i).isSuper;
                    if (!groupId.equals(mStockGroupBeans.get(i).groupId) ||
                            !isSuper.equals(mStockGroupBeans.get(i).isSuper)) {
                        isChanged = true;
                    }
                }
            }

            if (isChanged) {
                // saveList refills the existing cache list in place and returns it, so outside
                // holders of that list see the new groups.
                mStockGroupBeans = saveList(stockGroupBeans);
                // Clearing the cache first makes getCurrentGroupBean look the stored id up again
                // in the new list, falling back to the first group if the id has gone.
                mCurStockGroup = null;
                mCurStockGroup = getCurrentGroupBean();
                saveCurrentGroupId(mCurStockGroup);
                return true;
            }
            else {
                // Even without a reset the current group is resolved again and written back to
                // preferences; the default group writes an empty id.
                mCurStockGroup = null;
                mCurStockGroup = getCurrentGroupBean();
                saveCurrentGroupId(mCurStockGroup);
            }
        }
        return false;
    }

    private void saveFirstGroupId(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            // Keeps the server's first group id under its own preference key; an empty id leaves
            // the earlier value in place.
            SPUtils.put(BaseApp.getInstance(), "sp_first_stock_group_id", groupId);
        }
    }


    /**
     * 创建一个新的分组
     *
     * @param groupName 分组名称
     * @param callBack  结果回调
     */
    public void createNewGroup(final String groupName, final CallBackListener callBack) {
        // An empty name returns at once, and the callback is not invoked.
        if (GlobalUtil.checkStringEmpty(groupName) || mRequestManager == null) {
            return;
        }

        mRequestManager.sendStockGroupDataPost(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business,
                                        int errCode, String resultStr) {
                try {
                    // The server returns the new group's id in the info field of the parsed JSON;
                    // a missing field or a null parser body ends in the catch with a null
                    // callback.
                    if (mService.getBaseBean().jsonObj.get("info") != null) {
                        StockGroupBean stockGroupBean = new StockGroupBean();
                        stockGroupBean.groupId = (String) mService.getBaseBean().jsonObj.get("info");
                        stockGroupBean.groupName = groupName;
                        stockGroupBean.isSuper = "false";
                        // The new group is appended at the end, not a super group, and then the
                        // whole table is rewritten from the cache.
                        mStockGroupBeans.add(stockGroupBean);
                        saveBeanList(mStockGroupBeans);
                        stockDataManager.sendSelfStockChangedBoradCast();
                        if (callBack != null) {
                            callBack.callbackMethod(stockGroupBean);
                        }
                    }
                } catch (JSONException | NullPointerException e) {
                    if (callBack != null) {
                        callBack.callbackMethod(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String resultStr,
                                        String yanZhengStr, Throwable errMsg) {
                if (callBack != null) {
                    callBack.callbackMethod(null);
                }
            }
        }, groupName, this);
    }
    /**
     * 更改一个分组的名称
     *
     * @param groupName 分组名称
     * @param callBack 结果回调
     */
    public void resetGroup(final String groupid, final String groupName, final CallBackListener callBack) {
        // Only an empty name stops the request; a null groupid is still sent.
        if (GlobalUtil.checkStringEmpty(groupName) || mRequestManager == null) {
            return;
        }

        mRequestManager.getStockGroupDataGet(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business,
                                        int errCode, String resultStr) {
                // With a null id the response does nothing at all, and the callback is not
                // invoked.
                if(groupid != null) {
                    // The table row is renamed before the cached bean, and both happen whatever
                    // the response's error code was.
                    updateGroupNameById(groupid, groupName);
                    for (StockGroupBean groupBean : mStockGroupBeans) {
                        if (groupBean.groupId.equals(groupid)) {
                            groupBean.groupName=groupName;
                            if (callBack != null) {
                                callBack.callbackMethod(groupBean);
                            }
                            // Returning here stops the null callback below from being sent after a
                            // successful match.
                            return;
                        }
                    }
                    if (callBack != null) {
                        callBack.callbackMethod(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String resultStr, String yanZhengStr, Throwable errMsg) {
                if (callBack != null) {
                    callBack.callbackMethod(null);
                }
            }
        }, groupid, groupName, this,null);
    }

    /**
     * 删除一个分组
     *
     * @param noteIds  待删除的分组ID
     * @param callBack 网络回调
     */
    public void deleteGroup(final List<String> noteIds, final CallBackListener callBack) {
        // A null or empty id list sends nothing, and the callback is not invoked.
        if (noteIds == null || noteIds.isEmpty() || mRequestManager == null) {
            return;
        }

        mRequestManager.removeStockGroupData(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business,
                                        int errCode, String resultStr) {
                // Group rows go from the table first, then the data manager drops the stocks held
                // in those groups, and only then is the cache trimmed.
                deleteStockGroupBeans(noteIds);
                stockDataManager.removeStockByGroupIds(noteIds);
                // The break after each remove leaves the for-each loop before its iterator sees
                // the changed list.
                for (String groupId: noteIds) {
                    for (StockGroupBean groupBean: mStockGroupBeans) {
                        if (groupBean.groupId.equals(groupId)) {
                            mStockGroupBeans.remove(groupBean);
                            break;
                        }
                    }

                    // 若当前分组被删除，则切换到第一个分组
                    if (groupId.equals(mCurStockGroup.groupId) && mStockGroupBeans.size()>0) {
                        // Example: with groups [A, B, C] and current A, deleting [A, B] moves
                        // current to B after A is removed, and then to C after B is removed.
                        mCurStockGroup = mStockGroupBeans.get(0);
                        saveCurrentGroupId(mCurStockGroup);
                    }
                }
                // Sent once after all removals; the callback receives the trimmed cache.
                stockDataManager.sendSelfStockChangedBoradCast();

                if (callBack != null) {
                    callBack.callbackMethod(mStockGroupBeans);
                }
            }
            @Override
            public void onErrorResponse(String operationType, String resultStr,
                                        String yanZhengStr, Throwable errMsg) {
                if (callBack != null) {
                    callBack.callbackMethod(null);
                }
            }
        }, noteIds, this,null);
    }

    /**
     * 移动分组
     *
     * @param noteIds  排序后的分组
     * @param callBack 网络回调
     */
    public void moveStockGroup(final List<StockGroupBean> noteIds, final CallBackListener callBack) {
        if (noteIds == null || noteIds.isEmpty()) {
            return;
        }

        // Ids are gathered before the cache is cleared, because noteIds may be the cache list
        // itself.
        final List<String> stringList = new ArrayList<>() ;
        for (StockGroupBean stockGroupBean : noteIds) {
            stringList.add(stockGroupBean.groupId);
        }

        if (noteIds.isEmpty() || mRequestManager == null) {
            return;
        }

        // The copy matters when a caller passes the list from getStockGroupBeans: clearing the
        // cache would empty noteIds too and leave no groups.
        List<StockGroupBean> tempList = new ArrayList<>() ;
        tempList.addAll(noteIds);
        mStockGroupBeans.clear();
        mStockGroupBeans.addAll(tempList);
        //先修改本地数据，再把数据传给服务器
        saveBeanList(mStockGroupBeans);


        // The local order is already saved, so a failed request leaves the new order on the
        // device; both outcomes report null.
        mRequestManager.moveStockGroupData(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business,
                                        int errCode, String resultStr) {
                if (callBack != null) {
                    callBack.callbackMethod(null);
                }
            }

            @Override
            public void onErrorResponse(String operationType, String resultStr,
                                        String yanZhengStr, Throwable errMsg) {
                if (callBack != null) {
                    callBack.callbackMethod(null);
                }
            }
        }, stringList, this,null);
    }

    /**
     * 获取主页面第一个自选分组内的股票数据
     * @return
     */
    public List<SelfStockBean> getMainGroupStockList() {
        // A null cache gives null; an empty cache uses the current group, which is then the
        // default group with an empty id, unless a group is still cached.
        StockGroupBean groupBean;
        if (mStockGroupBeans == null) {
            return null;
        }
        else {
            if (mStockGroupBeans.isEmpty()) {
                groupBean = getCurrentGroupBean();
            } else {
                // Always the first group in list order, not the current group.
                groupBean = mStockGroupBeans.get(0);
            }
        }
        if (groupBean != null) {
            return stockDataManager.getSelfStockBeansByGroupID(groupBean.groupId);
        }
        return null;
    }

    private void updateGroupNameById(String groupId, String groupName) {
        // Null values become empty strings, since ContentValues would otherwise store SQL NULL and
        // the where argument would be null.
        if (groupId == null) {
            groupId = "";
        }
        if (groupName == null) {
            groupName = "";
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(GROUP_ID, groupId);
        contentValues.put(GROUP_NAME, groupName);
        update(contentValues);
    }


    /**
     * Rows are matched on the id taken from the values themselves, so that id is rewritten with
     * the same value; returns the number of rows changed.
     */
    private synchronized int update(ContentValues values) {
        String groupId = values.getAsString(GROUP_ID);
        String whereClause = GROUP_ID + " = ?";
        String whereArgs[] = {groupId};
        return getWritdatabase().update(mTableName_, values,
                whereClause, whereArgs);
    }



    /**
     * Clears the table and the cache, then refills both from the given list.
     */
    private List<StockGroupBean> saveList(List<StockGroupBean> list) {
        clear();
        // Clearing the cache before copying empties the source as well if it is the cache list
        // itself.
        mStockGroupBeans.clear();
        mStockGroupBeans.addAll(list);
        ArrayList<LinkedHashMap<String, String>> arraylistColumnMap = new ArrayList<>();
        LinkedHashMap<String, String> linkedHashMap;
        for (StockGroupBean transaction : list) {
            linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put(GROUP_ID, transaction.groupId);
            linkedHashMap.put(GROUP_NAME, transaction.groupName);
            linkedHashMap.put(IS_SUPER, transaction.isSuper);
            arraylistColumnMap.add(linkedHashMap);
        }
        super.save(arraylistColumnMap);
        // Returns the cache instance, not the argument.
        return mStockGroupBeans;
    }
    //清空表后重新保存全部分组
    private void saveBeanList(List<StockGroupBean> list) {
        clear();
        ArrayList<LinkedHashMap<String, String>> arraylistColumnMap = new ArrayList<>();
        LinkedHashMap<String, String> linkedHashMap;
        for (StockGroupBean transaction : list) {
            linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put(GROUP_ID, transaction.groupId);
            // String concatenation stores a null name or flag as the text "null", where saveList
            // stores SQL NULL.
            linkedHashMap.put(GROUP_NAME, ""+transaction.groupName);
            linkedHashMap.put(IS_SUPER, ""+transaction.isSuper);
            arraylistColumnMap.add(linkedHashMap);
        }
        super.save(arraylistColumnMap);
    }

    private List<StockGroupBean> query() {
        // Reads every row without an ORDER BY, so the list follows the order in which SQLite
        // returns the rows.
        final Cursor cursor = super.getReaddatabase().query(mTableName_,
                null, null, null, null, null, null);
        List<StockGroupBean> stockGroupBeans = new ArrayList<>();

        while (cursor.moveToNext()) {
            StockGroupBean bean = new StockGroupBean();
            bean.groupId = cursor.getString(cursor.getColumnIndex(GROUP_ID));
            bean.groupName = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
            bean.isSuper = cursor.getString(cursor.getColumnIndex(IS_SUPER));
            stockGroupBeans.add(bean);
        }
        cursor.close();

        return stockGroupBeans;
    }

    /**
     * Reads the table, not the cache, and returns the first row whose flag is the text "true", or
     * null when there is none.
     */
    public StockGroupBean getStockGroupIsSuper() {

        final String strExpression = IS_SUPER+ " = ?";

        final Cursor cursor = super.getReaddatabase().query(mTableName_,
                null, strExpression, new String[]{"true"}, null, null, null);
        List<StockGroupBean> stockGroupBeans = new ArrayList<>();
        while (cursor.moveToNext()) {
            StockGroupBean bean = new StockGroupBean();
            bean.groupId = cursor.getString(cursor.getColumnIndex(GROUP_ID));
            bean.groupName = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
            bean.isSuper = cursor.getString(cursor.getColumnIndex(IS_SUPER));
            stockGroupBeans.add(bean);
        }
        cursor.close();

        if(stockGroupBeans.size()>0) {
            return stockGroupBeans.get(0);
        }else{
            return null;
        }
    }
    /**
     * Deletes every table row with this id; the cache is not touched.
     */
    private void clearByGroupId(String groupId) {
         delete(GROUP_ID,groupId);
    }

    private void clear() {
        delete();
    }

    /** 登出之后清空数据 **/
    public void clearWhenLoginOut() {
        // Clears the table, the stock data and the cache, broadcasts once, and then clears the
        // stored current id; the cached list object stays the same one, now empty.
        this.clear();
        stockDataManager.clear();
        this.mCurStockGroup = null;
        this.mStockGroupBeans.clear();
        stockDataManager.sendSelfStockChangedBoradCast();
        clearCurrentGroupId();
    }

    /**
     * A non-null group is saved to preferences; a null one only puts the default group in the
     * cache and leaves the stored id unchanged.
     */
    public StockGroupBean saveCurrentGroupId(StockGroupBean groupBean) {
        if (groupBean != null) {
            SPUtils.put(BaseApp.getInstance(), SP_CUR_GROUP_KEY, groupBean.groupId);
            mCurStockGroup = groupBean;
        }
        else {
            mCurStockGroup = createDefaultGroup();
        }
        return mCurStockGroup;
    }

    /**
     * Writes an empty string rather than removing the key, which getCurrentGroupId reads as no
     * selection.
     */
    private void clearCurrentGroupId() {
        SPUtils.put(BaseApp.getInstance(), SP_CUR_GROUP_KEY, "");
    }

    /**
     * Returns the empty string when the key was never set.
     */
    public String getCurrentGroupId() {
        return (String) SPUtils.get(BaseApp.getInstance(), SP_CUR_GROUP_KEY, "");
    }

    public StockGroupBean getCurrentGroupBean() {
        // Resolution order: cached group, then the stored id matched in the cache, then the first
        // cached group. Example: stored "42" with cached ids [7, 9] gives group 7.
        if (mCurStockGroup == null) {
            String groupID = getCurrentGroupId();
            if (groupID == null || groupID.isEmpty()) {
                if (mStockGroupBeans != null && !mStockGroupBeans.isEmpty()) {
                    mCurStockGroup = mStockGroupBeans.get(0);
                }
            }
            else {
                mCurStockGroup = getStockGroupBean(groupID);
                if (mCurStockGroup == null) {
                    if (mStockGroupBeans != null && !mStockGroupBeans.isEmpty()) {
                        mCurStockGroup = mStockGroupBeans.get(0);
                    }
                }
            }
        }

        // A logged-out user always gets a fresh default group, which replaces any cached one; the
        // result is never null.
        if (mCurStockGroup == null || !CurrentUser.getInstance().isLogin()) {
            mCurStockGroup = createDefaultGroup();
        }
        return mCurStockGroup;
    }

    /**
     * The pseudo group for all of the user's stocks: its id is empty and its name comes from the
     * all_my_stock string resource. Its flag is left unset.
     */
    private StockGroupBean createDefaultGroup() {
        StockGroupBean allGroup = new StockGroupBean();
        allGroup.groupId = "";
        allGroup.groupName = BaseApp.getInstance().getResources().getString(R.string.all_my_stock);
        return allGroup;
    }

    /**
     * 是否包含该分组
     *
     * @param groupId 分组ID
     * @return true or false
     */
    public boolean contains(String groupId) {
        // Searches the cache only; a null or empty id is always false.
        StockGroupBean stockGroupBean = getStockGroupBean(groupId);
        return stockGroupBean != null;
    }

    /**
     * Removes table rows only; deleteGroup trims the cache itself.
     */
    private void deleteStockGroupBeans(List<String> selectedInfos) {
        for (String groupId : selectedInfos) {
            clearByGroupId(groupId);
        }
    }

    /**
     * 根据Id取出StockGroupBean
     */
    private StockGroupBean getStockGroupBean(String groupId) {
        // A null or empty id returns null straight away, so the default group's empty id never
        // matches a cached row.
        if (mStockGroupBeans != null && groupId != null && groupId.isEmpty() == false) {
            for (StockGroupBean bean : mStockGroupBeans) {
                if (bean.groupId.equals(groupId)) {
                    return bean;
                }
            }
        }
        return null;
    }

    @Override
    public BaseBusinessProcess initService() {
        // Lazily recreates the parser and keeps it in mService, so later identity checks compare
        // against the instance the request layer received.
        if (mService == null) {
            mService = new StockGroupListService();
        }
        return mService;
    }

    /**
     * Lists the non-super groups that hold the ticker, each name quoted and followed by a
     * separator. The last character is then cut off.
     */
    public String getNamesInGroupByTicker(String ticker, boolean addPrefix) {
        if (ticker == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (addPrefix) {
            // The optional prefix is added before any group is checked; when no group matches, the
            // result is an empty string, prefix and all.
            builder.append("已添加在");
        }
        if (mStockGroupBeans != null) {
            boolean isExist = false;
            for (StockGroupBean stockGroupBean : mStockGroupBeans) {
                SelfStockBean stock = new SelfStockBean();
                stock.groupId = stockGroupBean.groupId;
                stock.name = ticker;
                // A probe bean with only the group id and the ticker as its name is all that
                // contains needs; super groups are skipped even when they hold the ticker.
                if (stockDataManager.contains(stock) && "false".equals(stockGroupBean.isSuper)) {
                    isExist = true;
                    if (stockGroupBean.groupName != null) {
                        builder.append("\"").append(stockGroupBean.groupName).append("\"").append("、");
                    }
                }
            }
            if (!isExist) {
                return "";
            }
            String names = builder.toString();
            // Example: matches in non-super groups A and C give "A"、"C" in quotes once the
            // separator after C is removed.
            if (names.length() > 0) {
                return names.substring(0, names.length() - 1);
            }
            else {
                return "";
            }
        }
        return "";
    }
    /**
     * Lists at most two quoted names of groups holding the ticker, super groups included, and adds
     * a trailing marker when a third one is found.
     */
    public String getGroupNameByTicker(String ticker){
        if (TextUtils.isEmpty(ticker)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (mStockGroupBeans != null) {
            int count = 0;
            for (StockGroupBean stockGroupBean : mStockGroupBeans) {
                SelfStockBean stock = new SelfStockBean();
                stock.groupId = stockGroupBean.groupId;
                stock.name = ticker;
                if (stockDataManager.contains(stock) ) {
                    //最后一位显示等
                    if(count==2){
                        builder.append("等");
                        return builder.toString();
                    }
                    // A matching group with an empty name is skipped and does not count towards
                    // the limit of two.
                    if (!TextUtils.isEmpty(stockGroupBean.groupName)) {
                        if(TextUtils.isEmpty(builder)){
                            builder.append("\"").append(stockGroupBean.groupName).append("\"");
                        }else {
                            builder.append("、").append("\"").append(stockGroupBean.groupName).append("\"");
                        }
                        count++;
                    }
                }
            }
        }

        return builder.toString();
    }
    /**
     * The flag is compared as text, so a group whose flag is neither "true" nor "false", such as
     * null, is in neither result.
     */
    public List<StockGroupBean> getStockGroupBeansByIsSuper(boolean isSuper){
        List<StockGroupBean> mList = new ArrayList<>();
        for(StockGroupBean stockGroupBean:mStockGroupBeans){
            if(isSuper){
                if("true".equals(stockGroupBean.isSuper)){
                    mList.add(stockGroupBean);
                }
            }else{
                if("false".equals(stockGroupBean.isSuper)){
                    mList.add(stockGroupBean);
                }
            }
        }
        return mList;
    }
    /**
     * Reports whether the code sits only in super groups; with a null cache it returns false.
     */
    public boolean isOnlyExistsInSuper(String code){
        boolean issuper = false;
        if (TextUtils.isEmpty(code)) {
            issuper = false;
        }
        if(mStockGroupBeans!=null){
            for(StockGroupBean stockGroupBean:mStockGroupBeans){
                SelfStockBean stock = new SelfStockBean();
                stock.groupId = stockGroupBean.groupId;
                stock.name = code;
                if (stockDataManager.contains(stock)) {
                    // True while every group that holds the code is a super group: the first other
                    // group ends the search with false, whatever the list order. It is false when
                    // no group holds it. An empty code does not return early.
                    issuper = "true".equals(stockGroupBean.isSuper) ;
                    if (!issuper) {
                        break;
                    }
                }
            }
        }
        return issuper;
    }
    public List<StockGroupBean> getGroupsWhereExists(String code,boolean hasSuper){
        // An empty code gives null, while a code held by no group gives an empty list.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        List<StockGroupBean> stockGroups = new ArrayList<>() ;
        if(mStockGroupBeans!=null){
            for(StockGroupBean stockGroupBean:mStockGroupBeans){
                SelfStockBean stock = new SelfStockBean();
                stock.groupId = stockGroupBean.groupId;
                stock.name = code;
                if (stockDataManager.contains(stock)) {
                    // With hasSuper true every group holding the code is returned; otherwise only
                    // groups whose flag is exactly "false".
                    if (hasSuper) {
                        stockGroups.add(stockGroupBean);
                    }else{
                        if ("false".equals(stockGroupBean.isSuper)) {
                            stockGroups.add(stockGroupBean);
                        }
                    }
                }
            }
        }
        return stockGroups;
    }

}
