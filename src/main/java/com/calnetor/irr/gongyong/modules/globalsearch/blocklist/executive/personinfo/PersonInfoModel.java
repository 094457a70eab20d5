package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.personinfo;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

/**
 * Model of the executive box: asks for the executives of a company and keeps the reply; the box
 * shows the first executive.
 */
public class PersonInfoModel extends BaseModel implements IBoxModelInterfaces.IBoxTitleModel {

    private final GlobalSearchRequestManager mRequestManager = new GlobalSearchRequestManager();

    /** Filled by put() when the reply arrives. */
    private KMapExecutiveInfoProto.KMapExecutiveInfo mExecutiveInfo;

    public PersonInfoModel(Context context) {
        super(context);
    }

    void sendProductInfoRequest(NetCallBack callBack, String ticker, String name, int pageNow, int pageSize) {
        mRequestManager.getExecutiveListInfo(callBack, this, ticker, name, pageNow, pageSize, getLifecycleProvider());
    }

    /** The first executive of the reply, or null before a reply or when it holds none. */
    KMapExecutiveInfoProto.KMapExecutiveBasicItem getBasicItem() {
        return mExecutiveInfo != null && mExecutiveInfo.getBasicItemsCount() > 0 ? mExecutiveInfo.getBasicItems(0) : null;
    }

    @Override
    public boolean getMoreEnable() {
        return false;
    }

    @Override
    public String getTitle() {
        return getCellTitle();
    }
}
