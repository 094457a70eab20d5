/*
 * Drives the home data box. For isZuHu users it requests slot data for the current group from
 * DataGroupManager, skipping the request when there is no group or its id is not positive. Other
 * users get recommended hot info of type DATA. A tapped cell opens the indicator-card page when
 * the bean has privilege, or shows a no-privilege dialog otherwise, and every tap is recorded. The
 * more button switches to menu tab 3.
 */
package com.calnetor.irr.gongyong.modules.home.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.presenter.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.home.model.SearchDataModel;
import com.calnetor.irr.gongyong.modules.home.model.bean.SearchDataBean;
import com.calnetor.irr.gongyong.modules.home.view.SearchDataView;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.slot.view.privilege.PrivilegeDialog;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import java.util.ArrayList;

public class SearchDataPresenter extends BaseBoxClickListPresenter<SearchDataBean, SearchDataView, SearchDataModel> {

    /**
     * Created on the first tap without privilege and reused for later ones.
     */
    private PrivilegeDialog mPrivilegeDialog;
    /**
     * Set to the shared DataGroupManager.INSTANCE in the constructor; refreshData reads the
     * current group from it.
     */
    private DataGroupManager mDataGroupManager;

    public SearchDataPresenter(Context context, Class<? extends IRequestManager> clazz) {
        super(context, clazz);
        if (mDataGroupManager == null) {
            mDataGroupManager = DataGroupManager.INSTANCE;
        }
    }

    @Override
    protected boolean titleClickable() {
        return false;
    }

    private void refreshData() {
        if (CurrentUser.getInstance().isZuHu()) {
            DataGroupBean dataGroupBean = mDataGroupManager.getCurrentGroupBean();
            if (dataGroupBean != null) {
                long dataGroupId = dataGroupBean.getId();
                // An id of 0 or below, like a missing group, sends no request at all.
                if (dataGroupId > 0) {
                    // The group id goes out as a string, together with the arguments 1 and 3.
                    getRequestManager().sendGetSlotDataRequest(this, mModel,
                            1, 3,
                            String.valueOf(dataGroupId), getLifecycleProvider());
                }
            }
        } else {
            mRequestManager.sendGetRecommendHotInfoRequest("DATA",
                    this, mModel, getLifecycleProvider());
        }
    }

    @Override
    public void onCellClicked(View v, SearchDataBean bean, int position) {
        if (bean.hasPrivilege()) {
            //跳转走势图
            DataDetailBean dataDetailBean = new DataDetailBean();
            dataDetailBean.setIndicID(bean.getIndicID());
            dataDetailBean.setIndicName(bean.getIndicName());
            dataDetailBean.setFrequency(bean.getFrequency());
            dataDetailBean.setPeriodDate(bean.getPeriodDate());
            dataDetailBean.setBeginDate(bean.getBeginDate());
            dataDetailBean.setHasPrivilege(bean.hasPrivilege());
            dataDetailBean.setDataSource(bean.getDataSource());

            ArrayList<DataDetailBean> indics = new ArrayList<>();
            indics.add(dataDetailBean);

            DataSlotBean dataSlotBean = new DataSlotBean();
            dataSlotBean.setTitle(bean.getIndicName());
            dataSlotBean.setSupervisorId(-1L);
            dataSlotBean.setSlotId(-1L);
            dataSlotBean.setIndics(indics);

            ARouter.getInstance().build("/home/data/slot/indicator_card")
                    .withSerializable("dataBean", dataDetailBean)
                    .withSerializable("slotBean", dataSlotBean)
                    .withInt("bundle_page_type", 102)
                    .navigation();
        } else {
            //没有权限
            if (mPrivilegeDialog == null) {
                // Lazily created with the presenter's context.
                mPrivilegeDialog = new PrivilegeDialog(mContext);
            }
            mPrivilegeDialog.showNoPrivilegeDialog();
        }

        // Recorded whether or not the bean had privilege.
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HOME_DATA_CELL_CLICK);
    }

    @Override
    public void onVisible() {
        refreshData();
    }

    @Override
    public void onMoreClicked(View view) {
        // No bundle is passed, unlike the more buttons of the other boxes.
        BaseApp.getInstance().gotoMenuTab(3, null);
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HOME_DATA_MORE);
    }
}
