/*
 * Holds announcement filter state and reference lists in one enum instance shared across screens.
 * The four filter strings are saved together as a JSON object in shared preferences on every
 * change and restored when the instance is built. The announcement classification and the channel
 * list are fetched once at construction with no listener and kept in fields; the public fetch
 * methods can refresh them and report the result. getGroupIdParam checks the stored group against
 * the user's current self-stock groups before returning it.
 */
package com.calnetor.irr.gongyong.modules.news.announcement;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementClassProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.Utils;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationManager;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationService;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public enum AnnounceDataManager {
    INSTANCE;

    private final String SP_KEY = "announce_data_mananger_filter";

    /**
     * Filter values start as empty strings and are overwritten by getFilterFromSp when a saved
     * copy parses.
     */
    private String mImportantParam = "";

    /**
     * Null until the classification request first succeeds; a later failure leaves the previous
     * value in place.
     */
    private AnnouncementClassProto.AnnouncementClass mAnnouncementClass;

    private List<String> mChannelList;

    private String mCateGoryParam = "";

    private String mGroupIdParam = "";

    private String mIndustryParam = "";

    private final InformationManager mRequestManger;

    private final InformationService mService;

    /**
     * Always hands out the same mService, so the request manager fills the object that the
     * callbacks later read from.
     */
    private final NetCallBack.InitService mInitService = new NetCallBack.InitService() {
        @Override
        public BaseBusinessProcess initService() {
            return mService;
        }
    };

    AnnounceDataManager() {
        // The manager and the service must exist before the two requests below, which use both.
        // The requests complete asynchronously, so the two cached fields may still be null just
        // after construction.
        mRequestManger = new InformationManager();
        mService = new InformationService();

        getAnnouncementClass(null);
        getChannelList(null);
        getFilterFromSp();
    }

    public String getIndustryParam() {
        return mIndustryParam;
    }

    public String getImportantParam() {
        return mImportantParam;
    }

    public void setImportantParam(String important) {
        mImportantParam = important;
        saveToSP();
    }

    public String getCateGoryParam() {
        return mCateGoryParam;
    }

    public String getGroupIdParam() {
        ISelfStockService stockService = ARouter.getInstance().navigation(ISelfStockService.class);
        // Returns "" unless a group id is stored, the user is logged in and the self-stock service
        // is available.
        if (TextUtils.isEmpty(mGroupIdParam) || !User.INSTANCE.isLogin() || stockService == null){
            return "";
        }

        // The stored id is kept only if it still matches a current group, compared as text.
        // Example: stored "12" with groups 5 and 12 gives "12"; once group 12 is gone it gives "".
        boolean hasGroupId = false;
        List<SelfStockGroupBean> listGroup = stockService.getGroupList();
        for (SelfStockGroupBean item:listGroup) {
            if (String.valueOf(item.getGroupId()).equals(mGroupIdParam)){
                hasGroupId = true;
                break;
            }
        }

        return hasGroupId ? mGroupIdParam : "";
    }

    public void setFilterParam(String groupId, String category, String industry) {
        mGroupIdParam = groupId;
        mCateGoryParam = category;
        mIndustryParam = industry;
        // Saves all four values at once, including the important flag that is set separately.
        saveToSP();
    }

    private void saveToSP() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("mImportantParam", mImportantParam);
            jo.put("mCateGoryParam", mCateGoryParam);
            jo.put("mIndustryParam", mIndustryParam);
            jo.put("mGroupIdParam", mGroupIdParam);
            SPUtils.put(Utils.getContext(), SP_KEY, jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getFilterFromSp() {
        try {
            String str = (String) SPUtils.get(Utils.getContext(), SP_KEY, "");
            // If the stored text does not parse, the JSONException is caught and the fields keep
            // their values. A missing key among the first three also throws, which leaves the
            // fields read before it already assigned.
            JSONObject jo = new JSONObject(str);
            mImportantParam = jo.getString("mImportantParam");
            mCateGoryParam = jo.getString("mCateGoryParam");
            mIndustryParam = jo.getString("mIndustryParam");
            // optString keeps the current group id when that key is absent, instead of throwing.
            mGroupIdParam = jo.optString("mGroupIdParam", mGroupIdParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public AnnouncementClassProto.AnnouncementClass getAnnouncementClass() {
        return this.mAnnouncementClass;
    }

    public List<String> getChannelList() {
        return this.mChannelList;
    }

    /**
     * 获取公告行业接口
     * @param listener 请求结束回调
     */
    public void getChannelList(final CallBackListener listener) {
        mRequestManger.sendGetAnnounceHangyeList(new NetCallBack() {
            @Override
            public void networkFinished(String s, BaseBusinessProcess baseBusinessProcess, int code, String s1) {
                // A non-negative code means success. On failure the cached list is left unchanged
                // and the listener gets null.
                if (code >= 0) {
                    AnnounceDataManager.this.mChannelList = mService.getChannelList();
                    if (listener != null) listener.callbackMethod(AnnounceDataManager.this.mChannelList);
                } else {
                    if (listener != null) listener.callbackMethod(null);
                }
            }

            @Override
            public void onErrorResponse(String s, String s1, String s2, Throwable throwable) {
                if (listener != null) listener.callbackMethod(null);
            }
        }, mInitService, null);
    }

    /**
     * 获取公告分类接口
     * @param listener 请求结束回调
     */
    public void getAnnouncementClass(final CallBackListener listener) {
        mRequestManger.sendGetAnnouncementClassifyRequest(new NetCallBack() {
            @Override
            public void networkFinished(String s, BaseBusinessProcess baseBusinessProcess, int code, String s1) {
                if (code >= 0) {
                    AnnounceDataManager.this.mAnnouncementClass = mService.getAnnouncementClass();
                    if (listener != null) listener.callbackMethod(AnnounceDataManager.this.mAnnouncementClass);
                } else {
                    if (listener != null) listener.callbackMethod(null);
                }

            }

            @Override
            public void onErrorResponse(String s, String s1, String s2, Throwable throwable) {
                if (listener != null) listener.callbackMethod(null);
            }
        }, mInitService, null);
    }

    /**
     * Resets only the four filters and saves them; the fetched classification and channel list
     * stay. Always returns true.
     */
    public boolean recyle() {
        mImportantParam = "";
        mCateGoryParam = "";
        mGroupIdParam = "";
        mIndustryParam = "";
        saveToSP();
        return true;
    }
}
