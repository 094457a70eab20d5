/*
 * Holds the protobuf lists that the server sends back for user-data sync, one field per kind of
 * data, and exposes each one through a getter. UserDataSyncDataBase.saveData receives an instance
 * of this class, so each module can read its own list from it. Only the ticker and
 * user-sync-version getters add logic; every other getter returns its field as it is, which may be
 * null.
 */
package com.calnetor.irr.gongyong.comm.model.synchronize;

import com.calnetor.bdb.rrp.common.pb.bean.ChannelListProto;
import com.calnetor.bdb.rrp.common.pb.bean.EventListProto;
import com.calnetor.bdb.rrp.common.pb.bean.FavoriteListProto;
import com.calnetor.bdb.rrp.common.pb.bean.GroupStockListProto;
import com.calnetor.bdb.rrp.common.pb.bean.MyDataListProto;
import com.calnetor.bdb.rrp.common.pb.bean.NoteListProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickerListProto;
import com.calnetor.bdb.rrp.common.pb.bean.UserSyncVersionListProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * 包括同步过程中
 * 获取服务器新数据时回调的解析类
 * 汇总UserDataSyncDataBase中所有modules的数据key
 *
 */
public class SyncVersionService extends BaseBusinessProcess{

    public SyncVersionService(){

    }

    @Override
    public void start() {

    }

    private UserSyncVersionListProto.UserSyncVersionList userSyncVersionList;
    private MyDataListProto.MyDataList myDataList_;
    private ChannelListProto.ChannelList channelList_;
    private TickRTSnapshotProto.TickRTSnapshotList tickRTSnapshotList_;
    private GroupStockListProto.GroupStockList groupStockList;
    private TickerListProto.TickerList tickerList;
    private FavoriteListProto.FavoriteList favoriteList_;
    private EventListProto.EventList eventList_;
    private NoteListProto.NoteList noteList_;

    /**
     * Returns a new empty list whenever no ticker list is held, so callers can iterate without a
     * null check. The price is a new list on each such call.
     */
    public List<String> getTickerList() {
        return tickerList != null ? tickerList.getTickerList() : new ArrayList<String>();
    }

    /**
     * Returns only the first version entry. The result is null when no list is held or the list is
     * empty, so with three entries the caller sees just entry 0.
     */
    public UserSyncVersionListProto.UserSyncVersionList.UserSyncVersion getUserSyncVersion() {
        return userSyncVersionList != null
                && userSyncVersionList.getUserSyncVersionList().size() > 0
                ? userSyncVersionList.getUserSyncVersionList().get(0) : null;
    }

    /**
     * Unlike getTickerList, this getter and the ones below return null when nothing is held.
     */
    public MyDataListProto.MyDataList getMyDataList() {
        return myDataList_;
    }

    public ChannelListProto.ChannelList getChannelList() {
        return channelList_;
    }

    public TickRTSnapshotProto.TickRTSnapshotList getTickRTSnapshotList() {
        return tickRTSnapshotList_;
    }

    public GroupStockListProto.GroupStockList getGroupStockList() {
        return groupStockList;
    }

    public FavoriteListProto.FavoriteList getFavoriteList() {
        return favoriteList_;
    }

    public EventListProto.EventList getEventList() {
        return eventList_;
    }

    public NoteListProto.NoteList getNoteList() {
        return noteList_;
    }
}
