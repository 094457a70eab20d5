/*
 * Contract that ties the lab MVP screen together. The presenter exposes request, and the view
 * offers callbacks for charts, toasts, and loading or empty states. The model returns Observables
 * for indicator data, history data and a protobuf news list, which the presenter subscribes to.
 */
package com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.comm.mvp.IBaseContract;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp.bean.Yny1Bean;
import com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp.bean.Yny2Bean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 契约类
 * Model概念不能和数据库Model相混淆
 */

public interface IContract   extends IBaseContract {

    // 对应逻辑处理
    interface IPresenter extends IBasePresenter{
        void request();
    }

    //view层，继承基础实现接口
    interface IView extends IBaseView {
        void show();
        void showChart(DataChartUtils.DataChartBean dataChartBean);
        void showChart1(List<Yny2Bean.PEBandInfoBean.DataListBean>  dataListBeans);
        void showErrorToast();
        void showEmptyView();
        void showLoadingView();
        void hideLoadingView();
    }

    //Model层，继承基础实现接口
    interface IModel extends IBaseModel {
        Observable<Yny1Bean> getIndicData(String indicID);
        /**
         * All three arguments are plain strings. RxJavaMVPModel passes ticker as a path segment
         * and category and years as query parameters.
         */
        Observable<Yny2Bean> getHistoryData(String ticker, String category, String years);
        Observable<ResultProto.Result> getNewsInduList(String level);
    }

}
