/*
 * Keeps the user's self-stock groups and the currently selected group in memory and mirrors both
 * to SharedPreferences: the list as a JSON string, the current group as its id in text. Every save
 * also posts a bus event. The constructor loads the list first and then picks the current group
 * from it, and later refreshes follow the same order. Server calls for create, delete, rename and
 * reorder go through Request. Each returns an Observable whose map step changes the cache and
 * saves it only when the response is non-null with a non-negative code. When logged out, the list
 * holds a single default group.
 */
package com.calnetor.irr.selfstock.common.service;

import android.text.TextUtils;

import com.calnetor.common_bus.BusManager;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockCurGroupChangedEvent;
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockGroupChangedEvent;
import com.calnetor.irr.selfstock.SelfStock;
import com.calnetor.irr.selfstock.common.manager.service.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 分组信息辅助类
 */
public class GroupHelper {
    /**
     * Preference key for the JSON list of groups; CUR_GROUP_SP_KEY below stores only the current
     * group's id as text.
     */
    private static final String GROUP_SP_KEY = "selfstock_rrp_group_sp_key";
    private static final String CUR_GROUP_SP_KEY = "selfstock_rrp_cur_group_sp_key";
    private final Request mRequest = new Request();
    /**
     * Set from getGroupsFromLocal, which returns the parsed stored list or a one-element default
     * list.
     */
    private List<SelfStockGroupBean> mGroupCache;
    /**
     * Picked by getCurGroupFromLocal, setCurGroup or deleteGroup from the instances in
     * mGroupCache, so changes to that bean show up in the list too.
     */
    private SelfStockGroupBean mCurStockGroup;

    GroupHelper() {
        // The list must be loaded before getCurGroupFromLocal, because the current group is looked
        // up inside it.
        mGroupCache = getGroupsFromLocal();
        getCurGroupFromLocal();
    }

    /**
     * Treats the list as changed when the sizes differ or any id differs at the same index. Cached
     * ids [1,2,3] against [1,3,2] count as a change, but a rename that keeps the same ids in the
     * same order keeps the old list. The incoming list object itself becomes the cache.
     */
    public void setGroups(List<SelfStockGroupBean> groups) {
        if (mGroupCache == null || groups == null) {
            return;
        }
        boolean isChange = false;
        if (mGroupCache.size() != groups.size()) {
            isChange = true;
        } else {
            int size = mGroupCache.size();
            for (int i = 0; i < size; i++) {
                // 只要有一个不同，认为列表已更新
                if (mGroupCache.get(i).getGroupId() != groups.get(i).getGroupId()) {
                    isChange = true;
                    break;
                }
            }
        }
        if (isChange) {
            mGroupCache = groups;
            saveGroupsToLocal();
            // 如果列表中有些分组被删除，那么当前分组也可能被删除
            // 需要重新刷新当前分组
            SelfStockGroupBean preGroup = mCurStockGroup;
            // getCurGroupFromLocal only assigns when it finds a match or when the field is null,
            // so clearing it forces a fresh lookup by stored id, falling back to the first group.
            mCurStockGroup = null;
            getCurGroupFromLocal();
            long newGroupId = mCurStockGroup.getGroupId();
            // The current id is written back only when the lookup landed on a different group,
            // such as one that replaced a deleted group.
            if (preGroup.getGroupId() != newGroupId) {
                saveCurGroupToLocal();
            }
        }
    }

    /**
     * Reloads the list from preferences, which gives the default list when logged out, then
     * resolves the current group and writes both back. This posts both change events.
     */
    public void reset() {
        mGroupCache = getGroupsFromLocal();
        mCurStockGroup = null;
        getCurGroupFromLocal();
        saveGroupsToLocal();
        saveCurGroupToLocal();
    }

    public SelfStockGroupBean getCurGroup() {
        return mCurStockGroup;
    }

    /**
     * An id that is not in the cache leaves the current group unchanged, with no save and no
     * event.
     */
    public void setCurGroup(long newGroupId) {
        if (mGroupCache.isEmpty()) {
            return;
        }
        for (SelfStockGroupBean groupBean : mGroupCache) {
            long groupId = groupBean.getGroupId();
            if (groupId == newGroupId) {
                mCurStockGroup = groupBean;
                saveCurGroupToLocal();
                break;
            }
        }
    }

