package com.calnetor.irr.gongyong.modules.remind.model;

import com.calnetor.bdb.rrp.common.pb.bean.RemindInfosProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;

/**
 * Holds the parsed replies of the reminder requests and hands itself back as the InitService
 * target. The switches are null until their reply has arrived.
 */
public class RemindInfoService extends BaseBusinessProcess implements NetCallBack.InitService {

    private RemindInfosProto.CalendarEventRemindSwitchConfigs mCalendarRemindConfigs;

    public RemindInfosProto.CalendarEventRemindSwitchConfigs getCalendarRemindConfigs() {
        return mCalendarRemindConfigs;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}
