/*
 * Keeps the news keyword-subscription list as an enum singleton. It holds one list for a signed-in
 * user and another for a signed-out user, and every call picks between them by the current login
 * state. Each change to the active list is written as JSON to shared preferences and announced on
 * the relay. For a signed-in user, adds, removals and reorders also go to the server through the
 * request manager, whose replies fill the shared service object. On login the signed-out keywords
 * are uploaded and the server's list replaces the signed-in one. Server recommendations and a
 * bundled asset feed a grouped suggestion map.
 */
package com.calnetor.irr.gongyong.modules.news.subscription.model;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.model.rxbus.LoginAction;
import com.calnetor.baseapp.model.rxbus.RxBus;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsSubscribeRuleProto;
import com.calnetor.bdb.rrp.common.pb.bean.KeyWordListProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.observers.DisposableObserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自选管理数据集合
 */
public enum NewsSubscriptionDataManager implements NetCallBack, NetCallBack.InitService {
    /**
     * Enum singleton. Its constructor runs init once, which loads both cached lists, requests
     * recommendations and a signed-in user's list, and starts listening for login and logout.
     */
    INSTANCE;

    /**
     * 属性变化传递
     */
    public static final String ON_SUBSCRIPTION_CHANGED_EVENT = "ON_SUBSCRIPTION_CHANGED_EVENT";

    /**
     * Preference key under which the signed-in user's list is stored as JSON.
     */
    private static final String NEWS_SUBSCRIPTION_DATA_SP_KEY = "new_subscription_data_sp_key";
    /**
     * Preference key for the list kept while no user is signed in.
     */
    private static final String NO_LOGIN_SUBSCRIPTION_DATA_SP_KEY = "NO_LOGIN_SUBSCRIPTION_DATA_SP_KEY";

    /**
     * Server recommendations; stays null until a recommendation reply with a non-negative code
     * arrives, and getAllRuleMap reads at most its first three names.
     */
    private List<KeyWordListProto.RecommendDataItem> mRecommendSubscriptionList;
    /**
     * Built once by getAllRuleMap and returned as is afterwards; LinkedHashMap keeps groups in
     * insertion order.
     */
    private Map<String, List<String>> mDefualtRecommendList;
    /**
     * Made non-null by getSubscriptionFromSp; afterwards it is only cleared, appended to or
     * refilled, so callers may hold the reference returned by getDataList.
     */
    private List<NewsSubscriptionDataBean> mCacheList;
    private List<NewsSubscriptionDataBean> mNoLoginCacheList;
    private NewsSubscriptionManager mRequestManager;
    /**
     * Created by initService; network callbacks accept a reply only when the finished process is
     * this same object.
     */
    private NewsSubscriptionService mService;
    /**
     * Serialized relay, so events accepted from different threads reach subscribers one at a time.
     */
    private Relay<Object> mBus;

    public Relay<Object> getBus() {
        return mBus;
    }

