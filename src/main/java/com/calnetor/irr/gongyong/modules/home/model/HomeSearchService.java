/*
 * Holds a quote snapshot list and a keyword list, and exposes each through a getter that returns
 * the stored reference, which stays null until it is assigned.
 */
package com.calnetor.irr.gongyong.modules.home.model;

import com.calnetor.bdb.rrp.common.pb.bean.KeyWordListProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

/**
 * 厉害了我的主页搜索数据总和类
 */
public class HomeSearchService extends BaseBusinessProcess {
	private TickRTSnapshotProto.TickRTSnapshotList mTickRTSnapshotList;
	private KeyWordListProto.KeyWordList mKeywordList;

	public TickRTSnapshotProto.TickRTSnapshotList getTickRTSnapshotList() {
		return mTickRTSnapshotList;
	}


	public KeyWordListProto.KeyWordList getKeywordList() {
		return mKeywordList;
	}

}
