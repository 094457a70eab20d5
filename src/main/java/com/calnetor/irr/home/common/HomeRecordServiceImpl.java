/*
 * Tracks which home records the user opened most recently and builds the ordered list of home
 * entries. Access history is an insertion-ordered set, oldest first and newest last, kept as a
 * JSON array in shared preferences. readCache must run before the set is used. The entry list
 * comes from getHomeEnterFormNet, which caches the result in memory. It sends the stored config's
 * version with a network request, matches function ids against enum titles, and falls back to
 * every enum value on any error. getHomeEnterList then replays the user's saved position changes
 * on a copy of that list, and getLatestUsed pads short history from it.
 */
package com.calnetor.irr.home.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.IntRange;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.iia.module_common.ModuleCommon;
import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.irr.home.Home;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.common.bean.Functions;
import com.calnetor.irr.home.common.bean.HomeEnterListBean;
import com.calnetor.irr.home.homev2.main.enter.common.EHomeEnter;
import com.calnetor.irr.rrp_api.home.enter.ETagColor;
import com.calnetor.irr.rrp_api.home.enter.GiftEnterBean;
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean;
import com.calnetor.irr.rrp_api.home.enter.HomeEnterHistoryChangeEvent;
import com.calnetor.irr.rrp_api.home.enter.HomePosChangeBean;
import com.calnetor.irr.rrp_api.home.enter.HomeRecordEnum;
import com.calnetor.irr.rrp_api.home.enter.IHomeRecordService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Route(path = "/home/record/service")
public class HomeRecordServiceImpl implements IHomeRecordService {
    /**
     * Key of the access history, which lives in the ModuleCommon store, while the other two keys
     * live in the Home store.
     */
    private static final String LATEST_ACCESS_HOME_ENTER = "latestAccessHomeEnter";

    private static final String FUNCTION_NET_ENTER_LIST_SP_KEY = "FUNCTION_NET_ENTER_LIST_SP_KEY";
    private static final String FUNCTION_CHANGE_HANDLER_SP_KEY = "FUNCTION_CHANGE_HANDLER_SP_KEY";

    private final RequestKt mRequest = new RequestKt();
    /**
     * Null until the first load finishes; once set, getHomeEnterFormNet returns it without another
     * request.
     */
    private List<EHomeEnter> mHomeEnterList;
    /**
     * Keyed by entry, so each entry keeps only its latest position change; it is filled lazily
     * inside getHomeEnterList.
     */
    private Map<EHomeEnter, HomePosChangeBean> mHomeEnterPosHistroys;
    private HomeEnterListBean mHomeNetEnterList;
    /**
     * LinkedHashSet keeps insertion order, so the last element is the most recently used record.
     */
    private Set<HomeRecordEnum> accessSet = new LinkedHashSet<>();

    /**
     * Index of the ACTIVITY item among all network items, paired with its bean; it stays null
     * until a network list containing such an item is mapped.
     */
    private Pair<Integer, HomeEnterBean> mHomeActivityEnter;

    @Override
    public void init(Context context) {
    }

    @Override
    public void insertNewRecord(HomeRecordEnum hre) {
        readCache();
        accessSet.remove(hre);
        accessSet.add(hre);
        restore();
    }

    @Override
    public Pair<Integer, HomeEnterBean> getHomeActivityEnter() {
        return mHomeActivityEnter;
    }

    /**
     * count >= 3
     */
    @Override
    public Observable<List<HomeRecordEnum>> getLatestUsed(@IntRange(from = 3) final int count) {
        readCache();
        final List<HomeRecordEnum> list = new ArrayList<>(count);
        if (accessSet.size() >= count) {
            List<HomeRecordEnum> tmpList = new ArrayList<>(accessSet);
            Collections.reverse(tmpList);
            list.addAll(tmpList.subList(0, count));
            return Observable.just(list);
        }
        // History is copied newest first, then records of entries not already in history are
        // appended until count is reached. For count 3, history [A] and entry records X, A, Y give
        // [A,X,Y]. Fewer than count come back if the entries run out.
        return getHomeEnterFormNet().map(homeEnters -> {
            for (HomeRecordEnum recordEnum : accessSet) {
                list.add(recordEnum);
            }
            Collections.reverse(list);

            // 记录不够count个，需要去取网络配置列表
            if (accessSet.size() < count) {
                for (EHomeEnter enter : homeEnters) {
                    final HomeRecordEnum recordEnum = enter.getHomeRecord();
                    if (recordEnum != null && !accessSet.contains(recordEnum)) {
                        list.add(recordEnum);
                        if (list.size() == count) {
                            return list;
                        }
                    }
                }
            }
            return list;
        });
    }

