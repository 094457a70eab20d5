/*
 * Loads the theme news list each time the home box becomes visible and shows or hides the box when
 * the load finishes. networkFinished first lets the base presenter handle the result. It then
 * hides the box if totalNum is negative or the model's list is empty, and otherwise shows the box
 * and hands the list to the view. onErrorResponse does nothing, so a failed request leaves the box
 * as it was.
 */
package com.calnetor.irr.gongyong.modules.home.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.presenter.BaseBoxTitlePresenter;
import com.calnetor.irr.gongyong.modules.home.model.ThemedNewsModel;
import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;
import com.calnetor.irr.gongyong.modules.home.view.ThemedNewsView;

import java.util.List;

public class ThemedNewsPresenter extends BaseBoxTitlePresenter<ThemedNewsView, ThemedNewsModel> {

    public ThemedNewsPresenter(Context context, Class<? extends IRequestManager> requestClass) {
        super(context, requestClass);
    }

    @Override
    public void onVisible() {
        sendRequest();

    }

    private void sendRequest() {
        mRequestManager.sendGetThemeNewsRequest(this, mModel, getLifecycleProvider());
    }

    @Override
    public void onErrorResponse(String operationType, String dataKey, String message, Throwable cause) {
        
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int totalNum, String version) {
        // The base presenter handles the result before the box's visibility is decided here.
        super.networkFinished(operationType, business, totalNum, version);
        final List<ThemedNewsBean> infoList = ((ThemedNewsModel) mModel).getInfoList();
        // Either case hides the box; for example, totalNum -1 hides it even when the model still
        // holds items.
        if (totalNum < 0 || infoList.isEmpty()) {
            mView.getBoxView().setVisibility(View.GONE);
        } else {
            mView.getBoxView().setVisibility(View.VISIBLE);
            //更新view
            mView.refreshView(infoList);
        }
    }

    @Override
    protected boolean titleClickable() {
        return false;
    }

    /**
     * Opens the theme news list page and writes a HOME_THEME_MORE record.
     */
    @Override
    public void onMoreClicked(View view) {
        //进入专题
        ARouter.getInstance().build("/home/themeNews/list").navigation();
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HOME_THEME_MORE);
    }

}
