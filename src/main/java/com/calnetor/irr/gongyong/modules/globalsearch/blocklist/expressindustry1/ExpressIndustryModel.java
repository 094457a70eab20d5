package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.expressindustry1;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapExpressInfoProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

/**
 * Holds the current express-info proto and the latest detail list. Requests are bound to this
 * model's lifecycle provider.
 */
public class ExpressIndustryModel extends BaseModel implements IBoxModelInterfaces.IBoxTitleModel, Icontract.IndustryModel {

    private final GlobalSearchRequestManager mRequestManager = new GlobalSearchRequestManager();

    private KMapExpressInfoProto.KMapExpressIndicDataInfo mExpressIndicDataInfo;

    KMapExpressInfoProto.KMapExpressIndicDataInfo getExpressIndicDataInfo() {
        return mExpressIndicDataInfo;
    }

    void setExpressIndicDataInfo(KMapExpressInfoProto.KMapExpressIndicDataInfo expressIndicDataInfo) {
        mExpressIndicDataInfo = expressIndicDataInfo;
    }

    private DataDetailManager mDataDetailManager;
    private DataDetailNewProto.DataDetailNewList mDataDetailNewList;

    DataDetailNewProto.DataDetailNewList getDataDetailNewList() {
        return mDataDetailNewList;
    }

    ExpressIndustryModel(Context context) {
        super(context);
    }


    /**
     * The default pair is used only when both type and market are empty. If just one is empty, the
     * result is e.g. "X；".
     */
    String getChooseString() {
        if (mExpressIndicDataInfo != null) {
            return (GlobalUtil.checkStringEmpty(mExpressIndicDataInfo.getIndicType())
                    && GlobalUtil.checkStringEmpty(mExpressIndicDataInfo.getMarket()))
                    ? (ConstantUtils.EExpressIndicType.BusinessIncome.getContent()
                    + "；" + ConstantUtils.EExpressMarketType.BusinessLocal.getContent())
                    : mExpressIndicDataInfo.getIndicType() + "；" + mExpressIndicDataInfo.getMarket();
        } else {
            return Utils.getContext().getString(R.string.no_data);
        }
    }

    /**
     * Call only after setExpressIndicDataInfo; the info is dereferenced without a null check.
     */
    String getTitleString() {
        return getExpressIndicDataInfo().getEntityName();
    }

    public String getFrequency() {
        // Never returns null; a missing info or frequency yields "".
        return mExpressIndicDataInfo != null && mExpressIndicDataInfo.getIndicFreq() != null ? mExpressIndicDataInfo.getIndicFreq() : "";
    }

    @Override
    public boolean getMoreEnable() {
        return false;
    }

    @Override
    public void requestExpressInfo(NetCallBack callBack, String type, String market, String statType) {
        // Nulls become "" so the request always receives strings.
        type = (type == null) ? "" : type;
        market = (market == null) ? "" : market;
        statType = (statType == null) ? "" : statType;
        mRequestManager.getExpressInfo(callBack, this, type, market, statType, getLifecycleProvider());
    }

    @Override
    public void requestDataDetail(NetCallBack callBack, String indicator,
                                  String market, String frequency, boolean indicFreqFlag, String companyId, ConstantUtils.EMonthType monthType) {

        getDataDetailManager().dataDetailRequest(callBack, indicator, market, frequency, indicFreqFlag, companyId, this, getLifecycleProvider(), monthType);
    }

    /**
     * Created on first use and reused for every later detail request.
     */
    private DataDetailManager getDataDetailManager() {
        if (mDataDetailManager == null) {
            mDataDetailManager = new DataDetailManager();
        }
        return mDataDetailManager;
    }

    /** The box is titled with its cell title. */
    @Override
    public String getTitle() {
        return getCellTitle();
    }
}
