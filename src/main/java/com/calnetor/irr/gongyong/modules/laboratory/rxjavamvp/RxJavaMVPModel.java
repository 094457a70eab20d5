/*
 * Model side of the lab MVP screen. Each method calls the matching RxJavaMVPService endpoint
 * through the inherited request manager and passes the MOBILE base URL as the sub-server path
 * segment. The two JSON responses are wrapped with observeJson, and the protobuf news list is
 * wrapped with observePb.
 */
package com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp.bean.Yny1Bean;
import com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp.bean.Yny2Bean;

import io.reactivex.Observable;

public class RxJavaMVPModel extends BaseNetModel<RxJavaMVPService> implements IContract.IModel {
    /**
     * mRequestManager, used below, is inherited from BaseNetModel, which receives the service
     * class here.
     */
    public RxJavaMVPModel(Class<RxJavaMVPService> serviceClass) {
        super(serviceClass);
    }

    @Override
    public Observable<Yny1Bean> getIndicData(String indicID) {
        return observeJson(mRequestManager.getService().getIndicData(Config.ConfigUrlType.MOBILE.getUrl(),indicID));
    }

    @Override
    public Observable<Yny2Bean> getHistoryData(String ticker, String category, String years) {
        return  observeJson(mRequestManager.getService().getHistoryData(Config.ConfigUrlType.MOBILE.getUrl(),ticker,category,years));
    }

    @Override
    public Observable<ResultProto.Result> getNewsInduList(String level) {
        return observePb(mRequestManager.getService().getNewsInduList(Config.ConfigUrlType.MOBILE.getUrl(),level));

    }

}
