/*
 * Presenter for the research report box in an analyst search block. On start, and again each time
 * the box becomes visible, it asks AnalystRequestManager for the first page of reports that match
 * the block's input text, sized to the model's cell count. A tap opens the report detail route by
 * the report's id, and the more action moves the hosting fragment to a global search tab chosen by
 * account type.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.report;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.calnetor.irr.gongyong.modules.contact.model.AnalystRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

public class ReportPresenter extends BaseBoxClickListPresenter<ReportBean, ReportView, ReportModel> {

    private final AnalystRequestManager mRequestManager = new AnalystRequestManager();

    public ReportPresenter(Context context, Class<? extends IRequestManager> requestManagerClass) {
        super(context, requestManagerClass);
    }

    @Override
    public void start(ITypeCastFragment fragment) {
        super.start(fragment);
        startRequest();
    }

    @Override
    public void onVisible() {
        startRequest();
    }

    private void startRequest() {
        // getName returns null when the model, fragment or block item is missing, so this check
        // also keeps the mModel calls below from running on a null model.
        if (getName() != null) {
            // Arguments in order: this presenter and the model that receive the result, page 1,
            // page size, the search text, six blank fields, "publishTime", one more blank, and the
            // context as lifecycle provider, or null when it is not one.
            mRequestManager.getAnalystResearchReportInfo(
                    this,
                    mModel,
                    1,
                    mModel.getCellViewCount(),
                    getName(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "publishTime", "",
                    (mContext instanceof LifecycleProvider) ? (LifecycleProvider) mContext : null);
        }
    }

    private String getName() {
        String result = null;
        if (mModel != null) {
            final ComplexSearchBean.KMapBasicInfo.BlockBean blockItem = mModel.getBlockItem();

            if (mFragment != null && blockItem != null) {
                result = blockItem.getInput();
            }
        }

        return result;
    }

    @Override
    public void onCellClicked(View v, ReportBean cellBean, int position) {
        ARouter.getInstance()
                .build("/outreport/detail")
                .withLong("id", cellBean.getResult().getErId())
                .navigation();
    }

    @Override
    public void onMoreClicked(View v) {
        if (mFragment != null) {
            final AccountBean accountBean = User.INSTANCE.getAccountBean();
            // A missing account counts as not ZuHu, so the else branch picks tab 4.
            final boolean isZuHu = accountBean != null && accountBean.isZuHuAccount();
            if (isZuHu) {
                mFragment.goToGlobalSearchTab(5);
            } else {
                mFragment.goToGlobalSearchTab(4);
            }
        }
    }

}
