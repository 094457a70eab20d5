/*
 * Keeps an in-memory list of URL prefixes fetched from the gateway and answers whether a given URL
 * starts with one of them. init sends the request through RetrofitClient and, on a non-negative
 * response code, replaces the list with the url of each returned bean. isBrowerOpenWhiteUrl only
 * reads that list, so it returns false until an accepted response has arrived.
 */
package com.calnetor.irr.gongyong.comm.router.whiteurl;

import com.calnetor.irr.gongyong.comm.model.network.client.RetrofitClient;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.bean.BaseRrpBean;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public enum DegradeWhiteUrlManager {
    /**
     * 实例
     */
    INSTANCE;

    /**
     * Written only by init's response handler, which clears and refills it as a whole on each
     * accepted response.
     */
    private final List<String> mBrowserOpenWhiteList = new ArrayList<>();

    public void init() {
        RetrofitClient.GATE_WAY_INSTANCE
                .getRetrofit().create(IService.class)
                .getWhiteUrl(CommonConfig.INSTANCE.getAdventureSubUrl())
                .subscribe(new DisposableObserver<BaseRrpBean<List<WhiteUrlBean>>>() {
            @Override
            public void onNext(BaseRrpBean<List<WhiteUrlBean>> whiteUrlBeanResponseEntity) {
                // A negative code leaves the previous list untouched; otherwise the list is
                // cleared even when data is null, which leaves it empty.
                if (whiteUrlBeanResponseEntity.getCode() >= 0) {
                    mBrowserOpenWhiteList.clear();
                    List<WhiteUrlBean> whiteUrlBeanList = whiteUrlBeanResponseEntity.getData();
                    if (whiteUrlBeanList != null) {
                        for (WhiteUrlBean whiteUrlBean : whiteUrlBeanList) {
                            mBrowserOpenWhiteList.add(whiteUrlBean.getUrl());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {}

            @Override
            public void onComplete() {}
        });
    }

    public boolean isBrowerOpenWhiteUrl(String url) {
        if (mBrowserOpenWhiteList.isEmpty()) {
            return false;
        }

        for (String whiteUrl : mBrowserOpenWhiteList) {
            // Plain prefix match: an entry "abc/" matches "abc/def" but not "ab"; url must be
            // non-null once the list has entries.
            if (url.startsWith(whiteUrl)) {
                return true;
            }
        }
        return false;
    }
}
