package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical.mainpriceland;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

/**
 * Model of the herb price chart: asks for an indicator's values and keeps the reply for the
 * presenter, which hears of it as the request's callback.
 */
class MainPriceModel extends BaseBusinessProcess implements NetCallBack.InitService {

    private final NetCallBack mCallBack;
    private final DataDetailManager mDataDetailManager = new DataDetailManager();

    /** Filled by put() when the reply arrives. */
    private DataDetailNewProto.DataDetailNewList mDetailNewList;

    MainPriceModel(NetCallBack callBack) {
        mCallBack = callBack;
    }

    void requestDataDetail(String indicId, String periodDate, String frequency, boolean isAll, String beginDate,
                           ConstantUtils.EMonthType monthType) {
        mDataDetailManager.dataDetailRequest(mCallBack, indicId, periodDate, frequency, isAll, beginDate, this, null, monthType);
    }

    DataDetailNewProto.DataDetailNewList getDetailNewList() {
        return mDetailNewList;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}
