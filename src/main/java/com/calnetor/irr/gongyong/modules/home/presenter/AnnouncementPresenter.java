/*
 * Drives the home announcements box and opens an announcement's detail page on click. For isZuHu
 * users it builds a comma-joined ticker string from the main self-stock group and keeps the last
 * one sent in mTickers. It requests announcements only when that string changes. An empty group
 * clears the model and finishes the cycle locally instead of sending a request. Other users get
 * recommended hot info of type ANNOUNCEMENT, and the more button opens either menu tab 1 with tab
 * index 2 or a routed announcement list.
 */
package com.calnetor.irr.gongyong.modules.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.presenter.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.home.model.AnnouncementModel;
import com.calnetor.irr.gongyong.modules.home.model.bean.AnnouncementBean;
import com.calnetor.irr.gongyong.modules.home.view.AnnouncementView;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementPresenter extends BaseBoxClickListPresenter<AnnouncementBean, AnnouncementView, AnnouncementModel> {

    /**
     * Ticker string of the last announcement request. It starts empty and is reset to empty when
     * the group becomes empty, so the next non-empty group always triggers a fresh request.
     */
    private String mTickers = "";

    public AnnouncementPresenter(Context context, Class<? extends IRequestManager> clazz) {
        super(context, clazz);
    }

    @Override
    protected boolean titleClickable() {
        return false;
    }

    @Override
    public void onCellClicked(View v, AnnouncementBean bean, int position) {
        InformationBean informationBean = new InformationBean();
        // The id is stored as text because infoId takes a string; the same value is reused as the
        // kept info of the operation record.
        informationBean.infoId = String.valueOf(bean.getId());
        informationBean.infoType = 1;
        informationBean.title = bean.getTitle();
        // The detail page receives ANNOUNCEMENT as both the info type and the inquiry source, plus
        // the InformationBean as a parcelable.
        ARouter.getInstance().build("/information/detail")
                .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                .withParcelable("bundle_information_bean", informationBean)
                .withSerializable("bundle_inquiry_form_type", EFromType.ANNOUNCEMENT)
                .navigation();

        AppOperationRecordManager.addRecordKeepInfoByType(AppOperationRecordManager.ERecordType.HOME_ANNOUNCE_CELL_CLICK
                , informationBean.infoId);
    }

    @Override
    public void onVisible() {
        if (CurrentUser.getInstance().isZuHu()) {

            List<SelfStockBean> list = StockGroupManager.getInstance().getMainGroupStockList();
            if (!GlobalUtil.checkListEmpty(list)) {
                List<String> tickers = new ArrayList<>();
                for (SelfStockBean bean : list) {
                    tickers.add(bean.name);
                }
                String content = StringUtil.convertStringListToString(tickers, ",");

                // A request goes out only when the ticker string is non-empty and differs from
                // mTickers. For example, a second onVisible with an unchanged group sends nothing
                // at all.
                if (!TextUtils.isEmpty(content) && !TextUtils.equals(content, mTickers)) {
                    mTickers = content;
                    getRequestManager().sendGetAnnouncementRequest(this, mModel, 1,
                            3, mTickers, getLifecycleProvider());
                    return;
                }

            } else {
                // An empty group resets mTickers and clears the model's cached data. It then calls
                // networkFinished directly with mModel, so the cycle completes without a network
                // call.
                mTickers = "";
                mModel.clearCacheData();
                networkFinished("", mModel, 0, "");
            }
        } else {
            // Non-isZuHu users are served recommended hot info of type ANNOUNCEMENT, independent
            // of any stock group.
            mRequestManager.sendGetRecommendHotInfoRequest("ANNOUNCEMENT",
                    this, mModel, getLifecycleProvider());
        }
    }

    @Override
    public void onMoreClicked(View view) {
        Bundle bundle = new Bundle();
        if (CurrentUser.getInstance().isZuHu()) {
            bundle.putInt("bundle_tab_index", 2);
            BaseApp.getInstance().gotoMenuTab(1, bundle);
        } else {
            ARouter.getInstance().build("/home/announce/list").navigation();
        }
    }

}
