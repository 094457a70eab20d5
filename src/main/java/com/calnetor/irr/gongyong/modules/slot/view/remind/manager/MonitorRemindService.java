/*
 * Holds two protobuf results, an indicator-changed remind info and a recent-update-in-slot info,
 * and exposes each through a getter on top of BaseBusinessProcess.
 */
package com.calnetor.irr.gongyong.modules.slot.view.remind.manager;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class MonitorRemindService extends BaseBusinessProcess {
    private DataDetailNewProto.IndicatorChangedRemindInfo mIndicatorChangedRemindInfo;
    private DataDetailNewProto.RecentUpdateIndicatorInSlotInfo mUpdateIndicatorInSlotInfo;

    public DataDetailNewProto.RecentUpdateIndicatorInSlotInfo getUpdateIndicatorInSlotInfo() {
        return mUpdateIndicatorInSlotInfo;
    }

    public DataDetailNewProto.IndicatorChangedRemindInfo getIndicatorChangedRemindInfo() {
        return mIndicatorChangedRemindInfo;
    }

}
