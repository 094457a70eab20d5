/*
 * Sends the trade event request with itself as the receiver of the reply. It then flattens the
 * events of every executive in the stored reply into one list of five-cell rows. The count comes
 * from that same flattened list, so it counts events, not executives.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.partevent;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the executive's trade events: asks for a page of them and turns the reply's events into
 * rows.
 */
class PartEventModel extends BaseModel implements IContact.IModel {

    private final GlobalSearchRequestManager mRequestManager = new GlobalSearchRequestManager();

    /** Filled by put() when the reply arrives. */
    private KMapExecutiveInfoProto.KMapExecutiveInfo mExecutiveInfo;

    PartEventModel(Context context) {
        super(context);
    }

    @Override
    public void sendProductInfoRequest(NetCallBack callBack, String ticker, String name, int pageNow, int pageSize) {
        mRequestManager.getExecutiveEventInfo(callBack, this, ticker, name, pageNow, pageSize, getLifecycleProvider());
    }

    @Override
    public List<BaseTitleListViewHoldBean.Info[]> getPartSellDetailList() {
        List<BaseTitleListViewHoldBean.Info[]> rows = new ArrayList<>();
        // Empty, not null, before any reply.
        if (mExecutiveInfo == null) {
            return rows;
        }
        for (KMapExecutiveInfoProto.KMapExecutiveBasicItem basicItem : mExecutiveInfo.getBasicItemsList()) {
            // Events of all executives are appended in reply order. For example, executives with 2
            // and 3 events give 5 rows, with the first executive's two events first.
            for (KMapExecutiveInfoProto.KMapExecutiveEventItem event : basicItem.getEventListList()) {
                rows.add(new BaseTitleListViewHoldBean.Info[]{
                        new BaseTitleListViewHoldBean.Info(event.getChangeType()),
                        new BaseTitleListViewHoldBean.Info(event.getShareName()),
                        new BaseTitleListViewHoldBean.Info(event.getTalk()),
                        new BaseTitleListViewHoldBean.Info(event.getTitle()),
                        new BaseTitleListViewHoldBean.Info(event.getAnnouncementId())});
            }
        }
        return rows;
    }

    /** The reply carries no total, so the events it holds are all there are. */
    @Override
    public int getTotalCount() {
        // The rows are rebuilt in full just to be counted, so for the same reply the count always
        // matches what getPartSellDetailList returns.
        return getPartSellDetailList().size();
    }
}
