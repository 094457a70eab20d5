/*
 * Sends home-screen analytics events. Most methods build a JSONObject payload and pass a
 * ClickTrackInfo or ExposureTrackInfo to the helper of Tracking.INSTANCE. The tab and rookie-float
 * methods instead send a ClickInfo through an ITrackService looked up with ARouter. Feed card
 * clicks can be timed in two steps: clickFeedCard or clickFeedCardType5 stores the clicked bean
 * and a start time in static fields, and a later checkTrackFeedCard reads them, reports elapsed
 * seconds with the card's index among the visible cards, and clears them. The public requestId and
 * algorithmId are read on each call and added as rId and aId to recommend-tab payloads when they
 * are not null.
 */
package com.calnetor.irr.home.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common.tracking.bean.ExposureTrackInfo;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.utils.GlobalTrackUtils;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.iia.video.utils.FileCacheUtils;
import com.calnetor.irr.home.homev2.main.card.ECardType;
import com.calnetor.irr.rrp_api.feed.IFeedService;
import com.calnetor.irr.rrp_api.track.ITrackService;
import com.calnetor.irr.rrp_api.track.bean.ClickInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the pending feed click and the request ids below are shared by every
 * caller in the process.
 */
public class HomeTrackUtils {
    /**
     * Bean from the latest clickFeedCard or clickFeedCardType5 call. Null means no click is
     * pending, and checkTrackFeedCard sets it back to null once it has handled the click.
     */
    private static FeedListBean.DataBean.ListBean sFeedBean;
    /**
     * Wall-clock millis of that click, where 0 means none is pending. A second click before
     * checkTrackFeedCard overwrites both fields, so only the latest click is timed.
     */
    private static long sClickStartTs;

    /**
     * Written as rId into recommend-tab click and exposure payloads whenever it is non-null. The
     * follow-tab branch of checkTrackFeedCard leaves it out.
     */
    public static String requestId;
    /**
     * Written as aId under the same conditions as requestId. It is a boxed Long so that null can
     * mean absent, in which case the key is skipped.
     */
    public static Long algorithmId;

