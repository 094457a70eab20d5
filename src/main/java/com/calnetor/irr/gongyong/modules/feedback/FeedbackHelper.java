package com.calnetor.irr.gongyong.modules.feedback;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the feedback screen, tagging it with the calling page and, when logged in, with the user's
 * details.
 */
public class FeedbackHelper {

    public enum EFeedbackType{
        MINE_PAGE, // 我的页面
        SLOT_DETAIL_PAGE, // slot 详情
        STOCK_DETAIL_PAGE, // 股票诊断 开发详情页面  股票详情页面
        DATA_MONITOR_LIST, // 数据监控列表快捷菜单
        SHAKE_SCREEN // 摇晃手机反馈
    }

    /**
     * The feedback screen opens even if building the JSON throws. The extra info always carries the
     * calling page; a logged-out user, or one with no user bean, gets no user details in it.
     */
    public static void openFeedbackActivity(EFeedbackType type){
        JSONObject object = new JSONObject();
        try {

            if(CurrentUser.getInstance().isLogin()){
                AccountBean.UserBean bean = CurrentUser.getInstance().getAccountInfo().getUser();
                if(null != bean){
                    String mobile = bean.getMobile();// 手机号
                    String principalName = bean.getPrincipalName();// 通讯号
                    String userName = bean.getName();// 投顾名称
                    object.put("phoneNumber",mobile);
                    object.put("principalName",principalName);
                    object.put("userName",userName);
                }
            }
            // Falls back to the mine-page label.
            String chineaseText = "我的页面";
            switch (type){
                case MINE_PAGE:
                    chineaseText = "我的页面";
                    break;
                case SLOT_DETAIL_PAGE:
                    chineaseText = "Slot详情页面";
                    break;
                case STOCK_DETAIL_PAGE:
                    chineaseText = "股票详情页面";
                    break;
                case DATA_MONITOR_LIST:
                    chineaseText = "数据监控列表快捷菜单";
                    break;
                case SHAKE_SCREEN:
                    chineaseText = "摇晃手机触发反馈";
                    break;
            }
            object.put("location",chineaseText);// 反馈页面
            FeedbackAPI.setAppExtInfo(object);

        } catch (JSONException e) {
            e.printStackTrace();
        }



        FeedbackAPI.openFeedbackActivity();
    }

}
