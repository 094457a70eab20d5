package com.calnetor.common.tracking;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common.tracking.bean.ExposureTrackInfo;
import com.calnetor.irr.rrp_api.track.ITrackService;
import com.calnetor.irr.rrp_api.track.bean.ClickInfo;
import com.calnetor.irr.rrp_api.track.bean.ExposureInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The tracking service other modules look up through ARouter: clicks and exposures go to the
 * tracking helper (stored, uploaded, shown in the debug list), measured events to Umeng.
 * Tracking.init must have run.
 */
@Route(path = "/tracking/service")
public class TrackServiceImpl implements ITrackService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void trackClick(ClickInfo info) {
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(info.getModuleId()).setPageId(info.getPageId()).setClickId(info.getClickId())
                .setName(info.getName()).setInfo(info.getInfo()).build());
    }

    @Override
    public void trackExposure(ExposureInfo info) {
        Tracking.INSTANCE.getHelper().addExposureTrackInfo(new ExposureTrackInfo.Builder()
                .setModuleId(info.getModuleId()).setPageId(info.getPageId()).setcTag(info.getcTag())
                .setcName(info.getcName()).setInfo(info.getInfo()).build());
    }

    @Override
    public void trackCalculate(Context context, String eventId, Map<String, ?> params) {
        MobclickAgent.onEventObject(context, eventId, new HashMap<>(params));
    }
}
