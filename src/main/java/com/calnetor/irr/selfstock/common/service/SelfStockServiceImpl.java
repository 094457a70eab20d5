/*
 * Keeps an in-memory map from group id to ordered stock list, while GroupHelper holds the group
 * list, the current group and the super group. Logged in, every change goes to the server through
 * Request, and afterChange runs syncFromNet on success, which fetches groups and stocks together
 * and swaps in a new map. Logged out, changes edit the list under NO_LOGIN in place and saveLocal
 * writes it as JSON to shared preferences. Each change that lands posts SelfStockChangedEvent on
 * the bus. init must run before anything else, since it creates the GroupHelper that nearly every
 * method uses.
 */
package com.calnetor.irr.selfstock.common.service;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.common_bus.BusManager;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockBean;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockChangedEvent;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.selfstock.SelfStock;
import com.calnetor.irr.selfstock.common.manager.bean.GroupStocksBean;
import com.calnetor.irr.selfstock.common.manager.bean.InfoBean;
import com.calnetor.irr.selfstock.common.manager.service.Request;
import com.calnetor.irr.selfstock.common.view.dialog.StockAddDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * The self-stock list and its groups. Logged in, the server holds them: changes are sent there
 * and the local copy is then synced from its answer. Logged out, the one default group is kept on
 * the device.
 */
public class SelfStockServiceImpl implements ISelfStockService, com.calnetor.iia.selfstock_api.ISelfStockService {
    /**
     * Changing this key makes every saved logged-out list unreadable.
     */
    private static final String LOCAL_STOCKS_SP_KEY = "selfstock_rrp_local_stocks_sp_key";

    private final Request mRequest = new Request();
    /**
     * Null until init runs.
     */
    private GroupHelper mGroupHelper;
    /** Each group's stocks, in the user's order. */
    private Map<Long, List<StockBean>> mGroupStocks = new HashMap<>();

    @Override
    public void init(Context context) {
        // Logged in, the map stays empty until the first syncFromNet fills it.
        mGroupHelper = new GroupHelper();
        if (!User.INSTANCE.isLogin()) {
            mGroupStocks.put(ESelfStockGroupType.NO_LOGIN, readLocalStocks());
        }
    }

    @Override
    public Observable<Boolean> syncFromNet(boolean force) {
        if (!User.INSTANCE.isLogin()) {
            // Logged out the list lives on the device; a login change starts over from storage.
            if (mGroupHelper.isLoginStatus()) {
                mGroupHelper.reset();
                mGroupStocks = new HashMap<>();
                mGroupStocks.put(ESelfStockGroupType.NO_LOGIN, readLocalStocks());
                BusManager.getBus().post(new SelfStockChangedEvent());
            }
            // Logged out, no request is made and the answer is always true.
            return Observable.just(true);
        }
        // zip waits for both answers; if either request errors the stream errors and the map and
        // groups keep their old values.
        return Observable.zip(mRequest.getGroups(), mRequest.getSelfStocks(), (groups, stocks) -> {
            // A null group list or a negative code on either answer fails the sync with the old
            // state kept; a null stock list is allowed and gives an empty map.
            if (groups.getCode() < 0 || groups.getData() == null || stocks.getCode() < 0) {
                return false;
            }
            // Filled in a new map and assigned in one step, so a sync that fails part-way leaves
            // the old map whole.
            Map<Long, List<StockBean>> groupStocks = new HashMap<>();
            if (stocks.getData() != null) {
                for (GroupStocksBean bean : stocks.getData()) {
                    // Copies each list, so later local edits never touch the parsed answer; a null
                    // list still registers the group as empty.
                    groupStocks.put(bean.getGroupId(), bean.getStocks() == null ? new ArrayList<>() : new ArrayList<>(bean.getStocks()));
                }
            }
            mGroupStocks = groupStocks;
            if (!mGroupHelper.isLoginStatus()) {
                // First sync after login: the logged-out default group is dropped.
                mGroupHelper.reset();
            }
            mGroupHelper.setGroups(new ArrayList<>(groups.getData()));
            // Posted on every successful sync, even when nothing changed.
            BusManager.getBus().post(new SelfStockChangedEvent());
            return true;
        }).compose(RxJavaUtils.observableIoToMain());
    }

    @Override
    public SelfStockGroupBean getCurGroup() {
        return mGroupHelper.getCurGroup();
    }

    @Override
    public void setCurGroup(long groupId) {
        mGroupHelper.setCurGroup(groupId);
    }

