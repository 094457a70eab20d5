/*
 * Loads the indicator-source list through MonitorRequestManager into a Model, then builds one
 * PrivilegeCellBean per source with two PrivilegeStringBean columns: the source name and its
 * privilege label. start issues the single request. networkFinished reads mModel.getSourceList()
 * after that request completes and hands the beans to the view through onSuccess. Tapping a row
 * opens the source detail screen with the source's protobuf bytes. Tapping the label column
 * triggers the phone call through a shared PrivilegeDialog.
 */
package com.calnetor.irr.gongyong.modules.slot.privilege;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.presenter.BasePagePresenter;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.modules.slot.model.MonitorRequestManager;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

class Presenter extends BasePagePresenter<PrivilegeCellBean> implements NetCallBack
{
    private final IStringBeanListContract.IStringBeanListView<PrivilegeCellBean> mView;
    private PrivilegeDialog mPrivilegeDialog;

    /**
     * Relies on the tapped view's tag holding the row's UserIndicatorSource; a null view or null
     * tag skips navigation but still records the click.
     */
    private final View.OnClickListener mCellClickListener = view -> {
        if(view != null)
        {
            PersonalDataCenterProto.UserIndicatorSource source = (PersonalDataCenterProto.UserIndicatorSource) view.getTag();
            if(source != null)
            {
                // The extra key must match the one DataPrivilegeSourceDetailActivity reads, since
                // it rebuilds the source with parseFrom on these bytes.
                ARouter.getInstance()
                        .build("/rrphome/data/privilege/source/detail")
                        .withByteArray("source_data_detail", source.toByteArray())
                        .navigation();
            }
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    private final View.OnClickListener mOnOpenClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(final View view)
        {
            if(view != null)
            {
                if(mPrivilegeDialog == null)
                {
                    // Built on first use and reused afterwards, bound to the presenter's context.
                    mPrivilegeDialog = new PrivilegeDialog(mContext);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    // Guarded because the dialog's permission check needs API 23.
                    mPrivilegeDialog.showCallDialog();
                }
            }
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private final MonitorRequestManager mRequestManager = new MonitorRequestManager();
    private final Model mModel = new Model();

    public Presenter(Context context, IStringBeanListContract.IStringBeanListView<PrivilegeCellBean> view)
    {
        super(context, view);
        mView = view;
    }

    @Override
    public void start()
    {
        // The page arguments are ignored by startRequest, so the whole list comes back in one
        // request.
        startRequest(0, 0);
    }

    @Override
    protected void startRequest(int currentPage, int pageSize)
    {
        // The context is passed as a lifecycle provider only when it implements LifecycleProvider;
        // otherwise null is passed.
        mRequestManager.getIndicatorSource(this, mModel
                , (mContext instanceof LifecycleProvider) ? (LifecycleProvider) mContext : null);
    }

    @Override
    public void onCellClicked(final PrivilegeCellBean bean) {
    }

    @Override
    public void networkFinished(String s, BaseBusinessProcess baseBusinessProcess, int i, String s1)
    {
        // A negative status or a view that is not ready goes to onFail(null), and the model's list
        // is not read.
        if (i < 0 || !mView.isReady())
        {
            onFail(null);
            return;
        }

        List<PersonalDataCenterProto.UserIndicatorSource> list = mModel.getSourceList();
        List<PrivilegeCellBean> cellBeans = new ArrayList<>();
        for (PersonalDataCenterProto.UserIndicatorSource userIndicatorSourceItem : list)
        {
            PrivilegeCellBean bean = new PrivilegeCellBean(userIndicatorSourceItem, mCellClickListener);
            // The name column gets no listener. The status column gets the open listener whatever
            // the privilege state; only its text changes.
            bean.add(new PrivilegeStringBean(userIndicatorSourceItem.getInfoSourceName(), userIndicatorSourceItem, null))
                    .add(new PrivilegeStringBean(userIndicatorSourceItem.getHasPrivilege()? mContext.getString(R.string.data_has_privilege) : mContext.getString(R.string.data_go_privilege) , userIndicatorSourceItem, mOnOpenClickListener));

            cellBeans.add(bean);
        }

        // The new beans are merged with the view's current list through the base class's
        // onSuccess, and the result replaces the view's list.
        mView.setList(onSuccess(mView.getList(), cellBeans, 99999));
    }

    @Override
    public void onErrorResponse(String requestTag, String requestId, String errorTitle, Throwable error) {
        onFail(error);
    }

    @Override
    public void onDestroy() {

    }
}