    /**
     * Fixed event with no payload. It shares module 3 and page 11 with the search and tab clicks,
     * and click id 1 tells it apart from them.
     */
    public static void clickHomeNotice() {
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(3)
                .setPageId(11)
                .setClickId(1)
                .setName("首页-新手专区")
                .build());
    }

    public static void clickHomeSearch() {
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(3)
                .setPageId(11)
                .setClickId(2)
                .setName("首页-导航栏搜索")
                .build());
    }

    /**
     * Unlike the other navigation clicks here, this one uses page 1 with click id 57.
     */
    public static void clickAiChat() {
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(3)
                .setPageId(1)
                .setClickId(57)
                .setName("首页-AiChat")
                .build());
    }

    /**
     * Maps tabIndex to a click id and name: 0 gives 3, 1 gives 9, 2 gives 4 and 3 gives 8. For
     * example, tabIndex 2 sends click id 4 with the matching tab name.
     */
    public static void clickHomeMainTab(int tabIndex) {
        int clickId = -1;
        String name = "";
        switch (tabIndex){
            case 0:
                clickId = 3;
                name = "首页-线索Tab";
                break;
            case 1:
                clickId = 9;
                name = "首页-视频Tab";
                break;
            case 2:
                clickId = 4;
                name = "首页-资讯Tab";
                break;
            case 3:
                clickId = 8;
                name = "首页-发现Tab";
                break;
            default:
        }

        // Any other index leaves clickId at -1, so an out-of-range tab sends nothing.
        if (clickId > -1) {
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(11)
                    .setClickId(clickId)
                    .setName(name)
                    .build());
        }
    }

    /**
     * info is wrapped as the JSON field type. A failure while building the payload is caught and
     * printed, and no event is sent.
     */
    public static void clickClueOnlySelfStock(String info) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", info);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(12)
                    .setClickId(2)
                    .setName("只看自选")
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A home function button at position index was tapped. */
    public static void clickHomeFuncTrack(int index, String info) {
        // Uses the same click id 3 as the overload below, and also records index so that equal
        // funcName values at different places can be told apart.
        try {
            JSONObject object = new JSONObject();
            object.put("funcName", info);
            object.put("index", index);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(12)
                    .setClickId(3)
                    .setName("首页所有功能按钮点击统计")
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload without index, so the payload carries only funcName.
     */
    public static void clickHomeFuncTrack(String info) {
        try {
            JSONObject object = new JSONObject();
            object.put("funcName", info);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(12)
                    .setClickId(3)
                    .setName("首页所有功能按钮点击统计")
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clickFuncMoreTrack() {
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(3)
                .setPageId(12)
                .setClickId(4)
                .setName("首页功能入口-更多点击")
                .build());
    }

    public static void clickHomeActivityBanner(){
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(3)
                .setPageId(12)
                .setClickId(5)
                .setName("首页活动Banner入口")
                .build());
    }

    /**
     * A null bean sends nothing.
     */
    public static void clickFeedTrack(FeedListBean.DataBean.ListBean bean, boolean isFollow) {
        if (bean != null) {
            try {
                JSONObject object = new JSONObject();
                // The column name goes under both name and column_name. Both keys are absent when
                // the bean has no column.
                if (bean.getRoboColumn() != null) {
                    object.put("name", bean.getRoboColumn().getName());
                    object.put("column_name", bean.getRoboColumn().getName());
                }
                object.put("title", bean.getTitle());
                // isFollow picks which of the two tab labels is written into the payload.
                object.put("tab", isFollow ? "关注" : "推荐");
                object.put("id", bean.getId());
                // A null or empty author becomes an empty string, so the author key is present in
                // every payload that gets sent.
                if (!TextUtils.isEmpty(bean.getAuthorName())) {
                    object.put("author", bean.getAuthorName());
                } else{
                    object.put("author", "");
                }
                Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                        .setModuleId(3)
                        .setPageId(12)
                        .setClickId(6)
                        .setName("首页Feed线索点击")
                        .setInfo(object.toString())
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports one exposure per visible card of the follow feed. Visible positions come from the
     * LinearLayoutManager and index beanList directly. Any other layout manager, or a null or
     * empty list, sends nothing.
     */
    public static void exposureFollowFeedListTrack(RecyclerView recyclerView, List<FeedListBean.DataBean.ListBean> beanList) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (null != beanList && !beanList.isEmpty()
                && layoutManager instanceof LinearLayoutManager) {
            int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // If either end of the visible range lies past the end of the list, the whole batch is
            // skipped rather than clipped.
            if (firstPosition < beanList.size() && lastPosition < beanList.size()) {
                for (int position = firstPosition; position <= lastPosition; position++) {
                    // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when
                    // nothing is laid out, and this check skips such values. For example, a range
                    // of -1 to -1 sends nothing.
                    if(position >= 0 && beanList.size() > position){
                        FeedListBean.DataBean.ListBean bean = beanList.get(position);
                        // Cards whose id is 0 or below are not reported.
                        if (bean.getId() > 0) {
                            // The try is inside the loop, so a JSON failure on one card skips only
                            // that card and the rest are still sent.
                            try {
                                JSONObject object = new JSONObject();
                                object.put("fId", String.valueOf(bean.getId()));
                                object.put("position", position);
                                // Each card becomes its own exposure event, marked to be posted
                                // immediately.
                                Tracking.INSTANCE.getHelper().addExposureTrackInfo(new ExposureTrackInfo.Builder()
                                        .setModuleId(3)
                                        .setPageId(14)
                                        .setcName("关注-Feed流列表卡片的曝光")
                                        .setcTag(1)
                                        .setInfo(object.toString())
                                        .setNeedPostNow(true)
                                        .build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Arms the timing that checkTrackFeedCard completes. Cards of type 5 and cards with an id of 0
     * or below are ignored here; clickFeedCardType5 accepts type 5.
     */
    public static void clickFeedCard(FeedListBean.DataBean.ListBean bean) {
        if (bean != null && bean.getId() > 0 && bean.getType() != 5) {
            sClickStartTs = System.currentTimeMillis();
            sFeedBean = bean;
        }
    }

    /**
     * Same as clickFeedCard without the type check, so a card of any type with a positive id is
     * armed.
     */
    public static void clickFeedCardType5(FeedListBean.DataBean.ListBean bean) {
        if (bean != null && bean.getId() > 0) {
            sClickStartTs = System.currentTimeMillis();
            sFeedBean = bean;
        }
    }

    /**
     * Sends an immediate, untimed recommend-tab click for bean. The bean's id is matched against
     * the cards currently visible in recyclerView, and if it is not among them, nothing is sent.
     */
    public static void clickFeedCardTrack(FeedListBean.DataBean.ListBean bean, RecyclerView recyclerView, List<FeedListBean.DataBean.ListBean> beanList) {
        if (bean != null && recyclerView != null && beanList != null && !beanList.isEmpty()) {
            try {
                FeedCardClickTrackBean trackBean = new FeedCardClickTrackBean();
                trackBean.id = bean.getId();
                trackBean.type = bean.getType();
                trackBean.moduleType = bean.getModuleType();
                trackBean.contentType = bean.getContentType();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // When nothing is laid out the first position is -1. beanList.get(-1) then
                    // throws, and the catch below drops the event.
                    int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (firstPosition < beanList.size() && lastPosition < beanList.size()) {
                        List<FeedListBean.DataBean.ListBean> tempList = new ArrayList<>();
                        for (int position = firstPosition; position <= lastPosition; position++) {
                            FeedListBean.DataBean.ListBean listBean = beanList.get(position);
                            // Only cards with a positive id are collected, so index below counts
                            // positions among those cards only.
                            if (listBean.getId() > 0) {
                                tempList.add(listBean);
                                if (listBean.getId() == bean.getId()) {
                                    // position is the bean's own stored position, not the loop's
                                    // adapter position.
                                    trackBean.position = bean.getPosition();
                                }
                            }
                        }
                        if (!tempList.isEmpty()) {
                            StringBuilder sb = new StringBuilder();
                            // Joins the ids with commas and finds index. Example: visible ids 0,
                            // 12, 15 and 20 with clicked id 15 give tempList 12, 15, 20, fIds
                            // "12,15,20" and index 1.
                            for (int index = 0; index < tempList.size(); index++) {
                                FeedListBean.DataBean.ListBean tempBean = tempList.get(index);
                                if (index == 0) {
                                    sb.append(tempBean.getId());
                                } else {
                                    sb.append(",").append(tempBean.getId());
                                }
                                if (bean.getId() == tempBean.getId()) {
                                    trackBean.index = index;
                                }
                            }

                            trackBean.ids = sb.toString();
                        }
                    }
                }

                // Both values stay -1 unless the clicked id was found among the visible cards. A
                // bean whose stored position is negative is not sent either.
                if (trackBean.index >= 0 && trackBean.position >= 0) {
                    JSONObject object = new JSONObject();
                    object.put("fId", String.valueOf(trackBean.id));
                    object.put("index", trackBean.index);
                    object.put("position", trackBean.position);
                    object.put("fIds", trackBean.ids);
                    if (requestId != null) {
                        object.put("rId", requestId);
                    }
                    if (algorithmId != null) {
                        object.put("aId", algorithmId);
                    }
                    // Card types 5008, 5010 and 5009 map to fixed type strings. Otherwise content
                    // type 3 gives self_video, 4 gives third_video and anything else gives feed.
                    // exposureRecommendFeedListTrack repeats this mapping.
                    switch (bean.getCardType()) {
                        case 5008:
                            object.put("type", "research");
                            break;
                        case 5010:
                            object.put("type", "aiPaper");
                            break;
                        case 5009:
                            object.put("type", "advert");
                            break;
                        default:
                            if (bean.getContentType() == 3) {
                                object.put("type", "self_video");
                            } else if (bean.getContentType() == 4) {
                                object.put("type", "third_video");
                            } else {
                                object.put("type", "feed");
                            }
                            break;
                    }

                    Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                            .setModuleId(3)
                            .setPageId(15)
                            .setName("推荐-卡片Cell点击")
                            .setClickId(2)
                            .setInfo(object.toString())
                            .setNeedPostNow(true)
                            .build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Completes a timed click armed by clickFeedCard or clickFeedCardType5, using the same
     * visible-card matching as clickFeedCardTrack. If this guard fails, the pending click is kept
     * for a later call. Once the guard passes, the finally block clears it, so each armed click is
     * handled at most once.
     */
    public static void checkTrackFeedCard(RecyclerView recyclerView, List<FeedListBean.DataBean.ListBean> beanList, boolean isFollow) {
        if (sClickStartTs > 0 && sFeedBean != null && recyclerView != null && beanList != null && !beanList.isEmpty()) {
            try {
                FeedCardClickTrackBean trackBean = new FeedCardClickTrackBean();
                trackBean.id = sFeedBean.getId();
                // Elapsed millis since the click. It is sent as whole seconds further down.
                trackBean.time = System.currentTimeMillis() - sClickStartTs;
                trackBean.type = sFeedBean.getType();
                trackBean.moduleType = sFeedBean.getModuleType();
                trackBean.contentType = sFeedBean.getContentType();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // As in clickFeedCardTrack, a first position of -1 makes get throw and the
                    // event is dropped, but the finally block still clears the pending click.
                    int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (firstPosition < beanList.size() && lastPosition < beanList.size()) {
                        List<FeedListBean.DataBean.ListBean> tempList = new ArrayList<>();
                        for (int position = firstPosition; position <= lastPosition; position++) {
                            FeedListBean.DataBean.ListBean bean = beanList.get(position);
                            if (bean.getId() > 0) {
                                tempList.add(bean);
                                if (bean.getId() == sFeedBean.getId()) {
                                    trackBean.position = sFeedBean.getPosition();
                                }
                            }
                        }
                        if (!tempList.isEmpty()) {
                            StringBuilder sb = new StringBuilder();
                            for (int index = 0; index < tempList.size(); index++) {
                                FeedListBean.DataBean.ListBean bean = tempList.get(index);
                                if (index == 0) {
                                    sb.append(bean.getId());
                                } else {
                                    sb.append(",").append(bean.getId());
                                }
                                if (sFeedBean.getId() == bean.getId()) {
                                    trackBean.index = index;
                                }
                            }

                            trackBean.ids = sb.toString();
                        }
                    }
                }

                if (trackBean.index >= 0 && trackBean.position >= 0) {
                    JSONObject object = new JSONObject();
                    object.put("fId", String.valueOf(trackBean.id));
                    object.put("index", trackBean.index);
                    object.put("position", trackBean.position);
                    object.put("fIds", trackBean.ids);
                    // Integer division truncates: 2500 ms is sent as 2, and anything under one
                    // second is sent as 0.
                    object.put("time", trackBean.time / 1000);
                    // Follow-tab events carry no rId, aId or type.
                    if (!isFollow) {
                        if (requestId != null) {
                            object.put("rId", requestId);
                        }
                        if (algorithmId != null) {
                            object.put("aId", algorithmId);
                        }
                        // Type 5 cards send their moduleType number as the type string; for
                        // example, moduleType 7 gives "7". A null moduleType falls through to the
                        // content-type mapping. The card-type codes used in clickFeedCardTrack are
                        // not checked here.
                        if (trackBean.type == 5 && trackBean.moduleType != null) {
                            object.put("type", trackBean.moduleType.toString());
                        } else if (trackBean.contentType == 3) {
                            object.put("type", "self_video");
                        } else if (trackBean.contentType == 4) {
                            object.put("type", "third_video");
                        } else {
                            object.put("type", "feed");
                        }
                    }

                    // The same payload goes to page 14 with click id 2 for the follow tab, or to
                    // page 15 with click id 10 otherwise.
                    if (isFollow) {
                        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                                .setModuleId(3)
                                .setPageId(14)
                                .setName("关注-卡片Cell点击")
                                .setClickId(2)
                                .setInfo(object.toString())
                                .setNeedPostNow(true)
                                .build());
                    } else {
                        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                                .setModuleId(3)
                                .setPageId(15)
                                .setName("推荐-卡片Cell点击带时长")
                                .setClickId(10)
                                .setInfo(object.toString())
                                .setNeedPostNow(true)
                                .build());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The reset also runs after an exception, so a failed report is not retried on the
                // next call.
                sFeedBean = null;
                sClickStartTs = 0;
            }
        }
    }

    /**
     * Scratch holder for one click report. index and position start at -1 as not-found markers
     * that are checked before sending. moduleType is boxed so that a missing value stays null.
     */
    private static class FeedCardClickTrackBean {
        private long id;
        private int type;
        private Integer moduleType;
        private int contentType = -1;
        private int index = -1;
        private int position = -1;
        private long time;
        private String ids;
    }

    /**
     * The follow-page clicks from here through clickFollowedFeedKeywordTrack differ only in click
     * id, name and payload keys. Each writes fId as a string, like the other feed events in this
     * class.
     */
    public static void clickFeedColumnTrack(long feedId, long columnId) {
        try {
            JSONObject object = new JSONObject();
            object.put("fId", String.valueOf(feedId));
            // cId stays numeric, unlike fId.
            object.put("cId", columnId);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(14)
                    .setName("关注页面-Feed卡片专栏")
                    .setClickId(3)
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clickFeedCardMoreTrack() {
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(3)
                .setPageId(14)
                .setName("关注页面-Feed卡片更多")
                .setClickId(4)
                .build());
    }

    public static void clickFollowAllTrack() {
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(3)
                .setPageId(14)
                .setName("我的全部关注")
                .setClickId(5)
                .build());
    }

    public static void clickMyFollowColumnTrack(long columnId) {
        try {
            JSONObject object = new JSONObject();
            object.put("cId", columnId);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(14)
                    .setName("我的关注专栏点击")
                    .setClickId(6)
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception while building the payload is caught and printed, and no click is sent.
     */
    public static void clickColumnCollectionTrack(long feedId) {
        try {
            JSONObject object = new JSONObject();
            object.put("fId", String.valueOf(feedId));
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(14)
                    .setName("Feed收藏")
                    .setClickId(7)
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clickFeedShareTrack(long feedId) {
        try {
            JSONObject object = new JSONObject();
            object.put("fId", String.valueOf(feedId));
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(14)
                    .setName("Feed卡片 分享")
                    .setClickId(8)
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clickFollowColumnTrack(long feedId, long columnId) {
        try {
            JSONObject object = new JSONObject();
            object.put("fId", String.valueOf(feedId));
            object.put("cId", columnId);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(14)
                    .setName("Feed卡片 关注专栏")
                    .setClickId(9)
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * stockId is passed through as given. A null stockId leaves the key out, since JSONObject.put
     * with a null value removes the mapping.
     */
    public static void clickFollowedFeedStockTrack(long feedId, String stockId) {
        try {
            JSONObject object = new JSONObject();
            object.put("fId", String.valueOf(feedId));
            object.put("stockId", stockId);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(14)
                    .setName("关注-Feed个股")
                    .setClickId(10)
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clickFollowedFeedKeywordTrack(long feedId, String keyword) {
        try {
            JSONObject object = new JSONObject();
            object.put("fId", String.valueOf(feedId));
            object.put("key", keyword);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(14)
                    .setName("关注-Feed标签")
                    .setClickId(11)
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports every card in beanList that has a positive id. Unlike the follow variant, it does
     * not read visible positions, so the caller decides which cards count as shown. offsetTop and
     * hasZixuan are copied into each payload as contentOffset and zixuan.
     */
    public static void exposureRecommendFeedListTrack(List<FeedListBean.DataBean.ListBean> beanList, int offsetTop, boolean hasZixuan) {
        if (null != beanList && !beanList.isEmpty()) {
            try {
                for (FeedListBean.DataBean.ListBean bean : beanList) {
                    if (bean.getId() > 0) {
                        JSONObject object = new JSONObject();
                        object.put("fId", String.valueOf(bean.getId()));
                        // position here is the bean's own stored position.
                        object.put("position", bean.getPosition());
                        object.put("zixuan", hasZixuan);
                        if (requestId != null) {
                            object.put("rId", requestId);
                        }
                        if (algorithmId != null) {
                            object.put("aId", algorithmId);
                        }
                        switch (bean.getCardType()) {
                            case 5008:
                                object.put("type", "research");
                                break;
                            case 5010:
                                object.put("type", "aiPaper");
                                break;
                            case 5009:
                                object.put("type", "advert");
                                break;
                            default:
                                if (bean.getContentType() == 3) {
                                    object.put("type", "self_video");
                                } else if (bean.getContentType() == 4) {
                                    object.put("type", "third_video");
                                } else {
                                    object.put("type", "feed");
                                }
                                break;
                        }
                        object.put("contentOffset", offsetTop);
                        Tracking.INSTANCE.getHelper().addExposureTrackInfo(new ExposureTrackInfo.Builder()
                                .setModuleId(3)
                                .setPageId(15)
                                .setcName("推荐-Feed流列表卡片的曝光")
                                .setcTag(1)
                                .setInfo(object.toString())
                                .setNeedPostNow(true)
                                .build());
                    }
                }
                // Runs only after the loop finishes. An exception on any card skips the remaining
                // cards and this call.
                recordClueExposure(beanList);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    // 记录feed wind的曝光数
    private static void recordClueExposure(List<FeedListBean.DataBean.ListBean> beanList){
        // The list is delivered to onNext on an IO scheduler thread, so the feed-service call runs
        // off the caller's thread. That thread reads the same list reference after this method has
        // returned.
        Observable.just(beanList)
                    .observeOn(Schedulers.io())
                    .subscribe(new NextObserver<List<FeedListBean.DataBean.ListBean>>() {
                        @Override
                        public void onNext(List<FeedListBean.DataBean.ListBean> list) {
                            // Locking on the class makes overlapping batches run their
                            // feed-service calls one at a time.
                            synchronized (HomeTrackUtils.class){
                                List<Long> feedIds = new ArrayList<>();
                                for(FeedListBean.DataBean.ListBean bean : list) {
                                    if (bean != null && bean.getId() > 0) {
                                        feedIds.add(bean.getId());
                                    }
                                }

                                // If the id list is empty, or no IFeedService is found through
                                // ARouter, nothing is recorded.
                                if(!feedIds.isEmpty()){
                                    IFeedService feedService = ARouter.getInstance().navigation(IFeedService.class);
                                    if (feedService != null){
                                        feedService.recordClueExposure(feedIds);
                                    }
                                }
                            }
                        }
                    });
    }

    /**
     * Recommend-page counterpart of clickFollowedFeedStockTrack: page 15 with click id 3, and the
     * stock goes under the key id.
     */
    public static void clickFeedStockTrack(long feedId, String id) {
        try {
            JSONObject object = new JSONObject();
            object.put("fId", String.valueOf(feedId));
            object.put("id", id);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(15)
                    .setName("Feed个股")
                    .setClickId(3)
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recommend-page counterpart of clickFollowedFeedKeywordTrack: page 15 with click id 4.
     */
    public static void clickFeedKeywordTrack(long feedId, String keyword) {
        try {
            JSONObject object = new JSONObject();
            object.put("fId", String.valueOf(feedId));
            object.put("key", keyword);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(15)
                    .setName("Feed标签")
                    .setClickId(4)
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clickClueOnly1HotTrack(long feedId) {
        try {
            JSONObject object = new JSONObject();
            object.put("fId", String.valueOf(feedId));
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(15)
                    .setName("优质线索万里挑一-热门")
                    .setClickId(6)
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * url must not be null, because contains is called on it and only JSONException is caught.
     * type holds the route path that GlobalTrackUtils derives from url.
     */
    public static void clickFeedBannerTrack(String url, String title, int position) {
        try {
            String routePath = GlobalTrackUtils.handleRoutePath(url);
            JSONObject object = new JSONObject();
            object.put("url", url);
            object.put("type", routePath);
            object.put("title", title);
            object.put("position", position);
            // Feed-detail urls also carry their id query parameter as fId. If the parameter is
            // missing, getQueryParameter returns null and the put leaves fId out.
            if (url.contains("/feed/detail")) {
                Uri uri = Uri.parse(url);
                object.put("fId", uri.getQueryParameter("id"));
            }
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(15)
                    .setClickId(5)
                    .setInfo(object.toString())
                    .setName("万里挑一广告位点击")
                    .build());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as the banner click, without position and with an added id computed from url by
     * FileCacheUtils. The event goes through the two-argument addExposureTrackInfo. url must not
     * be null, for the same reason as in the click.
     */
    public static void exposureFeedBannerTrack(String url, String title, int position) {
        try {
            JSONObject object = new JSONObject();
            object.put("url", url);
            object.put("type", GlobalTrackUtils.handleRoutePath(url));
            object.put("title", title);
            String id = FileCacheUtils.Companion.getMD5(url);
            object.put("id", id);
            if (url.contains("/feed/detail")) {
                Uri uri = Uri.parse(url);
                object.put("fId", uri.getQueryParameter("id"));
            }
            Tracking.INSTANCE.getHelper().addExposureTrackInfo(new ExposureTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(15)
                    .setcTag(5)
                    .setInfo(object.toString())
                    .setcName("万里挑一广告位曝光")
                    .build(), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * moduleId is the caller's value and goes into the payload. The event itself still uses module
     * 3.
     */
    public static void clickFeedFuncCardTrack(int moduleId) {
        try {
            JSONObject object = new JSONObject();
            object.put("moduleId", moduleId);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(15)
                    .setName("功能卡片")
                    .setClickId(8)
                    .setInfo(object.toString())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bean sends nothing. The info field is the bare id as a string, not JSON.
     */
    public static void clickHotClueTrack(FeedListBean.DataBean.ListBean bean) {
        if(bean != null){
            clickFeedCardByGrowingIO(bean);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(1)
                    .setName("热门线索点击")
                    .setClickId(52)
                    .setInfo(String.valueOf(bean.getId()))
                    .build());
        }
    }

    private static void clickFeedCardByGrowingIO(FeedListBean.DataBean.ListBean bean){
        Map<String, String> eventAttribute = new HashMap<>(2);
        eventAttribute.put("title", bean.getTitle());
        if (bean.getRoboColumn() != null) {
            eventAttribute.put("name", bean.getRoboColumn().getName());
        }
    }

    /**
     * Uses page 6, the only event here on that page. position is written into the payload as
     * given.
     */
    public static  void clickCustomFuncTrack(String name, int position) {
        try {
            JSONObject object = new JSONObject();
            object.put("funcName", name);
            object.put("position", position);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(6)
                    .setClickId(1)
                    .setName("功能集合入口页-功能入口点击")
                    .setInfo(object.toString())
                    .build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The payload holds only page, in the same form as showNotificationDialogTrack.
     */
    public static  void clickNotificationDialogTrack(String page) {
        try {
            JSONObject object = new JSONObject();
            object.put("page", page);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(1)
                    .setClickId(58)
                    .setName("挽留弹窗点击")
                    .setInfo(object.toString())
                    .build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other exposures here, this one sets an explicit timestamp taken at call time.
     */
    public static  void showNotificationDialogTrack(String page) {
        try {
            JSONObject object = new JSONObject();
            object.put("page", page);
            Tracking.INSTANCE.getHelper().addExposureTrackInfo(new ExposureTrackInfo.Builder()
                    .setcName("挽留弹窗曝光")
                    .setTimestamp(System.currentTimeMillis())
                    .setModuleId(3)
                    .setPageId(1)
                    .setcTag(57)
                    .setInfo(object.toString())
                    .build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The discovery-page events use page 16. This one has no payload, while clickDiscoveryTagTrack
     * adds the tapped key.
     */
    public static  void clickDiscoverySearchTrack() {
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(3)
                .setPageId(16)
                .setClickId(1)
                .setName("标签搜索")
                .build());
    }

    public static  void clickDiscoveryTagTrack(String key) {
        try {
            JSONObject object = new JSONObject();
            object.put("key", key);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3)
                    .setPageId(16)
                    .setClickId(2)
                    .setName("发现-标签点击")
                    .setInfo(object.toString())
                    .build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the tracking type of the first ECardType whose type equals the bean's type and whose
     * tracking type is negative; otherwise it returns the bean's id. Example: a constant with type
     * 7 and tracking type -2 makes every type-7 bean return -2. bean must not be null.
     */
    public static long getTrackId(FeedListBean.DataBean.ListBean bean){
        for(ECardType cardType : ECardType.values()){
            if(cardType.getType() == bean.getType()
                    && cardType.getTrackingType() < 0){
                return cardType.getTrackingType();
            }
        }
        return bean.getId();
    }

    /**
     * The tab clicks from here down go through an ITrackService found with ARouter instead of
     * Tracking.INSTANCE. When no service is found, the click is dropped without any message.
     */
    public static void clickHomeFollowTrack() {
        ITrackService service = ARouter.getInstance().navigation(ITrackService.class);
        if (service != null) {
            ClickInfo clickInfo = new ClickInfo();
            clickInfo.setModuleId(3);
            clickInfo.setPageId(11);
            clickInfo.setClickId(10);
            clickInfo.setName("关注Tab");
            service.trackClick(clickInfo);
        }
    }

    public static void clickAiSelectStockTabTrack() {
        ITrackService service = ARouter.getInstance().navigation(ITrackService.class);
        if (service != null) {
            ClickInfo clickInfo = new ClickInfo();
            clickInfo.setModuleId(3);
            clickInfo.setPageId(11);
            clickInfo.setClickId(12);
            clickInfo.setName("AI选股Tab");
            service.trackClick(clickInfo);
        }
    }

    public static void clickAiRecommendTabTrack() {
        ITrackService service = ARouter.getInstance().navigation(ITrackService.class);
        if (service != null) {
            ClickInfo clickInfo = new ClickInfo();
            clickInfo.setModuleId(3);
            clickInfo.setPageId(11);
            clickInfo.setClickId(13);
            clickInfo.setName("AI推荐Tab");
            service.trackClick(clickInfo);
        }
    }

    public static void clickKaihuTabTrack() {
        ITrackService service = ARouter.getInstance().navigation(ITrackService.class);
        if (service != null) {
            ClickInfo clickInfo = new ClickInfo();
            clickInfo.setModuleId(3);
            clickInfo.setPageId(11);
            clickInfo.setClickId(14);
            clickInfo.setName("开户Tab");
            service.trackClick(clickInfo);
        }
    }

    public static void clickMeetingSummaryTabTrack() {
        ITrackService service = ARouter.getInstance().navigation(ITrackService.class);
        if (service != null) {
            ClickInfo clickInfo = new ClickInfo();
            clickInfo.setModuleId(3);
            clickInfo.setPageId(11);
            clickInfo.setClickId(15);
            clickInfo.setName("会议纪要Tab");
            service.trackClick(clickInfo);
        }
    }

    /**
     * Its click id, 11, is below those of the tab clicks above it, so ids do not follow the order
     * of these methods.
     */
    public static void clickHomeReportTabTrack() {
        ITrackService service = ARouter.getInstance().navigation(ITrackService.class);
        if (service != null) {
            ClickInfo clickInfo = new ClickInfo();
            clickInfo.setModuleId(3);
            clickInfo.setPageId(11);
            clickInfo.setClickId(11);
            clickInfo.setName("脱水研报Tab");
            service.trackClick(clickInfo);
        }
    }

    /**
     * If building the JSON fails, info is left unset, but the click is still sent.
     */
    public static void onRookieActivityFloatViewClickTrack(String info) {
        ITrackService service = ARouter.getInstance().navigation(ITrackService.class);
        if (service != null) {
            ClickInfo clickInfo = new ClickInfo();
            clickInfo.setModuleId(3);
            clickInfo.setPageId(1);
            clickInfo.setClickId(56);
            clickInfo.setName("新手活动浮窗点击");
            try {
                JSONObject object = new JSONObject();
                object.put("type", info);
                clickInfo.setInfo(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            service.trackClick(clickInfo);
        }
    }

    /**
     * Although it records the float view being shown, it goes out as a click with click id 55
     * through trackClick.
     */
    public static void onRookieActivityFloatViewShowTrack(String info) {
        ITrackService service = ARouter.getInstance().navigation(ITrackService.class);
        if (service != null) {
            ClickInfo clickInfo = new ClickInfo();
            clickInfo.setModuleId(3);
            clickInfo.setPageId(1);
            clickInfo.setClickId(55);
            clickInfo.setName("新手活动浮窗展现");
            try {
                JSONObject object = new JSONObject();
                object.put("type", info);
                clickInfo.setInfo(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            service.trackClick(clickInfo);
        }
    }

    public static void onRetrieveUserFloatViewShowTrack(String source) {
    }

    public static void onRetrieveUserFloatViewClickTrack(String source) {
    }
}