    public List<SelfStockGroupBean> getGroupList() {
        // A new list, so callers can reorder or remove entries without touching the cache; the
        // group beans are shared.
        return new ArrayList<>(mGroupCache);
    }

    protected Observable<SelfStockGroupBean> createNewGroup(String groupName) {
        // Returns null instead of an Observable for an empty name or when logged out, so callers
        // must check for it.
        if (TextUtils.isEmpty(groupName) || !User.INSTANCE.isLogin()) {
            return null;
        }
        return mRequest.createGroup(groupName)
                .map(bean -> {
                    // A null response, a negative code or an empty info field becomes an onError.
                    // Info is parsed as a decimal id, so non-numeric info also reaches onError
                    // through the NumberFormatException.
                    if (bean == null || bean.getCode() < 0 || TextUtils.isEmpty(bean.getInfo())) {
                        throw new IllegalStateException("create group failed");
                    }
                    int groupId = Integer.parseInt(bean.getInfo());
                    SelfStockGroupBean newGroup = new SelfStockGroupBean();
                    newGroup.setGroupId(groupId);
                    newGroup.setGroupName(groupName);
                    // The new group goes to the end of the cache.
                    mGroupCache.add(newGroup);
                    saveGroupsToLocal();
                    return newGroup;
                });
    }

    public Observable<Boolean> deleteGroup(long groupId) {
        if (!User.INSTANCE.isLogin()) {
            return null;
        }
        // The last group is never deleted: a toast is shown and false is emitted without calling
        // the server.
        if (mGroupCache.size() <= 1) {
            ToastUtils.showLongToast(Utils.getContext(), "至少保留一个分组");
            return Observable.just(false);
        }
        List<String> groupIds = new ArrayList<>();
        groupIds.add(String.valueOf(groupId));
        return mRequest.removeGroup(groupIds)
                .map(bean -> {
                    if (bean == null || bean.getCode() < 0) {
                        return false;
                    }
                    for (SelfStockGroupBean groupBean : mGroupCache) {
                        if (groupBean.getGroupId() == groupId) {
                            // Breaking right after the remove matters, because continuing a
                            // for-each over a list that was just changed would throw
                            // ConcurrentModificationException.
                            mGroupCache.remove(groupBean);
                            saveGroupsToLocal();
                            break;
                        }
                    }
                    // When the deleted group was current, the first remaining group takes its
                    // place.
                    if (mCurStockGroup.getGroupId() == groupId
                            && mGroupCache.size() > 0) {
                        mCurStockGroup = mGroupCache.get(0);
                        saveCurGroupToLocal();
                    }
                    return true;
                });
    }

    /**
     * Unlike createNewGroup, invalid input gives an Observable emitting false rather than null.
     */
    public Observable<Boolean> resetGroup(long groupId, String newGroupName) {
        if (TextUtils.isEmpty(newGroupName) || !User.INSTANCE.isLogin()) {
            return Observable.just(false);
        }
        return mRequest.modifyGroup(groupId, newGroupName)
                .map(bean -> {
                    if (bean == null || bean.getCode() < 0) {
                        return false;
                    }
                    for (SelfStockGroupBean groupBean : mGroupCache) {
                        if (groupBean.getGroupId() == groupId) {
                            groupBean.setGroupName(newGroupName);
                            saveGroupsToLocal();
                            break;
                        }
                    }
                    return true;
                });
    }

    /**
     * Sends the ids in the order given, so the server learns the new order.
     */
    public Observable<Boolean> updateGroups(List<SelfStockGroupBean> newGroups) {
        if (CollectionUtils.isEmpty(newGroups) || !User.INSTANCE.isLogin()) {
            return Observable.just(false);
        }
        List<String> groupIds = new ArrayList<>();
        for (SelfStockGroupBean group : newGroups) {
            groupIds.add(String.valueOf(group.getGroupId()));
        }
        return mRequest.moveGroup(groupIds)
                .map(bean -> {
                    if (bean == null || bean.getCode() < 0) {
                        return false;
                    }
                    // 更新分组列表缓存
                    SelfStockGroupBean cacheSuperGroup = null;
                    // On success the cache is rebuilt: the old super group first, then the
                    // non-super groups of newGroups in their given order. For a cache [S,A,B,C]
                    // and newGroups [C,A,B] the result is [S,C,A,B]. Groups missing from newGroups
                    // drop out.
                    for (SelfStockGroupBean group : mGroupCache) {
                        if (group.isSuper()) {
                            cacheSuperGroup = group;
                            break;
                        }
                    }
                    mGroupCache.clear();
                    if (cacheSuperGroup != null) {
                        mGroupCache.add(cacheSuperGroup);
                    }
                    for (SelfStockGroupBean group : newGroups) {
                        if (!group.isSuper()) {
                            mGroupCache.add(group);
                        }
                    }
                    saveGroupsToLocal();
                    return true;
                });
    }

