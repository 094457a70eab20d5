package com.calnetor.irr.rrp_api.selfstock;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockBean;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The user's self-stock list and its groups. Queries answer from the local cache; changes go to
 * the server and answer through an Observable. Calls without a group id work on the super group.
 */
public interface ISelfStockService extends IProvider {
    Observable<Boolean> syncFromNet(boolean force);

    SelfStockGroupBean getCurGroup();

    void setCurGroup(long groupId);

    List<SelfStockGroupBean> getGroupList();

    List<SelfStockGroupBean> getGroupsBySecId(String secId);

    Observable<SelfStockGroupBean> createGroup(String groupName);

    Observable<Boolean> resetGroup(long groupId, String groupName);

    Observable<Boolean> deleteGroup(long groupId);

    Observable<Boolean> updateGroups(List<SelfStockGroupBean> groups);

    /** The self stocks of every group (the super group's list). */
    List<SelfStockBean> getSelfStocks();

    List<SelfStockBean> getSelfStockList(long groupId);

    List<StockBean> getSelfStockBeans();

    List<StockBean> getSelfStockBeans(long groupId);

    boolean isContainsSelfStock(String secId);

    boolean isContainsSelfStock(String secId, long groupId);

    Observable<Boolean> addSelfStockStock(Context context, String secId);

    Observable<Boolean> addSelfStockStock(Context context, List<String> secIds);

    Observable<Boolean> addSelfStockStock(Context context, List<String> secIds, long[] groupIds);

    Observable<Boolean> removeSelfStock(Context context, String secId);

    Observable<Boolean> removeSelfStock(Context context, List<String> secIds, long groupId);

    Observable<Boolean> changeSelfStockPosition(Context context, long groupId, String secId, int fromPosition, int toPosition);

    Observable<Boolean> changeGroup(Context context, List<String> secIds);
}
