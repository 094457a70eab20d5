package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.executiveblock;

import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.newbean.StringTagClickBeans;

import java.util.List;

/**
 * The executives found for a name: what their lists ask of the model.
 */
public class ExecutivePresenter {

    public interface IModel {
        void sendProductInfoRequest(NetCallBack callBack, String ticker, String name, int pageNow, int pageSize);

        /** One row per executive of the latest reply. */
        List<StringTagClickBeans> getInfoList();

        int getTotalCount();

        /** The executive of a row, serialized for the detail screen. */
        byte[] getProductItemBytes(int index);
    }
}
