package com.calnetor.whoseyourdaddy_api.crash;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import io.reactivex.Observable;

/**
 * The crash log as other modules reach it through ARouter.
 */
public interface ICrashService extends IProvider {

    void openCrashListActivity();

    Observable<List<CrashInfoBean>> getCrashList();
}