    @Override
    public void recordEnterChange(List<HomePosChangeBean> changeList) {
        if (CollectionUtils.isEmpty(changeList)) {
            return;
        }

        for (HomePosChangeBean posChangeBean : changeList) {
            mHomeEnterPosHistroys.put(EHomeEnter.valueOf(posChangeBean.getEnter()), posChangeBean);
        }

        SPUtils.getInstance().put(Utils.getContext(), FUNCTION_CHANGE_HANDLER_SP_KEY, GsonUtils.createGsonString(mHomeEnterPosHistroys.values()), Home.INSTANCE);
    }

    private Observable<List<EHomeEnter>> getHomeEnterFormNet() {
        if (mHomeEnterList != null) {
            return Observable.just(mHomeEnterList);
        }
        // The stored config, defaulting to "{}", is read first so that its version can be passed
        // to the request.
        return Observable.just(this).map(service -> {
                    final String text = (String) SPUtils.getInstance().get(Utils.getContext(), FUNCTION_NET_ENTER_LIST_SP_KEY, "{}", Home.INSTANCE);
                    mHomeNetEnterList = GsonUtils.changeGsonToBean(text, HomeEnterListBean.class);
                    return mHomeNetEnterList;
                }).
                flatMap(enterListBean -> mRequest.getHomeEnterList(enterListBean.getVersion()))
                .map(new Function<BaseRrpBean<HomeEnterListBean>, List<EHomeEnter>>() {
                    @Override
                    public List<EHomeEnter> apply(BaseRrpBean<HomeEnterListBean> netBean) {
                        // In RxJava 2 a null returned from map becomes an error, so a negative
                        // code ends in the onErrorResumeNext fallback below.
                        if (netBean.getCode() < 0) {
                            return null;
                        }
                        // Only a response carrying a functions list replaces and persists the
                        // config; otherwise the stored config read above is used.
                        if (netBean.getData() != null && netBean.getData().getFunctionsList() != null) {
                            mHomeNetEnterList = netBean.getData();
                            SPUtils.getInstance().put(Utils.getContext(), FUNCTION_NET_ENTER_LIST_SP_KEY, GsonUtils.createGsonString(mHomeNetEnterList), Home.INSTANCE);
                        }

                        List<Functions> tmpNetList = mHomeNetEnterList.getFunctionsList();
                        List<Functions> netList = new ArrayList<>(tmpNetList);
                        if (CollectionUtils.isEmpty(netList)) {
                            return mHomeEnterList;
                        }

                        // Non-ACTIVITY items are matched by funcId against each enum title, and
                        // the first match wins; ids with no match are dropped. index counts every
                        // network item, including dropped and ACTIVITY ones. For example, [F1,
                        // ACTIVITY, F2] records the activity at index 1. If several items are
                        // ACTIVITY, the last one is kept.
                        mHomeEnterList = new ArrayList<>();
                        int index = 0;
                        for (Functions functions : netList) {
                            if (!"ACTIVITY".equals(functions.getRemoteTag())) {
                                for (EHomeEnter value : EHomeEnter.values()) {
                                    if (value.getTitle().equals(functions.getFuncId())) {
                                        mHomeEnterList.add(value);
                                        break;
                                    }
                                }
                            } else {
                                mHomeActivityEnter = new Pair<>(index, new HomeEnterBean("ACTIVITY", functions.getTitle(), "ACTIVITY", null, ETagColor.WARM, R.drawable.home_ic_function_intelli_report, functions.getImg() == null ? "" : functions.getImg(), functions.getRoutePath(), -1L));
                            }
                            index++;
                        }

                        return mHomeEnterList;
                    }
                }).onErrorResumeNext(throwable -> {
                    mHomeEnterList = Arrays.asList(EHomeEnter.values());
                    return Observable.just(mHomeEnterList);
                });
    }

