/*
 * Parses an advertisement reply, shaped as data.frameAdList with each entry holding a frameIndex
 * and an advertisement object, into a list of AdvertisementBean read by AdvertisementBannerView.
 */
package com.calnetor.irr.gongyong.modules.banner;

import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Advertisement List Bean
 */

public class AdvertisementListBean extends BaseBean {

    /**
     * Filled by parseJson, which appends without clearing. getBeans returns this same list, so the
     * banner's sort reorders it.
     */
    private final List<AdvertisementBean> mBeans_ = new ArrayList<>();

    public List<AdvertisementBean> getBeans() {
        return mBeans_;
    }

    @Override
    protected void parseJson(JSONObject jsonObject) {
        if(jsonObject != null) {
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if(dataObject != null) {
                JSONArray jsonArray = dataObject.optJSONArray("frameAdList");
                if (jsonArray != null) {
                    try {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = (JSONObject) jsonArray.get(i);
                            if (obj != null) {
                                AdvertisementBean bean = new AdvertisementBean();
                                // The opt calls default a missing number to 0 and a missing string
                                // to an empty string.
                                bean.mFrameIndex = obj.optInt("frameIndex");
                                JSONObject advertisementObj = obj.optJSONObject("advertisement");
                                // frames without an advertisement are skipped
                                if (advertisementObj != null) {
                                    bean.mId = advertisementObj.optInt("id");
                                    bean.mTitle = advertisementObj.optString("title");
                                    bean.mImageUrl = advertisementObj.optString("imgUrl");
                                    bean.mUrl = advertisementObj.optString("url");

                                    mBeans_.add(bean);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A JSONException stops the loop, and beans added before it stay in the
                        // list.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Fields are package-private and read directly by AdvertisementBannerView and its holder.
     */
    class AdvertisementBean {
        int mId;
        int mFrameIndex;
        String mTitle;
        String mImageUrl;
        String mUrl;
    }
}
