package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail;

import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.v2.AnalystNewBean;

/**
 * Analyst detail: the screen shows the header and follow state, the presenter follows and
 * unfollows.
 */
interface IAnalystContract {
    interface IView {

        void updateUserInfo(String wechatId, boolean followed, String name, String resume);

        void updateAttentionBtn(boolean followed);

        void showMessage(String msg);
    }

    interface IPresenter {

        void start();

        void onFollow();

        boolean checkIsFollow();

        AnalystNewBean getAuthorInfo();
    }
}
