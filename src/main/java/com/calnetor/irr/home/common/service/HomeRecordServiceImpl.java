/*
 * Keeps the user's recently used home records and builds the ordered list of home enter buttons.
 * Usage history lives in an insertion-ordered set that readCache loads lazily from shared
 * preferences and restore writes back, posting a bus event each time. getHomeEnterFormNet reads
 * the stored server config, requests a fresh one, maps it through processHomeEnter and falls back
 * to stored or default enters on any error, caching the result in memory. getHomeEnterList replays
 * the user's recorded position changes onto that list and converts it to HomeEnterBean, while
 * getLatestUsed pads short history with records from the same list.
 */
package com.calnetor.irr.home.common.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.calnetor.irr.home.common.RequestKt;
import com.calnetor.irr.home.common.bean.Functions;
import com.calnetor.irr.home.common.bean.HomeEnterListBean;
import com.calnetor.irr.home.homev2.main.enter.common.EHomeEnter;
import com.calnetor.irr.rrp_api.conformance.IConformanceService;
import com.calnetor.irr.rrp_api.gray.IGrayFuncService;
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
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeRecordServiceImpl implements IHomeRecordService {
    private static final String FUNCTION_CHANGE_HANDLER_SP_KEY = "FUNCTION_CHANGE_HANDLER_SP_KEY";
    private static final String FUNCTION_NET_ENTER_LIST_SP_KEY = "FUNCTION_NET_ENTER_LIST_SP_KEY";
    private static final String LATEST_ACCESS_HOME_ENTER = "latestAccessHomeEnter";

    /**
     * Records in access order, oldest first and newest last, because insertNewRecord removes a
     * record before adding it again. While the set is empty, readCache reloads it from
     * preferences.
     */
    private Set<HomeRecordEnum> accessSet = new LinkedHashSet<>();
    /**
     * Last known server config, taken from preferences or a valid response; the error fallback
     * rebuilds enters from it.
     */
    private HomeEnterListBean mHomeNetEnterList;
    /**
     * One position change per enter, keyed by enter; null until getHomeEnterList first loads it
     * from preferences.
     */
    private Map<EHomeEnter, HomePosChangeBean> mHomeEnterPosHistroys;
    /**
     * Enter list kept after the first successful build or fallback; once set, getHomeEnterFormNet
     * returns this same instance without a request.
     */
    private List<EHomeEnter> mHomeEnterList;
    /**
     * Activity entries paired with their index in the server function list; rebuilt by
     * processHomeEnter and handed out by reference from getHomeActivityEnter.
     */
    private final List<Pair<Integer, HomeEnterBean>> mHomeActivityEnter = new ArrayList<>();
    private final RequestKt mRequest = new RequestKt();

    private IGrayFuncService grayFuncService;
    private IConformanceService conformanceService;

    @Override
    public void init(Context context) {
    }

    /**
     * Looks the service up through ARouter on first use and keeps it; a null result is looked up
     * again on the next call.
     */
    public IGrayFuncService getGrayFuncService() {
        if (grayFuncService == null) {
            grayFuncService = ARouter.getInstance().navigation(IGrayFuncService.class);
        }
        return grayFuncService;
    }

    /**
     * Same lazy lookup as getGrayFuncService; the result decides whether the question square enter
     * is shown.
     */
    public IConformanceService getConformanceService() {
        if (conformanceService == null) {
            conformanceService = ARouter.getInstance().navigation(IConformanceService.class);
        }
        return conformanceService;
    }

    @Override
    public void insertNewRecord(HomeRecordEnum hre) {
        // Loads stored history first, so the write below keeps the older records instead of saving
        // only this one.
        readCache();
        // Removing before adding moves an existing record to the end without a duplicate: [A,B,C]
        // plus A gives [B,C,A].
        accessSet.remove(hre);
        accessSet.add(hre);
        // Persists the whole set and posts the change event.
        restore();
    }

    @Override
    public List<Pair<Integer, HomeEnterBean>> getHomeActivityEnter() {
        return mHomeActivityEnter;
    }

    @Override
    public Observable<List<HomeRecordEnum>> getLatestUsed(int count) {
        readCache();
        // count must not be negative, as the ArrayList constructor rejects it.
        final List<HomeRecordEnum> list = new ArrayList<>(count);
        // With enough history, no request is made: for history [A,B,C,D] and count 3, the reversed
        // copy [D,C,B,A] yields [D,C,B].
        if (accessSet.size() >= count) {
            List<HomeRecordEnum> temp = new ArrayList<>(accessSet);
            Collections.reverse(temp);
            list.addAll(temp.subList(0, count));
            return Observable.just(list);
        } else {
            // History is too short, so it is padded with the records of the enter buttons in
            // display order.
            return getHomeEnterFormNet().map(new Function<List<EHomeEnter>, List<HomeRecordEnum>>() {

                @NonNull
                @Override
                public List<HomeRecordEnum> apply(@NonNull List<EHomeEnter> homeEnters) {
                    // The whole history, newest first, comes ahead of the padding.
                    list.addAll(accessSet);
                    Collections.reverse(list);
                    if (list.size() < count) {
                        for (EHomeEnter entity : homeEnters) {
                            HomeRecordEnum newEnum = entity.getHomeRecord();
                            // Enters without a record and records already in history are skipped,
                            // so nothing appears twice: with history [A], count 3 and enters
                            // giving B, A, C, the result is [A,B,C].
                            if (newEnum != null && !accessSet.contains(newEnum)) {
                                list.add(newEnum);
                                if (list.size() == count) {
                                    break;
                                }
                            }
                        }
                    }
                    // May hold fewer than count records if the enters run out.
                    return list;
                }
            });
        }
    }

    @Override
    public void recordEnterChange(List<HomePosChangeBean> homePosDatas) {
        // Null or empty input changes nothing and writes nothing.
        if (!CollectionUtils.isEmpty(homePosDatas)) {
            for (HomePosChangeBean data : homePosDatas) {
                // Keyed by enter, so a newer change for the same enter replaces the older one.
                // Each enter string must name an EHomeEnter constant, and the map must already
                // exist, which getHomeEnterList ensures.
                mHomeEnterPosHistroys.put(EHomeEnter.valueOf(data.getEnter()), data);
            }
            // Saves every stored change, not only the new ones, as the JSON list that
            // getHomeEnterList reads back.
            SPUtils.getInstance().put(Utils.getContext(), FUNCTION_CHANGE_HANDLER_SP_KEY, GsonUtils.createGsonString(mHomeEnterPosHistroys.values()), Home.INSTANCE);
        }
    }

    /**
     * 从网络获取首页进入按钮配置
     * 1.离线或请求失败，使用保存在sp中的原始数据
     * 2.无保存时，使用默认全功能
     */
    private Observable<List<EHomeEnter>> getHomeEnterFormNet() {
        // After the first build, the cached list is reused and nothing is requested.
        if (mHomeEnterList != null) {
            return Observable.just(mHomeEnterList);
        }
        return Observable.just(this).map(new Function<HomeRecordServiceImpl, HomeEnterListBean>() {
            @NonNull
            @Override
            public HomeEnterListBean apply(@NonNull HomeRecordServiceImpl homeRecordService) throws Exception {
                // Seeds mHomeNetEnterList from preferences before the request, so the error
                // fallback can still build enters from the stored config; with nothing stored, the
                // default empty JSON object is parsed.
                mHomeNetEnterList = GsonUtils.changeGsonToBean((String)
                        SPUtils.getInstance().get(Utils.getContext(), FUNCTION_NET_ENTER_LIST_SP_KEY, "{}", Home.INSTANCE), HomeEnterListBean.class);
                return mHomeNetEnterList;
            }
        }).flatMap(new Function<HomeEnterListBean, ObservableSource<BaseRrpBean<HomeEnterListBean>>>() {
            @NonNull
            @Override
            public ObservableSource<BaseRrpBean<HomeEnterListBean>> apply(@NonNull HomeEnterListBean homeRecordNetBeans) throws Exception {
                return mRequest.getHomeEnterList(0).map(new Function<BaseRrpBean<HomeEnterListBean>, BaseRrpBean<HomeEnterListBean>>() {
                    @NonNull
                    @Override
                    public BaseRrpBean<HomeEnterListBean> apply(@NonNull BaseRrpBean<HomeEnterListBean> homeEnterNetBeans) throws Exception {
                        // A response is accepted only with a non-negative code, data and a
                        // non-null function list; it is then kept in memory and saved to
                        // preferences for offline use.
                        if (homeEnterNetBeans.getCode() >= 0 && homeEnterNetBeans.getData() != null && homeEnterNetBeans.getData().getFunctionsList() != null) {
                            mHomeNetEnterList = homeEnterNetBeans.getData();
                            SPUtils.getInstance().put(Utils.getContext(), FUNCTION_NET_ENTER_LIST_SP_KEY, GsonUtils.createGsonString(mHomeNetEnterList), Home.INSTANCE);
                            return homeEnterNetBeans;
                        }
                        // Returning null from an RxJava 2 map signals an error, so a rejected
                        // response continues in onErrorResumeNext below.
                        return null;
                    }
                });
            }
        }).map(new Function<BaseRrpBean<HomeEnterListBean>, List<EHomeEnter>>() {
            @NonNull
            @Override
            public List<EHomeEnter> apply(@NonNull BaseRrpBean<HomeEnterListBean> homeEnterNetBeans) {
                // Caches the built list; processHomeEnter returns null for an empty function list,
                // which again leads to the error fallback.
                return (mHomeEnterList = processHomeEnter());
            }
        }).map(new Function<List<EHomeEnter>, List<EHomeEnter>>() {
            @NonNull
            @Override
            public List<EHomeEnter> apply(@NonNull List<EHomeEnter> homeEnterNetBeans) {
                IConformanceService conformanceService = getConformanceService();
                // When the conformance config for qaenter_enable reports false, the question
                // square enter is removed. The list is the cached instance, so the cache keeps the
                // removal.
                if (conformanceService != null && !conformanceService.getConformanceConfigByKey("qaenter_enable", true)) {
                    homeEnterNetBeans.remove(EHomeEnter.QUESTION_SQUARE);
                }
                return homeEnterNetBeans;
            }
        }).onErrorResumeNext(new Function<Throwable, Observable<? extends List<EHomeEnter>>>() {
            @NonNull
            @Override
            public Observable<? extends List<EHomeEnter>> apply(@NonNull Throwable throwable) {
                // Rebuilds from the config seeded from preferences or from an earlier response; if
                // that yields no enters, every EHomeEnter constant is used in declaration order.
                if (mHomeNetEnterList != null && mHomeNetEnterList.getFunctionsList() != null) {
                    mHomeEnterList = processHomeEnter();
                }
                if (mHomeEnterList == null) {
                    List<EHomeEnter> defaultLists = new ArrayList<>(Arrays.asList(EHomeEnter.values()));
                    mHomeEnterList = defaultLists;
                }
                IConformanceService conformanceService = getConformanceService();
                // Same filter as the success path, applied to whichever list was chosen.
                if (conformanceService != null && !conformanceService.getConformanceConfigByKey("qaenter_enable", true)) {
                    mHomeEnterList.remove(EHomeEnter.QUESTION_SQUARE);
                }
                return Observable.just(mHomeEnterList);
            }
        });
    }

    /**
     * Maps the functions of mHomeNetEnterList, which must be non-null, to EHomeEnter values in
     * server order, setting activity entries aside. Returns null when the function list is null or
     * empty, and then leaves mHomeActivityEnter as it was.
     */
    private List<EHomeEnter> processHomeEnter() {
        List<EHomeEnter> homeEnterList = null;
        List<Functions> netFunctions = mHomeNetEnterList.getFunctionsList() != null
                ? new ArrayList<>(mHomeNetEnterList.getFunctionsList()) : null;
        if (!CollectionUtils.isEmpty(netFunctions)) {
            homeEnterList = new ArrayList<>();
            mHomeActivityEnter.clear();
            for (int index = 0; index < netFunctions.size(); index++) {
                Functions functions = netFunctions.get(index);
                // An entry counts as an activity if its remote tag is ACTIVITY or its title equals
                // the fixed title string; activity entries never enter homeEnterList.
                if ("ACTIVITY".equals(functions.getRemoteTag()) || "AI点评".equals(functions.getTitle())) {
                    // Color 1 maps to COLD and any other value to WARM; a null image becomes an
                    // empty string.
                    HomeEnterBean entity = new HomeEnterBean("ACTIVITY",
                            functions.getTitle(), "ACTIVITY", null,
                            functions.getColor() == 1?ETagColor.COLD:ETagColor.WARM,
                            R.drawable.home_ic_function_intelli_report,
                            functions.getImg() != null ? functions.getImg() : "", functions.getRoutePath(), -1L, functions.getDefaultTag());
                    // The index is the position in the server list, activity entries included, not
                    // in homeEnterList: functions [X, activity, Y] store index 1.
                    mHomeActivityEnter.add(new Pair<>(index, entity));
                } else {
                    // Matches funcId against each constant's title; a function with no match is
                    // dropped.
                    for (EHomeEnter homeEnter : EHomeEnter.values()) {
                        if (homeEnter.getTitle().equals(functions.getFuncId())) {
                            homeEnterList.add(homeEnter);
                            break;
                        }
                    }
                }
            }
        }
        return homeEnterList;
    }

    @Override
    public Observable<List<HomeEnterBean>> getHomeEnterList() {
        return getHomeEnterFormNet().map(new Function<List<EHomeEnter>, List<HomeEnterBean>>() {
            @NonNull
            @Override
            public List<HomeEnterBean> apply(@NonNull List<EHomeEnter> homeEnters) {
                // Reordering works on a copy, so the cached mHomeEnterList keeps the server order.
                final List<EHomeEnter> netEnters = new ArrayList<>(homeEnters);

                 /*
                 * 初始化历次每个位置变动信息
                 * */
                if (mHomeEnterPosHistroys == null) {
                    // Loaded from preferences only once; after that, recordEnterChange keeps the
                    // map current. Stored entries whose enter no longer names a constant are
                    // skipped.
                    mHomeEnterPosHistroys = new HashMap<>(10);
                    String historyText = (String) SPUtils.getInstance().get(Utils.getContext(), FUNCTION_CHANGE_HANDLER_SP_KEY, "", Home.INSTANCE);
                    if (!TextUtils.isEmpty(historyText)) {
                        Gson gson = new Gson();
                        List<HomePosChangeBean> homePosDatas = gson.fromJson(historyText, new TypeToken<List<HomePosChangeBean>>() {
                        }.getType());
                        if (!CollectionUtils.isEmpty(homePosDatas)) {
                            for (HomePosChangeBean data : homePosDatas) {
                                try {
                                    mHomeEnterPosHistroys.put(EHomeEnter.valueOf(data.getEnter()), data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                /*
                 * 处理Enter的位置变化
                 * */
                if (!mHomeEnterPosHistroys.isEmpty()) {
                    List<HomePosChangeBean> positionChangeList = new ArrayList<>(mHomeEnterPosHistroys.values());
                    if (!CollectionUtils.isEmpty(positionChangeList)) {
                        // Replayed oldest first, so later moves are applied on top of the
                        // positions that earlier moves produced.
                        Collections.sort(positionChangeList, new Comparator<HomePosChangeBean>() {
                            @Override
                            public int compare(HomePosChangeBean o1, HomePosChangeBean o2) {
                                return Long.compare(o1.getTimeStamp(), o2.getTimeStamp());
                            }
                        });
                        for (HomePosChangeBean object : positionChangeList) {
                            try {
                                EHomeEnter homeEnter = EHomeEnter.valueOf(object.getEnter());
                                // Enters missing from the current list are ignored.
                                if (netEnters.contains(homeEnter)) {
                                    // oldIndex is the size before removal. A stored position below
                                    // it is used for insertion; any other position appends. For
                                    // [A,B,C], B at 0 gives [B,A,C] and B at 5 gives [A,C,B]. A
                                    // negative position throws and is skipped by the catch.
                                    int oldIndex = netEnters.size();
                                    netEnters.remove(homeEnter);
                                    if (oldIndex > object.getPos()) {
                                        netEnters.add(object.getPos(), homeEnter);
                                    } else {
                                        netEnters.add(homeEnter);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                final List<HomeEnterBean> records = new ArrayList<>();

                // The image URL and the last field are left empty here, unlike the activity beans
                // built in processHomeEnter; activity entries are not part of this list.
                for (EHomeEnter entity : netEnters) {
                    records.add(new HomeEnterBean(entity.name(), entity.getDisplayTitle(),
                            entity.getType(), entity.getHomeRecord(), entity.getTagColor(),
                            entity.getDrawRes(), "", entity.getRouterPath(), entity.getClickId(), ""));
                }
                return records;
            }
        });
    }

    @Override
    public Observable<List<GiftEnterBean>> fetchGiftEnterConfig() {
        // Passes on only the data of the response; its code is not checked.
        return mRequest.fetchGiftEnterConfig()
            .flatMap(new Function<BaseRrpBean<List<GiftEnterBean>>, Observable<List<GiftEnterBean>>>() {
                @Override
                public Observable<List<GiftEnterBean>> apply(BaseRrpBean<List<GiftEnterBean>> listBaseRrpBean) {
                    return Observable.just(listBaseRrpBean.getData());
                }
            });
    }

    @Override
    public void clearCache() {
        // Each key is removed on an I/O thread and errors are ignored. Only the stored values go:
        // accessSet, mHomeEnterList and the position map stay in memory.
        Observable.just(LATEST_ACCESS_HOME_ENTER, FUNCTION_CHANGE_HANDLER_SP_KEY, FUNCTION_NET_ENTER_LIST_SP_KEY)
                .subscribeOn(Schedulers.io())
                .subscribe(new NextErrorObserver<String>() {
                    @Override
                    public void onNext(@NonNull String s) {
                        // The access history was written under the ModuleCommon scope and the
                        // other two keys under Home, so each is removed from its own scope.
                        if (LATEST_ACCESS_HOME_ENTER.equals(s)) {
                            SPUtils.getInstance().remove(Utils.getContext(), s, ModuleCommon.INSTANCE);
                        } else {
                            SPUtils.getInstance().remove(Utils.getContext(), s, Home.INSTANCE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Reloads from preferences only while the in-memory set is empty, so after the first load the
     * set in memory is what counts. Names that no longer match a HomeRecordEnum constant are
     * skipped, and the LinkedHashSet keeps the stored order, oldest first.
     */
    private void readCache() {
        if (accessSet == null || accessSet.isEmpty()) {
            if (accessSet == null) {
                accessSet = new LinkedHashSet<>();
            }
            //获取本地的历史记录
            String lasterJson = (String) SPUtils.getInstance().get(Utils.getContext(), LATEST_ACCESS_HOME_ENTER, "", ModuleCommon.INSTANCE);
            if (!TextUtils.isEmpty(lasterJson)) {
                List<String> recordStrings = GsonUtils.changeGsonToList(lasterJson, String.class);
                if (recordStrings != null && !recordStrings.isEmpty()) {
                    for (String record : recordStrings) {
                        try {
                            accessSet.add(HomeRecordEnum.valueOf(record));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the set as a JSON list of enum names in order, the format readCache parses, then
     * posts HomeEnterHistoryChangeEvent on the bus.
     */
    private void restore() {
        if (accessSet != null) {
            String jsonObj = GsonUtils.gson().toJson(accessSet);
            SPUtils.getInstance().put(Utils.getContext(), LATEST_ACCESS_HOME_ENTER, jsonObj, ModuleCommon.INSTANCE);
            BusManager.getBus().post(new HomeEnterHistoryChangeEvent());
        }
    }
}
