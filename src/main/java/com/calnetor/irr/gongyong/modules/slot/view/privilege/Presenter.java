/*
 * Loads the data sources for the list page and turns each one into a two-column row. start calls
 * startRequest, which ignores paging and asks MonitorRequestManager for the sources, passing this
 * as the callback and mModel as the target. networkFinished reads the model and builds the rows.
 * In each row, the name column opens the detail page and the privilege column opens the call
 * dialog. Both error paths go to onFail.
 */
package com.calnetor.irr.gongyong.modules.slot.view.privilege;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.slot.model.MonitorRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

class Presenter extends BasePagePresenter<PrivilegeCellBean> implements NetCallBack {

    private IStringBeanListContract.IStringBeanListView<PrivilegeCellBean> mView;
    private MonitorRequestManager mRequestManager;
    private Model mModel;
    private PrivilegeDialog mPrivilegeDialog;

    public Presenter(Context context, IStringBeanListContract.IStringBeanListView<PrivilegeCellBean> view) {
        super(context, view);
        mView = view;
        mRequestManager = new MonitorRequestManager();
        mModel = new Model();
    }

    @Override
    public void start() {
        startRequest(0, 0);
    }

    @Override
    public void onCellClicked(PrivilegeCellBean cellBean) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        // The lifecycle provider is passed only when the context implements it, and null is passed
        // otherwise.
        mRequestManager.getIndicatorSource(this, mModel, mContext instanceof LifecycleProvider ?
                (LifecycleProvider) mContext : null);
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String errMsg) {
        // Rows are built only on a non-negative code while the view is ready. Any other result,
        // including a view that is no longer ready, is treated as a failure.
        if(code >= 0 && mView.isReady()) {
            List<PersonalDataCenterProto.UserIndicatorSource> list = mModel.getSourceList();
            List<PrivilegeCellBean> cellBeanList = new ArrayList<>();
            for(PersonalDataCenterProto.UserIndicatorSource source : list) {
                PrivilegeCellBean cellBean = new PrivilegeCellBean(source, mCellClickListener);
                // The name column gets no listener, while the status column gets
                // mOnOpenClickListener. ViewHolder attaches that listener only when the source
                // lacks privilege.
                cellBean.add(new PrivilegeStringBean(source.getInfoSourceName(), source, null))
                        .add(new PrivilegeStringBean(source.getHasPrivilege() ?
                                mContext.getString(R.string.data_has_privilege) :
                                mContext.getString(R.string.data_go_privilege), source, mOnOpenClickListener));
                cellBeanList.add(cellBean);
            }


            mView.setList(onSuccess(mView.getList(), cellBeanList, 99999));
        } else {
            onFail(null);
        }
    }

    @Override
    public void onErrorResponse(String operationType, String errCode, String errMsg, Throwable error) {
        onFail(error);
    }

    private View.OnClickListener mCellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null) {
                // The tag is the source that ViewHolder.setContent put on the name text. It is
                // sent as bytes, which the detail activity parses back with parseFrom.
                PersonalDataCenterProto.UserIndicatorSource bean = (PersonalDataCenterProto.UserIndicatorSource) v.getTag();
                if (bean != null) {
                    ARouter.getInstance().build("/home/data/privilege/source/detail")
                            .withByteArray("source_data_detail", bean.toByteArray()).navigation();
                }
            }
        }
    };

    private View.OnClickListener mOnOpenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null) {
                // Every row shares one lazily created dialog.
                if (mPrivilegeDialog == null) {
                    mPrivilegeDialog = new PrivilegeDialog(mContext);
                }
                mPrivilegeDialog.showCallDialog();
            }
        }
    };
}
