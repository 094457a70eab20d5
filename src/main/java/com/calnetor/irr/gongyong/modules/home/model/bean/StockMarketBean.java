/*
 * Groups one stock's refresh-time record, its real-time snapshot protobuf and its StocksBean for a
 * clickable home cell. All three are public fields without accessors and start out null.
 */
package com.calnetor.irr.gongyong.modules.home.model.bean;

import com.calnetor.bdb.rrp.common.pb.bean.TickInfoFreshTimeListProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;

public class StockMarketBean extends IBoxModelInterfaces.BaseClickCellBean {

    public TickInfoFreshTimeListProto.TickInfoFreshTimeList.TickInfoFreshTime tickInfoFreshTime;
    public TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot;
    public StocksBean stockBean;
}