    private void saveCurGroupToLocal() {
        // An empty string is stored when there is no current group, and the event is posted even
        // if the id did not change.
        String curCacheGroupId = mCurStockGroup != null ? String.valueOf(mCurStockGroup.getGroupId()) : "";
        SPUtils.getInstance().put(Utils.getContext(), CUR_GROUP_SP_KEY, curCacheGroupId, SelfStock.INSTANCE);
        BusManager.getBus().post(new SelfStockCurGroupChangedEvent());
    }

    /**
     * Assigns mCurStockGroup only on a match or as a fallback and never clears it, which is why
     * callers null it first. A stored id that is not numeric throws NumberFormatException from
     * Long.valueOf.
     */
    private void getCurGroupFromLocal() {
        if (User.INSTANCE.isLogin()) {
            String localGroupId = (String) SPUtils.getInstance().get(Utils.getContext(), CUR_GROUP_SP_KEY, "", SelfStock.INSTANCE);
            if (!TextUtils.isEmpty(localGroupId)) {
                long groupId = Long.valueOf(localGroupId);
                for (SelfStockGroupBean groupBean : mGroupCache) {
                    if (groupBean.getGroupId() == groupId) {
                        mCurStockGroup = groupBean;
                        break;
                    }
                }
            }
        }
        if (mCurStockGroup == null && !mGroupCache.isEmpty()) {
            // 本地没读到，取缓存数组第一个
            mCurStockGroup = mGroupCache.get(0);
        }
    }

    private void saveGroupsToLocal() {
        String cacheStr = GsonUtils.createGsonString(mGroupCache);
        SPUtils.getInstance().put(Utils.getContext(), GROUP_SP_KEY, cacheStr, SelfStock.INSTANCE);
        BusManager.getBus().post(new SelfStockGroupChangedEvent());
    }

    /**
     * Stored data is read only while logged in. Otherwise, or when nothing is stored, a new
     * mutable list holding only the default group is returned.
     */
    private List<SelfStockGroupBean> getGroupsFromLocal() {
        if (User.INSTANCE.isLogin()) {
            String localGroupStr = (String) SPUtils.getInstance().get(Utils.getContext(), GROUP_SP_KEY, "", SelfStock.INSTANCE);
            if (!TextUtils.isEmpty(localGroupStr)) {
                Type type = new TypeToken<List<SelfStockGroupBean>>() {}.getType();
                return new Gson().fromJson(localGroupStr, type);
            }
        }
        List<SelfStockGroupBean> groupList = new ArrayList<>();
        groupList.add(createDefaultGroup());
        return groupList;
    }

    private SelfStockGroupBean createDefaultGroup() {
        SelfStockGroupBean defaultGroup = new SelfStockGroupBean();
        defaultGroup.setGroupId(ESelfStockGroupType.NO_LOGIN);
        defaultGroup.setGroupName("全部自选");
        return defaultGroup;
    }

    public SelfStockGroupBean getSuperGroup() {
        // Returns the first group whose isSuper() is true, or null.
        for (SelfStockGroupBean groupBean : mGroupCache) {
            if (groupBean.isSuper()) {
                return groupBean;
            }
        }
        return null;
    }

    public SelfStockGroupBean getGroupByGroupId(long groupId) {
        for (SelfStockGroupBean groupBean : mGroupCache) {
            if (groupId == groupBean.getGroupId()) {
                return groupBean;
            }
        }
        return null;
    }

    /**
     * Infers login only from the current group's id, not from User, so it can differ from
     * User.INSTANCE.isLogin() until the cache is refreshed.
     */
    public boolean isLoginStatus(){
        // 当前分组不是未登录的默认分组即视为已登录
        return getCurGroup() != null && getCurGroup().getGroupId() != ESelfStockGroupType.NO_LOGIN;
    }
}
