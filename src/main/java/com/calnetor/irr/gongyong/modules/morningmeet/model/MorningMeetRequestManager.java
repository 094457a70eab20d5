/*
 * Builds morning meeting requests on the AppService interface from the inherited getService,
 * against the mobile base URL. List and share-name requests go through the inherited start. Report
 * detail and share-to-meeting requests go through a separate JSON request manager. Results reach
 * the supplied NetCallBack, and the LifecycleProvider is passed along to every start call.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.model;

import com.calnetor.bdb.rrp.common.pb.bean.MoblieMorningListProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.JsonRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.social.model.SocialShareManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MorningMeetRequestManager extends SocialShareManager {
	//0：报告
	private static final String RESULT_TYPE = "0";
	//1：统计数量
	private static final String RESULT_COUNT_TYPE = "1";

	/**
	 * Created in the constructor over AppService and used only by the report detail and
	 * share-to-meeting calls.
	 */
	private JsonRequestManager mJsonRequestManager;

	public MorningMeetRequestManager() {
		mJsonRequestManager = new JsonRequestManager<>(AppService.class);
	}


	/**
	 * 晨会列表
	 *
	 * @param CallBack
	 * @param initService
	 */
	public void getMorningMeetListRequest(NetCallBack CallBack, NetCallBack.InitService initService, String date, LifecycleProvider provider) {
		// The date string is the first argument of start, where the other requests pass a path
		// string; "domain" and RESULT_TYPE are fixed arguments of the list call.
		start(date, CallBack, initService,
			((AppService) getService()).getMorningMeetList(Config.ConfigUrlType.MOBILE.getUrl(), date, "domain", RESULT_TYPE), provider);
	}

	/**
	 * 获取晨会列表 分享人姓名
	 */
	public void getMorningMeetShareNamesRequest(NetCallBack CallBack, NetCallBack.InitService initService, List<MoblieMorningListProto.MoblieMorningList.MoblieMorning> shareList, LifecycleProvider provider) {
		// One JSON object per shared item, holding its rid as objectId and its type; type 5 is
		// sent as 3.
		JSONArray jsonArr = new JSONArray();
		try {
			// When the list counts as empty, no request is started.
			if (!GlobalUtil.checkListEmpty(shareList)) {
				for (MoblieMorningListProto.MoblieMorningList.MoblieMorning bean : shareList) {
					JSONObject json = new JSONObject();
					json.put("objectId", bean.getRid());
					if (bean.getType() == 5) {//type有两种：3和5都是我的分享品种
						json.put("type", 3);
					} else {
						json.put("type", bean.getType());
					}
					jsonArr.put(json);
				}

				// The whole array goes as a single UTF-8 JSON request body.
				RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonArr.toString());
				start("/shareusers", CallBack, initService,
					((AppService) getService()).getMorningMeetShareNames(Config.ConfigUrlType.MOBILE.getUrl(), body), provider);
			}
		} catch (JSONException e) {
			// A JSONException only prints its stack trace, so no request is started and the
			// callback is not called.
			e.printStackTrace();
		}
	}

	/**
	 * 研报详情
	 *
	 * @param callBack 网络回调
	 * @param service  网络访问服务
	 * @param id       研报id
	 */
	public void getReportDetail(NetCallBack callBack, NetCallBack.InitService service,String  id, LifecycleProvider provider) {
		mJsonRequestManager.start(callBack, service, ((AppService) getService()).getReportDetail(Config.ConfigUrlType.MOBILE.getUrl(), id),
			"/report/{id}", null, provider);
	}

	//晨会分享研报
	public void reportDetailShareToMeeting(NetCallBack callBack, NetCallBack.InitService service, String reportId,String publishDate, final LifecycleProvider provider){
	  mJsonRequestManager.start("/report/{reportId}/publish", callBack, service, ((AppService) getService()).sendReportShareToMorning(Config.ConfigUrlType.MOBILE.getUrl(), reportId, publishDate), provider);
	}
}
