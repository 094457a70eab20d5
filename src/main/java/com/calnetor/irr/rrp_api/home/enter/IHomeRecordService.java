package com.calnetor.irr.rrp_api.home.enter;

import android.util.Pair;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import io.reactivex.Observable;

/**
 * Home entries: which the user used lately, their order, the activity entry and the gift entries.
 */
public interface IHomeRecordService extends IProvider {
    void insertNewRecord(HomeRecordEnum hre);

    /**
     * The activity entry with its position in the config, or null when there is none.
     */
    Pair<Integer, HomeEnterBean> getHomeActivityEnter();

    Observable<List<HomeRecordEnum>> getLatestUsed(int count);

    void recordEnterChange(List<HomePosChangeBean> homePosDatas);

    Observable<List<HomeEnterBean>> getHomeEnterList();

    Observable<List<GiftEnterBean>> fetchGiftEnterConfig();

    void clearCache();
}
