/*
 * Holds morning meeting results: the day's morning list, the share users list and a count bean,
 * each exposed through a getter. Nothing in this class assigns them, so each getter returns
 * whatever its field holds, null by default.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.model;

import com.calnetor.bdb.rrp.common.pb.bean.MoblieMorningListProto;
import com.calnetor.bdb.rrp.common.pb.bean.ShareUsersListProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class MorningMeetService extends BaseBusinessProcess {
	private MoblieMorningListProto.MoblieMorningList mMoblieMorningList;
	private ShareUsersListProto.ShareUsersList mShareUsersList;
	private MorningMeetBean mMeetBean;

	/**
	 * 日历报告清单
	 *
	 * @return MoblieMorningList
	 */
	public MoblieMorningListProto.MoblieMorningList getMoblieMorningList() {
		return mMoblieMorningList;
	}

	public MorningMeetBean getMeetBean(){
		return mMeetBean;
	}

	public ShareUsersListProto.ShareUsersList getShareUsersList() {
		return mShareUsersList;
	}

}
