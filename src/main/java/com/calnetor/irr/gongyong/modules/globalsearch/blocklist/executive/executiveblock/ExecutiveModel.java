/*
 * Sends the executive list request through GlobalSearchRequestManager, passing itself as the model
 * that receives the reply, then answers the list screen from the stored reply. Rows, count and
 * serialized items all index the same basic item list, so row i and getProductItemBytes(i) refer
 * to the same executive.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.executiveblock;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.newbean.StringTagClickBeans;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for the executives of a name and turns each into a row of name, company, gender, birth
 * year and education.
 */
public class ExecutiveModel extends BaseModel implements ExecutivePresenter.IModel {

    private final GlobalSearchRequestManager mRequestManager = new GlobalSearchRequestManager();

    /** Filled by put() when the reply arrives. */
    private KMapExecutiveInfoProto.KMapExecutiveInfo mExecutiveInfo;

    public ExecutiveModel(Context context) {
        super(context);
    }

    @Override
    public void sendProductInfoRequest(NetCallBack callBack, String ticker, String name, int pageNow, int pageSize) {
        mRequestManager.getExecutiveListInfo(callBack, this, ticker, name, pageNow, pageSize, getLifecycleProvider());
    }

    @Override
    public List<StringTagClickBeans> getInfoList() {
        // A fresh list is built on each call. Before any reply it stays empty rather than null.
        List<StringTagClickBeans> rows = new ArrayList<>();
        if (mExecutiveInfo == null) {
            return rows;
        }
        for (KMapExecutiveInfoProto.KMapExecutiveBasicItem item : mExecutiveInfo.getBasicItemsList()) {
            KMapExecutiveInfoProto.ManagerInfo manager = item.getManagerInfo();
            // Column order is name, company (the stock name), gender, birth year and education,
            // which matches the list's title columns after the name.
            StringTagClickBeans row = new StringTagClickBeans(Arrays.asList(manager.getManagerName(), item.getStockName(),
                    manager.getGender(), manager.getBirthYear(), manager.getEducation()));
            // Every row is marked tappable so that it can open the executive's detail.
            row.setClickEnable(true);
            rows.add(row);
        }
        return rows;
    }

    /** The reply carries no total, so the executives it holds are all there are. */
    @Override
    public int getTotalCount() {
        return mExecutiveInfo == null ? 0 : mExecutiveInfo.getBasicItemsCount();
    }

    @Override
    public byte[] getProductItemBytes(int index) {
        // Call this only after a reply has arrived and with an index below getTotalCount(). The
        // whole item is serialized as protobuf bytes.
        return mExecutiveInfo.getBasicItems(index).toByteArray();
    }
}
