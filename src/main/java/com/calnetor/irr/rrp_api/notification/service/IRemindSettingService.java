/*
 * Reads and writes the user's reminder subscriptions. Reads emit lists of UserCollectionNetBean
 * through Observables, optionally filtered by RemindTypeEnum values. A single item is set with no
 * result, while a batch answers a Boolean.
 */
package com.calnetor.irr.rrp_api.notification.service;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.irr.rrp_api.notification.RemindTypeEnum;
import com.calnetor.irr.rrp_api.notification.bean.ColumnPushCountNetBean;
import com.calnetor.irr.rrp_api.notification.bean.RemindSetting;
import com.calnetor.irr.rrp_api.notification.bean.UserCollectionNetBean;

import io.reactivex.Observable;
import java.util.List;

public interface IRemindSettingService extends IProvider {
    /**
     * Overrides IProvider's init with an empty default, so an implementation does nothing at init
     * unless it overrides this.
     */
    @Override
    default void init(Context context) {
    }
    /**
     * 获取 RRP 订阅内容
     */
    Observable<List<UserCollectionNetBean>> getRemindSettings(RemindTypeEnum... filterTypes);

    /**
     * 获取精华版订阅内容
     */
    Observable<List<UserCollectionNetBean>> getEssenceSettings();

    /**
     * 是否已经订阅过精华版
     */
    Observable<Boolean> hasSubscribedWithEssence();

    /**
     * 设置 RRP 单条订阅内容
     */
    void setRemindItem(int id, boolean isPush, String type);

    /**
     * 批量设置 RRP 订阅内容
     */
    Observable<Boolean> setRemindItems(List<RemindSetting> settings);

    /**
     * 获取用户可订阅的栏目更新描述
     */
    Observable<ColumnPushCountNetBean> getUserColumnUpdateCount();

    DialogFragment getEssenceDialog();

    Observable<Boolean> needDisplayEssenceDialog();

    void storeCancelRecord();
}