    @Override
    public List<SelfStockGroupBean> getGroupList() {
        return mGroupHelper.getGroupList();
    }

    @Override
    public List<SelfStockGroupBean> getGroupsBySecId(String secId) {
        // Every group is tested, the super group included, so a held stock always lists it too.
        List<SelfStockGroupBean> groups = new ArrayList<>();
        for (SelfStockGroupBean group : mGroupHelper.getGroupList()) {
            if (isContainsSelfStock(secId, group.getGroupId())) {
                groups.add(group);
            }
        }
        return groups;
    }

    @Override
    public Observable<SelfStockGroupBean> createGroup(String groupName) {
        return mGroupHelper.createNewGroup(groupName);
    }

    @Override
    public Observable<Boolean> resetGroup(long groupId, String groupName) {
        return mGroupHelper.resetGroup(groupId, groupName);
    }

    @Override
    public Observable<Boolean> deleteGroup(long groupId) {
        return mGroupHelper.deleteGroup(groupId);
    }

    @Override
    public Observable<Boolean> updateGroups(List<SelfStockGroupBean> groups) {
        return mGroupHelper.updateGroups(groups);
    }

    @Override
    public List<SelfStockBean> getSelfStocks() {
        SelfStockGroupBean group = allGroup();
        // Without any group yet, such as before the first sync, the answer is an empty list.
        return group == null ? new ArrayList<>() : getSelfStockList(group.getGroupId());
    }

    @Override
    public List<SelfStockBean> getSelfStockList(long groupId) {
        List<SelfStockBean> list = new ArrayList<>();
        for (StockBean stock : getSelfStockBeans(groupId)) {
            SelfStockBean bean = new SelfStockBean();
            bean.setStockBean(stock);
            list.add(bean);
        }
        return list;
    }

    @Override
    public List<StockBean> getSelfStockBeans() {
        SelfStockGroupBean group = allGroup();
        return group == null ? new ArrayList<>() : getSelfStockBeans(group.getGroupId());
    }

    @Override
    public List<StockBean> getSelfStockBeans(long groupId) {
        List<StockBean> stocks = mGroupStocks.get(groupId);
        // A copy, so callers can't reorder the stored list; an unknown group gives an empty list.
        return stocks == null ? new ArrayList<>() : new ArrayList<>(stocks);
    }

    @Override
    public boolean isContainsSelfStock(String secId) {
        SelfStockGroupBean group = allGroup();
        return group != null && isContainsSelfStock(secId, group.getGroupId());
    }

    @Override
    public boolean isContainsSelfStock(String secId, long groupId) {
        // An unknown group gives a null list, which indexOf answers with -1, so false.
        return indexOf(mGroupStocks.get(groupId), secId) >= 0;
    }

    @Override
    public Observable<Boolean> addSelfStockStock(Context context, String secId) {
        return addSelfStockStock(context, Collections.singletonList(secId));
    }

    @Override
    public Observable<Boolean> addSelfStockStock(Context context, List<String> secIds) {
        // Targets the all-group plus the current group if different: all 0, current 5 gives [0,
        // 5]; current 0 gives [0].
        SelfStockGroupBean cur = getCurGroup();
        SelfStockGroupBean all = allGroup();
        List<Long> groupIds = new ArrayList<>();
        if (all != null) {
            groupIds.add(all.getGroupId());
        }
        if (cur != null && !groupIds.contains(cur.getGroupId())) {
            groupIds.add(cur.getGroupId());
        }
        return addStocks(secIds, groupIds);
    }

