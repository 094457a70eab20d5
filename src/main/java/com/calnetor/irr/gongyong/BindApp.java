/*
 * Holds the push device token and sends bind and unbind requests for it through AppRequestManager,
 * subscribed on an IO scheduler via RxJavaUtils.observableIo. setDeviceToken must be called first;
 * with no token, both methods do nothing. Results are only logged. bindApp logs the response code,
 * message and info and drops errors silently. unbindApp logs only errors.
 */
package com.calnetor.irr.gongyong;

import android.text.TextUtils;

import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.comm.model.network.AppRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.BaseResponseBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

public enum BindApp {
    INSTANCE;

    /**
     * Null until setDeviceToken is called, and kept in memory only.
     */
    private String deviceToken;
    private AppRequestManager appRequest = new AppRequestManager();

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void bindApp() {
        // Emptiness is checked here with GlobalUtil.checkStringEmpty, while unbindApp uses
        // TextUtils.isEmpty.
        if (!GlobalUtil.checkStringEmpty(deviceToken) && appRequest != null) {
            appRequest.sendBindRequest(deviceToken)
                    .compose(RxJavaUtils.observableIo())
                    .subscribe(new DisposableObserver<BaseResponseBean>() {
                        @Override
                        public void onNext(BaseResponseBean baseResponseBean) {
                            DYLog.i("BindApp：", baseResponseBean.getCode() + " " + baseResponseBean.getMessage() + baseResponseBean.getInfo());
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    public void unbindApp() {
        if (!TextUtils.isEmpty(deviceToken) && appRequest != null) {
            // The unbind request takes no token argument; the token check only decides whether it
            // is sent.
            appRequest.sendUnbindRequest()
                    .compose(RxJavaUtils.observableIo())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object result) {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // String.valueOf turns a null message into the text "null".
                            DYLog.i("UnbindApp：", String.valueOf(e.getMessage()));
                        }
                    });
        }
    }
}
