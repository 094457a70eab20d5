/*
 * Turns the protobuf stock-group list held in mStockGroupList into a list of StockGroupBean, with
 * every field stored as a string. The numeric group id becomes its decimal text, and the isSuper
 * flag becomes "true" or "false". When no list is held, getStockGroupList returns null instead of
 * an empty list, so callers must check for null.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model;

import com.calnetor.bdb.rrp.common.pb.bean.StockGroupListProto;
import com.calnetor.bdb.rrp.common.pb.bean.StockGroupProto;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;

import java.util.ArrayList;
import java.util.List;

public class StockGroupListService extends BaseBusinessProcess {
	
	private StockGroupListProto.StockGroupList mStockGroupList;
	private BaseBean mBaseBean;
	
	public List<StockGroupBean> getStockGroupList(){
		List<StockGroupBean> result = null;
		if(mStockGroupList != null){
			List<StockGroupProto.StockGroup> list = mStockGroupList.getStockGroupList();
			result = new ArrayList<>();
			for(StockGroupProto.StockGroup group : list){
				StockGroupBean bean = new StockGroupBean();
				bean.groupId = String.valueOf(group.getGroupId());
				bean.groupName = group.getGroupName();
                bean.isSuper = group.getIsSuper() ? "true" : "false";
				result.add(bean);
			}
		}
		return result;
	}

	public BaseBean getBaseBean() {
		return mBaseBean;
	}

	public void sendCreateStockPoolGroup() {

    }
}
