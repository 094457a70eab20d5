/*
 * Keeps a user's list of indicator beans in the inherited cache mDataListCache_ and takes part in
 * user data sync. Lookups by indicID scan the cache in order and stop at the first match. On sync,
 * saveData rebuilds the cache from the service's proto list in reversed order and persists it
 * through syncToSql, while dataNeedToUpload sends the indicIDs as a JSON array in reversed cache
 * order. As a NetCallBack, networkFinished appends response entries that are not yet cached and
 * then runs the base class's REGISTER merge. The nested bean class is also the slot bean that
 * DataMonitorSlotManager caches.
 */
package com.calnetor.irr.gongyong.modules.slot.model;

import com.calnetor.bdb.rrp.common.pb.bean.MyDataListProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.synchronize.SyncVersionService;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDataBase;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncHelper;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DataMonitoringDataManager extends UserDataSyncDataBase<DataMonitoringDataManager.DataSearchReaultBean> implements NetCallBack
{
    /**
     * Plain holder whose fields are filled directly by setAllData and networkFinished; indicID is
     * the key used by every lookup in this class.
     */
    public static final class DataSearchReaultBean
    {
        public long timestamp;

        public String indicID;
        public String periodDate;
        public String endTime;
        public String frequency;
        public String beginDate;
        public String hightLightTag;
        public String abbrName;

        public String supervisorId;
        public String slotId;//插槽ID
        public String  slotTitle;//插槽标题

        public String getSlotTitle()
        {
            return slotTitle;
        }

        public  String getAbbrName()
        {
            return abbrName;
        }

        public void setAbbrName(String abbrName)
        {
            this.abbrName = abbrName;
        }

        public boolean hasSetFresh;

        public String getHightLightTag()
        {
            //高亮字段为空的时候，返回简称
            return !GlobalUtil.checkStringEmpty(hightLightTag) ? hightLightTag : abbrName;
        }

        public void setHightLightTag(String hightLightTag)
        {
            this.hightLightTag = hightLightTag;
        }
    }

    private DataDetailManager request_;
    public DataMonitoringDataManager()
    {
        super();
        init();
    }

    private void init()
    {
        request_ = new DataDetailManager();
    }

    /**
     * Returns the first cached bean with an equal indicID, or null for an empty id or no match;
     * equals is called on the cached bean, so each cached bean needs a non-null indicID.
     */
    public DataSearchReaultBean getBean(final String indicID)
    {
        if(!GlobalUtil.checkStringEmpty(indicID))
        {
            for(DataSearchReaultBean stocksBean: mDataListCache_)
            {
                if(stocksBean.indicID.equals(indicID))
                {
                    return stocksBean;
                }
            }
        }
        return null;
    }

    /**
     * Removes only the first match through the inherited remove; the break also stops iteration
     * over a list that has just changed.
     */
    public void removeBean(final String indicID)
    {
        if(!GlobalUtil.checkStringEmpty(indicID))
        {
            for(DataSearchReaultBean sectorBean: mDataListCache_)
            {
                if(sectorBean.indicID.equals(indicID))
                {
                    remove(sectorBean);
                    break;
                }
            }
        }
    }

    public boolean contains(final String indicID)
    {
        if (!GlobalUtil.checkStringEmpty(indicID))
        {
            for(DataSearchReaultBean sectorBean: mDataListCache_)
            {
                if(sectorBean.indicID.equals(indicID))
                {
                    return true;
                }
            }
        }
        return false;
    }

    private JSONArray getSyncJsonObject() throws JSONException
    {
        JSONArray array = new JSONArray();
        //在副本上倒序，不改动缓存本身
        List<DataSearchReaultBean> list = new ArrayList<DataSearchReaultBean>();
        list.addAll(mDataListCache_);
        Collections.reverse(list);
        for (DataSearchReaultBean bean : list)
        {
            // Example: a cache of [A,B,C] yields ["C","B","A"]; because setAllData reverses what
            // it receives, ids loaded there are uploaded in their received order.
            array.put(bean.indicID);
        }
        return array;
    }

    /**
     * A JSONException is printed and null is returned; the merge type is not used.
     */
    @Override
    public Object dataNeedToUpload(UserDataSyncHelper.UserSyncMergeType type)
    {
        JSONArray array = null;
        try
        {
            array = getSyncJsonObject();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return array;
    }

    @Override
    public void saveData(SyncVersionService service)
    {
        MyDataListProto.MyDataList myDatas = service.getMyDataList();
        // A missing proto list or a missing cache ends in clear() instead of a rebuild.
        if (myDatas != null && mDataListCache_ != null)
        {
            setAllData(myDatas.getMyDataList());
        }
        else
        {
            clear();
        }
    }

    private void setAllData(List<MyDataListProto.MyDataList.MyData> datas)
    {
        // A null list leaves the cache untouched; otherwise the cache is replaced, not merged.
        if (datas != null)
        {
            mDataListCache_.clear();
            for (MyDataListProto.MyDataList.MyData myData : datas)
            {
                // Entries lacking a name or an id are dropped.
                if (!GlobalUtil.checkStringEmpty(myData.getIndicName()) && !GlobalUtil.checkStringEmpty(myData.getIndicID()))
                {
                    DataSearchReaultBean bean = new  DataSearchReaultBean();
                    bean.abbrName = myData.getIndicName();
                    bean.indicID = myData.getIndicID();
                    bean.frequency = myData.getFrequency();
                    bean.hightLightTag = myData.getHighlightName();
                    bean.timestamp = myData.getTimestamp();
                    bean.periodDate = myData.getPeriodDate();
                    bean.beginDate = myData.getBeginDate();
                    mDataListCache_.add(bean);
                }
            }
            // Reversal puts the last received entry first, and syncToSql then persists the rebuilt
            // cache.
            Collections.reverse(mDataListCache_);
            syncToSql();
        }

    }

    @Override
    public void networkFinished(final String operationType, final BaseBusinessProcess business,
                                final int code, final String tag)
    {
        // The business object is cast without a type check, so anything other than a
        // DataDetailService throws ClassCastException.
        DataDetailService service = (DataDetailService) business;
        if (service != null)
        {
            List<MyDataListProto.MyDataList.MyData> datas = service.getMyDataList();
            if (!GlobalUtil.checkListEmpty(datas))
            {
                for (MyDataListProto.MyDataList.MyData myData : datas)
                {
                    if (!GlobalUtil.checkStringEmpty(myData.getIndicName()) && !GlobalUtil.checkStringEmpty(myData.getIndicID()))
                    {
                        // Duplicate check by indicID scans the whole cache for each response
                        // entry; new beans are appended at the end, unlike setAllData, which
                        // reverses.
                        boolean isRepeat = false;
                        for (DataSearchReaultBean bean : mDataListCache_)
                        {
                            if (bean.indicID.equals(myData.getIndicID()))
                            {
                                isRepeat = true;
                                break;
                            }
                        }
                        if (!isRepeat)
                        {
                            DataSearchReaultBean bean = new  DataSearchReaultBean();
                            bean.abbrName = myData.getIndicName();
                            bean.indicID = myData.getIndicID();
                            bean.frequency = myData.getFrequency();
                            bean.hightLightTag = myData.getHighlightName();
                            bean.timestamp = myData.getTimestamp();
                            bean.periodDate = myData.getPeriodDate();
                            bean.beginDate = myData.getBeginDate();
                            mDataListCache_.add(bean);
                        }
                    }
                }
                // The merge runs whenever the response list is non-empty, even if every entry was
                // already cached.
                super.onMergeLeftClick(UserDataSyncHelper.UserSyncMergeType.REGISTER);
            }
        }
    }

    @Override
    public void onErrorResponse(final String operationType, final String response,
                                final String errorTag, final Throwable throwable)
    {
    }

    /**
     * Matches by indicID instead of object identity, returning the first position or -1;
     * datatarget must be non-null.
     */
    @Override
    public int indexOf(final DataSearchReaultBean datatarget)
    {
        int resultIndex = -1;
        int index = 0;
        for(DataSearchReaultBean bean: mDataListCache_)
        {
            if(bean.indicID.equals(datatarget.indicID))
            {
                return index;
            }
            ++ index;
        }
        return resultIndex;
    }

    @Override
    public void onMergeLeftClick(UserDataSyncHelper.UserSyncMergeType type)
    {
        super.onMergeLeftClick(type);
    }


}
