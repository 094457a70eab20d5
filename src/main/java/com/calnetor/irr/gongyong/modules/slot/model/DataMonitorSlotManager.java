/*
 * Keeps monitor slot lists cached per supervisor id, plus a current list and a default list, in
 * one lazily created instance. The constructor builds the request manager and the service object;
 * initService hands that service to the network layer, and networkFinished compares against it by
 * identity. The download path sends its request through MonitorRequestManager with this object as
 * the service provider and an anonymous NetCallBack that reports failures as a null callback. The
 * private helpers read, replace, prepend, delete from and reorder cached lists; a list that came
 * from the map is the stored object itself, so in-place edits change the cache directly.
 */
package com.calnetor.irr.gongyong.modules.slot.model;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataMonitorSlotManager implements NetCallBack.InitService
{
    /**
     * Set once inside the class lock by getInstance.
     */
    private static DataMonitorSlotManager sInstance;

    /**
     * Handed out as-is by getStockGroupBeans, so callers share this live list rather than a copy.
     */
    private List<DataMonitoringDataManager.DataSearchReaultBean> mCurSlotList = new ArrayList<>();
    /**
     * Cache keyed by supervisor id; values are the stored lists themselves, so a helper that
     * fetches and mutates one changes the cached entry.
     */
    private Map<String, List<DataMonitoringDataManager.DataSearchReaultBean>> mDataMonitorMap = new HashMap<>();
    private MonitorRequestManager mRequestManager;
    private DataMonitorSlotService mService;

    private DataMonitorSlotManager()
    {
        mRequestManager = new MonitorRequestManager();
        mService = new DataMonitorSlotService();
    }

    public List<DataMonitoringDataManager.DataSearchReaultBean> getStockGroupBeans()
    {
        return mCurSlotList;
    }

    private List<DataMonitoringDataManager.DataSearchReaultBean> mDefaultList;

    public List<DataMonitoringDataManager.DataSearchReaultBean> getDefaultList()
    {
        return mDefaultList;
    }

    public void setDefaultList(final List<DataMonitoringDataManager.DataSearchReaultBean> mDefaultList)
    {
        this.mDefaultList = mDefaultList;
    }

    public static DataMonitorSlotManager getInstance()
    {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each constructing one.
        if(sInstance  == null)
        {
            synchronized(DataMonitorSlotManager.class)
            {
                if(sInstance == null)
                {
                    sInstance = new DataMonitorSlotManager();
                }
            }
        }
        return sInstance;
    }

    public void clearWhenLoginOut()
    {
        // Only the per-supervisor cache is emptied; the current and default lists keep their
        // contents.
        mDataMonitorMap.clear();
    }

    public void downLoadSlotListFormNetwork(final CallBackListener callBack,
                                            final String supervisorId)
    {
        if(mRequestManager != null)
        {
            NetCallBack callBackHelper = new NetCallBack ()
            {
                @Override
                public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag)
                {
                    //请求失败时通知调用方
                    if(business != mService || code < 0)
                    {
                        // The caller may pass no listener, so each notification is guarded.
                        if(callBack != null)
                        {
                            callBack.callbackMethod(null);
                        }
                    }
                }

                // A transport error is reported the same way as a failed completion, with a null
                // argument.
                @Override
                public void onErrorResponse(String operationType, String response, String errorTag,
                                            Throwable throwable)
                {
                    if(callBack != null)
                    {
                        callBack.callbackMethod(null);
                    }
                }
            };
            // This object is passed as the InitService, so the request layer obtains mService
            // through initService, the same instance checked in networkFinished.
            mRequestManager.sendGetMonitorListRequest(callBackHelper, this, null, supervisorId);
        }
    }

    public void addMonitorNewSlot(final CallBackListener callBack,
                                  final String supervisorId,
                                  final DataMonitoringDataManager.DataSearchReaultBean paramBean)
    {
    }

    public void deleteMonitorSlot(final CallBackListener callBack,
                               final String supervisorId ,
                               final List<String> slotIdIDs,
                               final String relatedVersion)
    {
    }

    public void locationMoveMonitorSlot(final CallBackListener callBack,
                                    final String supervisorId ,
                                    final String slotId,
                                    final String leftOtherSlotId,
                                    final String newRelatedDate)
    {
        if(mRequestManager != null)
        {
        }
    }

    /**
     * Recreates the service only when it is null and otherwise returns the same instance each
     * time, which keeps the identity comparison in networkFinished meaningful.
     */
    @Override
    public BaseBusinessProcess initService()
    {
        if(mService == null)
        {
            mService = new DataMonitorSlotService();
        }
        return mService;
    }

    private List<DataMonitoringDataManager.DataSearchReaultBean>
    getMonitorBeansBySupervisortId(final String supervisorId)
    {
        List<DataMonitoringDataManager.DataSearchReaultBean> resultData;
        //supervisorId为空时返回空列表
        if(GlobalUtil.checkStringEmpty(supervisorId))
        {
            resultData = new ArrayList<>();
        }
        else//若能从缓存映射得到，直接返回，否则返回空列表
        {
            // A missing key gives a new list that is not put into the map, so changes to it
            // persist only once written back through setGroupMonitorListMapCash.
            resultData = mDataMonitorMap.get(supervisorId);
            if(resultData == null)
            {
                resultData = new ArrayList<>();
            }
        }
        return resultData;
    }

    /**
     * 缓存插槽组ID与插槽信息的映射关系
     */
    private void setGroupMonitorListMapCash(final String supervisorId,
                                        final List<DataMonitoringDataManager.DataSearchReaultBean> list)
    {
        // Null or empty lists are ignored, so this method never stores an empty entry.
        if(GlobalUtil.checkListEmpty(list))
        {
            return;
        }

        // An empty argument falls back to the first bean's own supervisorId; for example "" with a
        // first bean whose supervisorId is "S1" stores under "S1", and if that field is null
        // nothing is stored.
        String  key = GlobalUtil.checkStringEmpty(supervisorId) ? list.get(0).supervisorId : supervisorId;
        if(key != null)
        {
            this.mDataMonitorMap.put(key, list);
        }
    }

    /**
     * Returns true when the cached list differs from the given one in length or in indicID at any
     * position, with a null or empty list compared as empty; cache [A,B] against [A,C] gives true,
     * against [A,B] false.
     */
    private  boolean resetGroupCashDatas(final String supervisorId,
                                         final List<DataMonitoringDataManager.DataSearchReaultBean> list)
    {
        boolean needChange = false;
        List<DataMonitoringDataManager.DataSearchReaultBean> realList;

        if(GlobalUtil.checkListEmpty(list))
        {
            realList = new ArrayList<>();
        }
        else
        {
            realList =list;
        }

        List<DataMonitoringDataManager.DataSearchReaultBean> cashList = getMonitorBeansBySupervisortId(supervisorId);
        if(cashList.size() != realList.size())
        {
            needChange = true;
        }
        else
        {
            for(int i = 0; i < realList.size() ; i++)
            {
                String ID = realList.get(i).indicID;
                if(!ID.equals(cashList.get(i).indicID))
                {
                    needChange = true;
                }
            }
        }
        return  needChange;
    }

    /**
     * Prepends the bean to its supervisor's list, using the bean's own supervisorId when the
     * argument is empty, then stores the list so that a freshly created list enters the map.
     */
    private void addDataMonitorBean(final String  supervisorId,
                                    DataMonitoringDataManager.DataSearchReaultBean paramBean)
    {
        String realSupervisorId = GlobalUtil.checkStringEmpty(supervisorId) ? paramBean.supervisorId : supervisorId;
        if(realSupervisorId != null)
        {
            List<DataMonitoringDataManager.DataSearchReaultBean> list;
            list = getMonitorBeansBySupervisortId(realSupervisorId);
            list.add(0, paramBean);
            setGroupMonitorListMapCash(realSupervisorId, list);
        }
    }

    private void deleteCashMonitor(final String supervisorId, final List<String> slotIdIDs)
    {
        List<DataMonitoringDataManager.DataSearchReaultBean> list;
        list = getMonitorBeansBySupervisortId(supervisorId);
        // For each id only the first bean with a matching slotId is removed; the break is needed
        // because continuing the for-each over a list just modified would throw
        // ConcurrentModificationException.
        for(String slotIDId: slotIdIDs)
        {
            for(DataMonitoringDataManager.DataSearchReaultBean paramBean: list)
            {
                if(paramBean.slotId.equals(slotIDId))
                {
                    list.remove(paramBean);
                    break;
                }
            }
        }
        // When the list came from the map it is already updated in place; writing back matters for
        // a list created by the lookup.
        setGroupMonitorListMapCash(supervisorId, list);
    }

    /**
     * Finds both positions in one pass over the unmodified list, then removes the bean at
     * fromPosition and reinserts it at toPosition + 1.
     */
    private void moveCashMonitor(final String supervisorId ,
                                   final String slotId,
                                   final String leftOtherSlotId)
    {
        List<DataMonitoringDataManager.DataSearchReaultBean> list;
        list = getMonitorBeansBySupervisortId(supervisorId);
        int fromPosition = 0;
        int toPosition = 0;
        for(int x = 0; x < list.size(); x++)
        {
            DataMonitoringDataManager.DataSearchReaultBean paramBean = list.get(x);
            if(paramBean.slotId.equals(slotId))
            {
                fromPosition = x;
            }
            if(!GlobalUtil.checkStringEmpty(leftOtherSlotId))
            {
                if(paramBean.slotId.equals(leftOtherSlotId))
                {
                    toPosition = x;
                }
            }
            else
            {
                // An empty leftOtherSlotId makes the target -1, so the bean is reinserted at index
                // 0.
                toPosition = -1;
            }
        }
        // Example: in [A,B,C,D], moving D with left neighbour A gives from 3 and to 0; removing D
        // leaves [A,B,C] and inserting at 1 gives [A,D,B,C].
        DataMonitoringDataManager.DataSearchReaultBean moveBean = list.get(fromPosition);
        list.remove(fromPosition);
        list.add((toPosition + 1), moveBean);
    }
}
