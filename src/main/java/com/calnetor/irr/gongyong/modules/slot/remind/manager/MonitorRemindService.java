/*
 * Holds two DataDetailNewProto messages, one for recently updated indicators in a slot and one for
 * indicator change reminders. It exposes them through getters. Nothing in this class assigns them,
 * so each getter returns null until the field is set.
 */
package com.calnetor.irr.gongyong.modules.slot.remind.manager;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class MonitorRemindService extends BaseBusinessProcess {

    private DataDetailNewProto.RecentUpdateIndicatorInSlotInfo mUpdateIndicatorInSlotInfo;
    private DataDetailNewProto.IndicatorChangedRemindInfo mIndicatorChangedRemindInfo;

    public DataDetailNewProto.RecentUpdateIndicatorInSlotInfo getUpdateIndicatorInSlotInfo() {
        return mUpdateIndicatorInSlotInfo;
    }

    public DataDetailNewProto.IndicatorChangedRemindInfo getIndicatorChangedRemindInfo() {
        return mIndicatorChangedRemindInfo;
    }
}
