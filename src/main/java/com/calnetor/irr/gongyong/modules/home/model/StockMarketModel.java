/*
 * Pairs each real-time quote snapshot with the StocksBean that StocksBeanManager returns for its
 * ticker, and wraps both in a clickable StockMarketBean. The snapshot list is the only data
 * source, and clearCacheData empties it.
 */
package com.calnetor.irr.gongyong.modules.home.model;

import android.content.Context;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.home.base.model.BaseModel;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.manager.StocksBeanManager;
import com.calnetor.irr.gongyong.modules.home.model.bean.StockMarketBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情
 *
 */
public class StockMarketModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<StockMarketBean> {
	private TickRTSnapshotProto.TickRTSnapshotList mTickRTSnapshotList;

	public StockMarketModel(Context mContext) {
		super(mContext);
	}

	@Override
	public List<StockMarketBean> getInfoList() {
		List<StockMarketBean> list = new ArrayList<>();
		StockMarketBean findBean;
		if (mTickRTSnapshotList != null) {
			// Iterates the snapshot list in order, so beans keep the order the snapshots arrived
			// in.
			List<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> mList = mTickRTSnapshotList.getTickRTSnapshotList();
			for (int i = 0; i < mList.size(); i++) {
				TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot = mList.get(i);
				// Looked up per ticker on each call. The bean holds whatever the manager returns,
				// which may differ between calls if the manager's data changes.
				StocksBean stocksBean = StocksBeanManager.INSTANCE.getStockBean(tickRTSnapshot.getTicker());
				findBean = new StockMarketBean();
				findBean.stockBean = stocksBean;
				findBean.tickRTSnapshot = tickRTSnapshot;
				findBean.setClickEnable(true);
				list.add(findBean);
			}
		}
		return list;
	}

	@Override
	public String getTitle() {
		return BaseApp.getInstance().getString(R.string.hangqing);
	}

	@Override
	public boolean getMoreEnable() {
		return true;
	}

	/**
	 * After this, getInfoList returns an empty list until a new snapshot list is stored.
	 */
	public void clearCacheData() {
		mTickRTSnapshotList = null;
	}
}