    NewsSubscriptionDataManager() {
        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        // Made before any other step so that saveSubscriptionToSp, which publishes on mBus, always
        // has a relay to publish on.
        mBus = PublishRelay.create().toSerialized();
        mRequestManager = new NewsSubscriptionManager();
        getSubscriptionFromSp();
        sendGetRecommendSubscriptionRequest();
        // A user signed in before this manager was made (its LOGIN went unheard) gets the server's list.
        sendGetNewsSubscriptionListRequest(null);
        // Login events are delivered on the main thread; LOGIN moves signed-out keywords into the
        // account, LOGOUT empties the signed-in list, and any other action type is ignored.
        RxBus.INSTANCE.toObservable(LoginAction.class).compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new DisposableObserver<LoginAction>() {
                    @Override
                    public void onNext(LoginAction loginAction) {
                        if (LoginAction.EType.LOGIN.equals(loginAction.getActionType())) {//登录
                            sendUpLoadLocalRules();
                        } else if (LoginAction.EType.LOGOUT.equals(loginAction.getActionType())) {//登出
                            clear();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 保存至缓存
     */
    private void saveSubscriptionToSp() {
        // The login state picks both the preference key and the list; a null list writes nothing
        // and sends no event, and the event payload is the ON_SUBSCRIPTION_CHANGED_EVENT string
        // itself.
        if (CurrentUser.getInstance().isLogin()) {
            if (mCacheList != null) {
                SPUtils.put(BaseApp.getInstance(), NEWS_SUBSCRIPTION_DATA_SP_KEY, GsonUtils.createGsonString(mCacheList));
                mBus.accept(ON_SUBSCRIPTION_CHANGED_EVENT);
            }
        } else {
            if (mNoLoginCacheList != null) {
                SPUtils.put(BaseApp.getInstance(), NO_LOGIN_SUBSCRIPTION_DATA_SP_KEY, GsonUtils.createGsonString(mNoLoginCacheList));
                mBus.accept(ON_SUBSCRIPTION_CHANGED_EVENT);
            }
        }
    }

    /**
     * 从SP中获取自选
     */
    private void getSubscriptionFromSp() {
        final String localStr = (String) SPUtils.get(BaseApp.getInstance(), NEWS_SUBSCRIPTION_DATA_SP_KEY, "");
        // A stored value that parses to null is replaced by an empty list just below, so
        // mCacheList is never null after this.
        mCacheList = new Gson().fromJson(localStr, new TypeToken<List<NewsSubscriptionDataBean>>(){}.getType());
        if (mCacheList == null) {
            mCacheList = new ArrayList<>();
        }

        final String localStr1 = (String) SPUtils.get(BaseApp.getInstance(), NO_LOGIN_SUBSCRIPTION_DATA_SP_KEY, "");
        mNoLoginCacheList = new Gson().fromJson(localStr1, new TypeToken<List<NewsSubscriptionDataBean>>(){}.getType());
        if (mNoLoginCacheList == null) {
            mNoLoginCacheList = new ArrayList<>();
        }
    }

    /**
     * 获取列表
     *
     * @return
     */
    public List<NewsSubscriptionDataBean> getDataList() {
        // Returns the live list, not a copy, so changes made through the add, remove and move
        // methods show up in it; after a login change the same call returns the other list.
        return CurrentUser.getInstance().isLogin() ? mCacheList : mNoLoginCacheList;
    }

    /**
     * 根据索引获取对象
     *
     * @param postion
     * @return
     */
    public NewsSubscriptionDataBean getDataByPotion(int postion) {
        List<NewsSubscriptionDataBean> list = getDataList();
        // An index at or past the end yields null rather than an exception.
        return (list != null && list.size() > postion) ? list.get(postion) : null;
    }

    /**
     * 将对象放入自选数据集合
     */
    public void add(String keywords, final CallBackListener callBackListener) {
        // An empty keyword or one already in the active list does nothing and reports null; for
        // example, adding "gold" twice returns null the second time.
        if(GlobalUtil.checkStringEmpty(keywords) || contains(keywords)) {
            if(callBackListener != null) {
                callBackListener.callbackMethod(null);
            }
            return;
        }
        if (CurrentUser.getInstance().isLogin()) {
            // When signed in, the entry is stored only after the server creates the rule, and it
            // takes the server's uid, keywords and name, not the typed text.
            sendCreateNewsSubscriptionRequest(keywords, new CallBackListener() {
                @Override
                public void callbackMethod(Object obj) {
                    if(obj != null) {
                        InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule rule =
                                (InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule) obj;
                        NewsSubscriptionDataBean data = new NewsSubscriptionDataBean();
                        data.setId(rule.getUid());
                        data.setKeywords(rule.getKeywords());
                        data.setName(rule.getName());
                        // add(data) checks the login state again when the reply arrives, so the
                        // entry goes to whichever list is active at that moment.
                        add(data);
                        if(callBackListener != null) {
                            callBackListener.callbackMethod(data);
                        }
                    } else {
                        if(callBackListener != null) {
                            callBackListener.callbackMethod(null);
                        }
                    }
                }
            });
        } else {
            // When signed out, the entry exists only locally: id -1 and a name equal to its
            // keywords.
            NewsSubscriptionDataBean data = new NewsSubscriptionDataBean();
            data.setId(-1);
            data.setKeywords(keywords);
            data.setName(keywords);
            add(data);
            if(callBackListener != null) {
                callBackListener.callbackMethod(data);
            }
        }
    }

    /**
     * Appends to the active list, then persists and publishes; a null entry is ignored.
     */
    private void add(NewsSubscriptionDataBean data) {
        if(data != null) {
            if (CurrentUser.getInstance().isLogin()) {
                mCacheList.add(data);
                saveSubscriptionToSp();
            } else {
                mNoLoginCacheList.add(data);
                saveSubscriptionToSp();
            }
        }
    }

    /**
     * Batch add that acts only when signed out; a signed-in call returns without changes.
     */
    public void add(List<String> keywordList) {
        if(keywordList == null || keywordList.isEmpty()) {
            return;
        }
        if (!CurrentUser.getInstance().isLogin()) {
            for(String keywords : keywordList) {
                // contains sees entries appended earlier in this loop, so repeats within
                // keywordList are added once.
                if(contains(keywords)) {
                    continue;
                }
                NewsSubscriptionDataBean data = new NewsSubscriptionDataBean();
                data.setId(-1);
                data.setKeywords(keywords);
                data.setName(keywords);
                mNoLoginCacheList.add(data);
            }
            // Saves once after the loop, so the change event fires once per batch, even when every
            // keyword was a duplicate.
            saveSubscriptionToSp();
        }
    }

    public void remove(String keywords) {
        if(GlobalUtil.checkStringEmpty(keywords)) {
            return;
        }
        if (CurrentUser.getInstance().isLogin()) {
            // Compares through getKeywords, which prefers the name; only the first match is
            // removed, and the loop stops at once so the iterator is not advanced after the
            // removal.
            for(NewsSubscriptionDataBean data : mCacheList) {
                if(data.getKeywords().equals(keywords)) {
                    mCacheList.remove(data);
                    // The server rule is deleted by the entry's server id; the reply only reaches
                    // this manager's logging callbacks.
                    sendDeleteNewsSubscriptionRequest(data.getId());
                    saveSubscriptionToSp();
                    break;
                }
            }
        } else {
            for(NewsSubscriptionDataBean data : mNoLoginCacheList) {
                if(data.getKeywords().equals(keywords)) {
                    mNoLoginCacheList.remove(data);
                    saveSubscriptionToSp();
                    break;
                }
            }
        }
    }

    /**
     * 移动自选顺序
     */
    public void moveSubscription(List<NewsSubscriptionDataBean> beans) {
        // Clearing and refilling keeps the same list object, so earlier references from
        // getDataList see the new order.
        if(beans == null || beans.isEmpty()) {
            return;
        }
        if(CurrentUser.getInstance().isLogin()) {
            mCacheList.clear();
            mCacheList.addAll(beans);
        } else {
            mNoLoginCacheList.clear();
            mNoLoginCacheList.addAll(beans);
        }

        moveSubscription();
    }

    /**
     * When signed in, the whole id order is sent and saved; an empty list sends and saves nothing.
     * When signed out, the order is only persisted.
     */
    public void moveSubscription() {
        if(CurrentUser.getInstance().isLogin()) {
            if(!mCacheList.isEmpty()) {
                List<Long> list = new ArrayList<>();
                for(NewsSubscriptionDataBean data : mCacheList) {
                    list.add(data.getId());
                }
                sendMoveSubscriptionRequest(list);
                saveSubscriptionToSp();
            }
        } else {
            saveSubscriptionToSp();
        }
    }

    /**
     * Searches only the active list and matches through getKeywords, so an entry whose name is set
     * matches its name, not its raw keywords.
     */
    public boolean contains(String keywords) {
        if(GlobalUtil.checkStringEmpty(keywords)) {
            return false;
        }
        if (CurrentUser.getInstance().isLogin()) {
            for (NewsSubscriptionDataBean data : mCacheList) {
                if (data.getKeywords().equals(keywords)) {
                    return true;
                }
            }
        } else {
            for (NewsSubscriptionDataBean data : mNoLoginCacheList) {
                if (data.getKeywords().equals(keywords)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 清空自选列表
     */
    private void clear() {
        // Empties only the signed-in list in memory; saveSubscriptionToSp then writes whichever
        // list the current login state selects.
        mCacheList.clear();
        saveSubscriptionToSp();
    }

    /**
     * The callback gets mCacheList only when the server list differs from it; an unchanged list, a
     * failed request or a signed-out user all give null.
     */
    public void sendGetNewsSubscriptionListRequest(final CallBackListener callBackListener) {
        if(CurrentUser.getInstance().isLogin()) {
            mRequestManager.sendGetNewsSubscriptionListRequest(new NetCallBack() {
                @Override
                public void networkFinished(String operationType, BaseBusinessProcess baseBusinessProcess, int errorType, String errorMsg) {
                    // A reply counts only when errorType is non-negative, it came from the shared
                    // service, and that service holds a rule list.
                    if(errorType >= 0 && baseBusinessProcess == mService
                            && mService.getInfoNewsSubscribeRuleList() != null) {
                        boolean isChanged = resetSubscriptionDatas(mService.getInfoNewsSubscribeRuleList().getInfoNewsSubscribeRuleList());
                        if(callBackListener != null) {
                            callBackListener.callbackMethod(isChanged ? mCacheList : null);
                        }
                    } else {
                        if(callBackListener != null) {
                            callBackListener.callbackMethod(null);
                        }
                    }
                }

                @Override
                public void onErrorResponse(String operationType, String url, String responseObj, Throwable e) {
                    if(callBackListener != null) {
                        callBackListener.callbackMethod(null);
                    }
                }
            }, this);
        } else {
            if(callBackListener != null) {
                callBackListener.callbackMethod(null);
            }
        }
    }

    /**
     * Fallback callback for delete and move requests: it only logs, and the local list, already
     * changed, is left as it is.
     */
    @Override
    public void onErrorResponse(String operationType, String url, String responseObj, Throwable e) {
        DYLog.d("NewsSubscriptionDataManager onErrorResponse:", operationType);
    }

    /**
     * Success for delete and move is only logged; the in-memory list is not reloaded from the
     * reply.
     */
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess baseBusinessProcess, int errorType, String errorMsg) {
        DYLog.d("NewsSubscriptionDataManager networkFinished:", operationType);
    }

    /**
     * Passed to the request manager as the InitService, so every reply fills this one service
     * object that the listeners then read.
     */
    @Override
    public BaseBusinessProcess initService() {
        if(mService == null) {
            mService = new NewsSubscriptionService();
        }
        return mService;
    }

    /**
     * 根据服务端返回的自选Id对内存中的自选进行排序
     */
    private boolean resetSubscriptionDatas(List<InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule> newList) {
        boolean isChanged = false;
        if(newList == null || newList.isEmpty()) {
            return isChanged;
        }

        if(mCacheList == null || mCacheList.size() != newList.size()) {
            isChanged = true;
        } else {
            for(int i = 0; i < newList.size(); i ++) {
                long id = newList.get(i).getUid();
                if(id != mCacheList.get(i).getId()) {
                    isChanged = true;
                }
            }
        }

        if(isChanged) {
            if(mCacheList != null) {
                mCacheList.clear();
            }

            for(InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule rule : newList) {
                NewsSubscriptionDataBean data = new NewsSubscriptionDataBean();
                data.setId(rule.getUid());
                data.setKeywords(rule.getKeywords());
                data.setName(rule.getName());
                // Entries always go into mCacheList, whatever the login state, because server
                // rules belong to the signed-in list.
                mCacheList.add(data);
            }

            saveSubscriptionToSp();
        }
        return isChanged;
    }

    private void sendCreateNewsSubscriptionRequest(String keywords, final CallBackListener callBackListener) {
        // An empty keyword or a signed-out user reports null without sending anything.
        if(GlobalUtil.checkStringEmpty(keywords)
                || !CurrentUser.getInstance().isLogin()) {
            if(callBackListener != null) {
                callBackListener.callbackMethod(null);
            }
            return;
        }
        mRequestManager.sendCreateNewsSubscriptionRequest(keywords, new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess baseBusinessProcess, int errorType, String errorMsg) {
                if(errorType >= 0 && baseBusinessProcess == mService
                        && mService.getInfoNewsSubscribeRule() != null) {
                    if (callBackListener != null) {
                        // Passes the created rule from the shared service; the add path in
                        // add(String, CallBackListener) turns it into an entry.
                        callBackListener.callbackMethod(mService.getInfoNewsSubscribeRule());
                    }
                } else {
                    if(callBackListener != null) {
                        callBackListener.callbackMethod(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String url, String responseObj, Throwable e) {
                if(callBackListener != null) {
                    callBackListener.callbackMethod(null);
                }
            }
        }, this);
    }

    private void sendDeleteNewsSubscriptionRequest(long id) {
        // Signed-out users have no server copy, so nothing is sent.
        if(!CurrentUser.getInstance().isLogin()) {
            return;
        }
        mRequestManager.sendDeleteNewsSubscriptionRequest(id, this, this);
    }

    private void sendMoveSubscriptionRequest(List<Long> ids) {
        // Skipped when signed out or when there are no ids to send.
        if(!CurrentUser.getInstance().isLogin()
                || GlobalUtil.checkListEmpty(ids)) {
            return;
        }
        mRequestManager.sendMoveSubscriptionRequest(ids, this, this);
    }

    private void sendUpLoadLocalRules() {
        // Runs on LOGIN. With no local keywords it just fetches the account's list; otherwise it
        // posts the keywords as a JSON string array.
        if(!CurrentUser.getInstance().isLogin()) {
            return;
        }
        if(mNoLoginCacheList == null || mNoLoginCacheList.isEmpty()) {
            sendGetNewsSubscriptionListRequest(null);
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for(NewsSubscriptionDataBean bean : mNoLoginCacheList) {
            jsonArray.put(bean.getKeywords());
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                jsonArray.toString());
        ((AppService)mRequestManager.getService())
                .uploadLoaclRules(Config.ConfigUrlType.MOBILE.getUrl(), body)
                .compose(RxJavaUtils.<ResultProto.Result>observableIoToMain())
                .subscribeWith(new DisposableObserver<ResultProto.Result>() {
            @Override
            public void onNext(ResultProto.Result data) {
                // A code above zero with a rule list replaces the signed-in list through
                // resetSubscriptionDatas; mNoLoginCacheList is not emptied here.
                if(data.getCode() > 0 && data.getInfoNewsSubscribeRuleList() != null
                        && data.getInfoNewsSubscribeRuleList().getInfoNewsSubscribeRuleList() != null) {
                    resetSubscriptionDatas(data.getInfoNewsSubscribeRuleList().getInfoNewsSubscribeRuleList());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * The first group, under a fixed key, holds up to three recommendation names, or an empty list
     * if recommendations had not arrived when the map was first built. The asset is then read as
     * an array of objects with "key" and a "value" string array, each added as a group. An I/O or
     * JSON error keeps the groups added so far, and an asset key equal to the fixed key replaces
     * its list in place.
     */
    public Map<String, List<String>> getAllRuleMap() {
        if(mDefualtRecommendList == null) {
            mDefualtRecommendList = new LinkedHashMap<>();
            if(mRecommendSubscriptionList != null) {
                List<String> netList = new ArrayList<>();
                for(KeyWordListProto.RecommendDataItem item : mRecommendSubscriptionList) {
                    netList.add(item.getName());
                    // Stops after three names, so five recommendations contribute only the first
                    // three.
                    if(netList.size() == 3) {
                        break;
                    }
                }
                mDefualtRecommendList.put("关键词", netList);
            } else {
                mDefualtRecommendList.put("关键词", Collections.<String>emptyList());
            }
            BufferedReader reader = null;
            try {
                InputStream inputStream = BaseApp.getInstance().getAssets().open("dyfile/calnetor_subscribe.json");
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String lineText = "";
                StringBuilder bufferText = new StringBuilder();
                while ((lineText = reader.readLine()) != null) {
                    // Lines are trimmed and joined without separators before parsing, so the file
                    // is read as one JSON text.
                    bufferText.append(lineText.trim());
                }
                String jsonStr = bufferText.toString();
                JSONArray jsonArray = new JSONArray(jsonStr);
                for(int i=0;i<jsonArray.length();i++){//遍历JSONArray
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String key = jsonObject.getString("key");
                    JSONArray subJsonArray = jsonObject.getJSONArray("value");
                    List<String> list = new ArrayList<>(subJsonArray.length());
                    for(int j=0;j<subJsonArray.length();j++){//遍历JSONArray
                        String itemJson = subJsonArray.getString(j);
                        list.add(itemJson);
                    }
                    mDefualtRecommendList.put(key, list);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mDefualtRecommendList;
    }

    /**
     * Stores the recommendations only when the reply code is non-negative; a failure leaves the
     * previous value, initially null.
     */
    private void sendGetRecommendSubscriptionRequest() {
        ((AppService)mRequestManager.getService()).getRecommendSubscription(Config.ConfigUrlType.MOBILE.getUrl())
                .compose(RxJavaUtils.<ResultProto.Result>observableIoToMain()).subscribeWith(new DisposableObserver<ResultProto.Result>() {
            @Override
            public void onNext(ResultProto.Result result) {
                if(result.getCode()>=0){
                    mRecommendSubscriptionList = result.getRecommendData().getRecommendDataItemsList();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A single subscription entry. The id is the server uid, or -1 for one made while signed out.
     */
    public static class NewsSubscriptionDataBean {

        private String mKeywords;
        private long mId;
        private String mName;

        public String getKeywords() {
            // The name wins when it is set: a name of "Gold" with keywords "gold price" returns
            // "Gold". Only an empty name falls back to the keywords, and contains and remove
            // compare against this value.
            return GlobalUtil.checkStringEmpty(mName) ? mKeywords : mName;
        }

        public void setKeywords(String keyWords) {
            mKeywords = keyWords;
        }

        public long getId() {
            return mId;
        }

        public void setId(long mId) {
            this.mId = mId;
        }

        public String getName() {
            return mName;
        }

        public void setName(String mName) {
            this.mName = mName;
        }
    }
}