    @Override
    public Observable<List<HomeEnterBean>> getHomeEnterList() {
        return getHomeEnterFormNet().map(list -> {
            // Copied so the reordering below leaves the cached list untouched.
            final List<EHomeEnter> tmpEnterList = new ArrayList<>(list);

            // Saved changes are loaded once; an entry name that valueOf rejects is skipped through
            // the catch.
            if (mHomeEnterPosHistroys == null) {
                mHomeEnterPosHistroys = new HashMap<>(10);
                final String saveAllEnterSrtJson = (String) SPUtils.getInstance().get(Utils.getContext(), FUNCTION_CHANGE_HANDLER_SP_KEY, "", Home.INSTANCE);
                if (!TextUtils.isEmpty(saveAllEnterSrtJson)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<HomePosChangeBean>>() {
                    }.getType();
                    List<HomePosChangeBean> saveEnterList = gson.fromJson(saveAllEnterSrtJson, (type));
                    if (!CollectionUtils.isEmpty(saveEnterList)) {
                        for (HomePosChangeBean posChangeBean : saveEnterList) {
                            try {
                                mHomeEnterPosHistroys.put(EHomeEnter.valueOf(posChangeBean.getEnter()), posChangeBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            if (!mHomeEnterPosHistroys.isEmpty()) {
                List<HomePosChangeBean> posChangeList = new ArrayList<>(mHomeEnterPosHistroys.values());
                if (!CollectionUtils.isEmpty(posChangeList)) {
                    // Changes are applied oldest first, so later moves act on the result of
                    // earlier ones. An entry is moved to pos if pos is below the size before
                    // removal, and appended otherwise. For example, [A,B,C,D] with C at pos 0
                    // gives [C,A,B,D], and with pos 9 gives [A,B,D,C].
                    Collections.sort(posChangeList, (o1, o2) -> Long.compare(o1.getTimeStamp(), o2.getTimeStamp()));

                    for (HomePosChangeBean homePosChangeBean : posChangeList) {
                        try {
                            final EHomeEnter enter = EHomeEnter.valueOf(homePosChangeBean.getEnter());
                            // A change for an entry missing from the current list is ignored.
                            if (tmpEnterList.contains(enter)) {
                                int listSzie = tmpEnterList.size();
                                tmpEnterList.remove(enter);
                                if (listSzie > homePosChangeBean.getPos()) {
                                    tmpEnterList.add(homePosChangeBean.getPos(), enter);
                                } else {
                                    tmpEnterList.add(enter);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            // The image is always an empty string here; only the ACTIVITY bean carries an image.
            List<HomeEnterBean> bseanList = new ArrayList<>();
            for (EHomeEnter enter : tmpEnterList) {
                bseanList.add(new HomeEnterBean(enter.name(),
                        enter.getTitle(),
                        enter.getType(),
                        enter.getHomeRecord(),
                        enter.getTagColor(),
                        enter.getDrawRes(),
                        "",
                        enter.getRouterPath(),
                        enter.getClickId()));
            }
            return bseanList;
        });
    }

    @Override
    public void clearCache() {
        Observable<String> observable = Observable.just(LATEST_ACCESS_HOME_ENTER, FUNCTION_CHANGE_HANDLER_SP_KEY, FUNCTION_NET_ENTER_LIST_SP_KEY);
        observable.subscribeOn(Schedulers.io()).subscribe(new NextErrorObserver<String>() {

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                if (LATEST_ACCESS_HOME_ENTER.equals(s)) {
                    SPUtils.getInstance().remove(Utils.getContext(), s, ModuleCommon.INSTANCE);
                } else {
                    SPUtils.getInstance().remove(Utils.getContext(), s, Home.INSTANCE);
                }

            }
        });


    }

    private void readCache() {
        // Storage is read only while the set is empty, so once records exist the in-memory set is
        // authoritative. Stored names that valueOf rejects are skipped.
        if (accessSet == null || accessSet.isEmpty()) {
            if (accessSet == null) accessSet = new LinkedHashSet<>();
            final String json = (String) SPUtils.getInstance().get(Utils.getContext(), LATEST_ACCESS_HOME_ENTER, "", ModuleCommon.INSTANCE);
            if (!TextUtils.isEmpty(json)) {
                List<String> values = GsonUtils.changeGsonToList(json, String.class);
                if (values != null && !values.isEmpty()) {
                    for (String v : values) {
                        try {
                            HomeRecordEnum recordEnum = HomeRecordEnum.valueOf(v);
                            accessSet.add(recordEnum);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private void restore() {
        if (accessSet != null) {
            // The whole set is written as a JSON array in its current order, and the event is
            // posted after the write.
            final String json = GsonUtils.gson().toJson(accessSet);
            SPUtils.getInstance().put(Utils.getContext(), LATEST_ACCESS_HOME_ENTER, json, ModuleCommon.INSTANCE);
            BusManager.getBus().post(new HomeEnterHistoryChangeEvent());

        }
    }


    @Override
    public Observable<List<GiftEnterBean>> fetchGiftEnterConfig() {
        // Emits the response data as is, without checking the response code.
        return mRequest.fetchGiftEnterConfig()
            .flatMap(new Function<BaseRrpBean<List<GiftEnterBean>>, Observable<List<GiftEnterBean>>>() {
                @Override
                public Observable<List<GiftEnterBean>> apply(BaseRrpBean<List<GiftEnterBean>> listBaseRrpBean) {
                    return Observable.just(listBaseRrpBean.getData());
                }
            });
    }
}