    @Override
    public Observable<Boolean> addSelfStockStock(Context context, List<String> secIds, long[] groupIds) {
        // The all-group always comes first and duplicates are skipped: all 0 with [5, 0, 5] gives
        // [0, 5].
        List<Long> ids = new ArrayList<>();
        SelfStockGroupBean all = allGroup();
        if (all != null) {
            ids.add(all.getGroupId());
        }
        for (long id : groupIds) {
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return addStocks(secIds, ids);
    }

    @Override
    public Observable<Boolean> removeSelfStock(Context context, String secId) {
        // With no group known there is nothing to remove from, so false is returned at once.
        SelfStockGroupBean all = allGroup();
        if (all == null) {
            return Observable.just(false);
        }
        return removeSelfStock(context, Collections.singletonList(secId), all.getGroupId());
    }

    @Override
    public Observable<Boolean> removeSelfStock(Context context, List<String> secIds, long groupId) {
        if (secIds == null || secIds.isEmpty()) {
            return Observable.just(false);
        }
        if (!User.INSTANCE.isLogin()) {
            // Logged out the groupId is ignored and the local list is edited.
            List<StockBean> stocks = localStocks();
            for (String secId : secIds) {
                int index = indexOf(stocks, secId);
                if (index >= 0) {
                    // Takes out the first match only, by code or secid.
                    stocks.remove(index);
                }
            }
            return saveLocal();
        }
        return afterChange(mRequest.removeStocks(secIds, groupId));
    }

    @Override
    public Observable<Boolean> changeSelfStockPosition(Context context, long groupId, String secId, int fromPosition, int toPosition) {
        // Works on a copy, so a rejected move leaves the stored list as it was.
        List<StockBean> stocks = new ArrayList<>(getSelfStockBeans(groupId));
        int index = indexOf(stocks, secId);
        // fromPosition must be the stock's real index and toPosition must be in range.
        if (index < 0 || index != fromPosition || toPosition < 0 || toPosition >= stocks.size()) {
            return Observable.just(false);
        }
        // [A,B,C] moving A from 0 to 2: the removal leaves [B,C], the insertion at 2 gives
        // [B,C,A].
        stocks.add(toPosition, stocks.remove(fromPosition));
        if (!User.INSTANCE.isLogin()) {
            mGroupStocks.put(groupId, stocks);
            return saveLocal();
        }
        List<String> order = new ArrayList<>();
        for (StockBean stock : stocks) {
            // The server gets the full order, each stock by secid or, if that is null, by code.
            order.add(stock.getSecid() != null ? stock.getSecid() : stock.getCode());
        }
        return afterChange(mRequest.sortStocks(groupId, order));
    }

    /**
     * Asks which groups the stocks belong in, with their present groups checked, then adds them to
     * the checked groups and takes them out of the others. Answers once the user confirms.
     */
    @Override
    public Observable<Boolean> changeGroup(Context context, List<String> secIds) {
        if (secIds == null || secIds.isEmpty()) {
            return Observable.just(false);
        }
        List<StockBean> stocks = new ArrayList<>();
        for (String secId : secIds) {
            // Stocks already held are taken from the all-group's list; others come from the stock
            // table.
            List<StockBean> all = mGroupStocks.get(allGroup() == null ? ESelfStockGroupType.NO_LOGIN : allGroup().getGroupId());
            int index = indexOf(all, secId);
            stocks.add(index >= 0 ? all.get(index) : stockOf(secId));
        }
        // Kept for a late subscriber: the caller subscribes on an io thread, maybe after the tap.
        AsyncSubject<List<SelfStockGroupBean>> chosen = AsyncSubject.create();
        StockAddDialog dialog = new StockAddDialog(context, true);
        dialog.setStockList(stocks);
        dialog.setOnConfirmClickListener(groups -> {
            chosen.onNext(groups);
            chosen.onComplete();
        });
        dialog.show();
        // Runs once the dialog's confirm sends the chosen groups.
        return chosen.flatMap(groups -> {
            List<Long> add = new ArrayList<>();
            List<Observable<Boolean>> changes = new ArrayList<>();
            for (SelfStockGroupBean group : mGroupHelper.getGroupList()) {
                // Skipped because the add below always includes the all-group.
                if (group.isSuper()) {
                    continue;
                }
                boolean checked = false;
                for (SelfStockGroupBean g : groups) {
                    checked |= g.getGroupId() == group.getGroupId();
                }
                boolean contains = false;
                for (String secId : secIds) {
                    contains |= isContainsSelfStock(secId, group.getGroupId());
                }
                // A checked group is added to even if it holds the stocks; an unchecked one that
                // holds any of them loses all of them.
                if (checked) {
                    add.add(group.getGroupId());
                } else if (contains) {
                    changes.add(removeSelfStock(context, secIds, group.getGroupId()));
                }
            }
            if (!add.isEmpty()) {
                // One add call covers every checked group, since addSelfStockStock takes them as
                // an array.
                long[] ids = new long[add.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = add.get(i);
                }
                changes.add(addSelfStockStock(context, secIds, ids));
            }
            if (changes.isEmpty()) {
                return Observable.just(true);
            }
            // Runs the changes one at a time and answers true only if all are true: [true, false]
            // gives false.
            return Observable.concat(changes).reduce(true, (a, b) -> a && b).toObservable();
        });
    }

    private Observable<Boolean> addStocks(List<String> secIds, List<Long> groupIds) {
        // Empty stock ids or no target group answer false with nothing sent.
        if (secIds == null || secIds.isEmpty() || groupIds.isEmpty()) {
            return Observable.just(false);
        }
        if (!User.INSTANCE.isLogin()) {
            List<StockBean> stocks = localStocks();
            for (String secId : secIds) {
                if (!TextUtils.isEmpty(secId) && indexOf(stocks, secId) < 0) {
                    // New stocks go to the front in turn, so adding ["A","B"] to [C] gives
                    // [B,A,C]; empty or held ids are skipped.
                    stocks.add(0, stockOf(secId));
                }
            }
            return saveLocal();
        }
        return afterChange(mRequest.addStocks(secIds, groupIds));
    }

    /**
     * A change the server accepted is followed by a sync, so the local copy is the server's. The change
     * is sent at once, as it is when logged out: some callers (the search's add button, the quote box)
     * never subscribe; a caller that does gets the same answer.
     */
    private Observable<Boolean> afterChange(Observable<InfoBean> change) {
        // A null answer or a negative code gives false without a sync; cache replays the result,
        // so later subscribers never send the request again.
        Observable<Boolean> result = change.flatMap(bean -> bean == null || bean.getCode() < 0 ? Observable.just(false) : syncFromNet(true)).cache();
        // Starts the request now; the empty error handler keeps an error from reaching RxJava's
        // global handler, and subscribers still see it through the cache.
        result.subscribe(ok -> { }, error -> { });
        return result;
    }

    /** The group that holds every self stock: the super group, or the logged-out default group. */
    private SelfStockGroupBean allGroup() {
        SelfStockGroupBean superGroup = mGroupHelper.getSuperGroup();
        if (superGroup != null) {
            return superGroup;
        }
        List<SelfStockGroupBean> groups = mGroupHelper.getGroupList();
        // Without a super group the first group stands in, which is the logged-out default group.
        return groups.isEmpty() ? null : groups.get(0);
    }

    private static int indexOf(List<StockBean> stocks, String secId) {
        // Null list or empty id gives -1; otherwise the first stock whose code or secid equals the
        // id.
        if (stocks == null || TextUtils.isEmpty(secId)) {
            return -1;
        }
        for (int i = 0; i < stocks.size(); i++) {
            StockBean stock = stocks.get(i);
            if (secId.equals(stock.getCode()) || secId.equals(stock.getSecid())) {
                return i;
            }
        }
        return -1;
    }

    /** The stock table's row of a stock id or code, else a bean of the id alone. */
    private static StockBean stockOf(String secId) {
        IStockTableService table = IStockTableService.Companion.getService();
        // Looked up first with query, then with queryStock; a missing table skips both.
        StockBean stock = table == null ? null : table.query(secId);
        if (stock == null && table != null) {
            stock = table.queryStock(secId, null);
        }
        if (stock == null) {
            // The fallback carries the id as both code and secid, so indexOf finds it either way.
            stock = new StockBean();
            stock.setCode(secId);
            stock.setSecid(secId);
        }
        return stock;
    }

    private List<StockBean> localStocks() {
        List<StockBean> stocks = mGroupStocks.get(ESelfStockGroupType.NO_LOGIN);
        if (stocks == null) {
            // Stored in the map before returning, so edits through the returned list reach
            // mGroupStocks.
            stocks = new ArrayList<>();
            mGroupStocks.put(ESelfStockGroupType.NO_LOGIN, stocks);
        }
        return stocks;
    }

    private Observable<Boolean> saveLocal() {
        // Writes the whole list each time; the answer is true whatever the write did.
        SPUtils.getInstance().put(Utils.getContext(), LOCAL_STOCKS_SP_KEY, GsonUtils.createGsonString(localStocks()), SelfStock.INSTANCE);
        BusManager.getBus().post(new SelfStockChangedEvent());
        return Observable.just(true);
    }

    private List<StockBean> readLocalStocks() {
        String json = (String) SPUtils.getInstance().get(Utils.getContext(), LOCAL_STOCKS_SP_KEY, "", SelfStock.INSTANCE);
        // Nothing saved yet gives an empty list.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // Gson throws on malformed JSON and returns null for a JSON null, which is turned into an
        // empty list.
        List<StockBean> stocks = new Gson().fromJson(json, new TypeToken<List<StockBean>>() {}.getType());
        return stocks == null ? new ArrayList<>() : new ArrayList<>(stocks);
    }
}
