/*
 * Contract pairing the analyst view's profile, follow-button and message updates with the
 * presenter's start, follow toggle, follow check and cached-profile access.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail;

/**
 * 说明：分析师详情
 */
interface IAnalystContract {
    interface IView{

        void updateUserInfo(String name, boolean isIrr, String orgName, String wxid);

        void updateAttentionBtn(boolean requestAttention);

        void showMessage(String s);

    }

    interface IPresenter {

        void start();

        void onFollow();

        boolean checkIsFollow();

        AnalystNetBean.KMapExternalReportBasicInfoBean getAuthorInfo();
    }


}
