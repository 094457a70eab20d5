/*
 * Drives a title-and-list search box of business entries on top of
 * BaseBoxCellTitleAndListPresenter, built from a context and an IRequestManager class. Once start
 * hands the fragment to the base class, it reports a finished request itself. A "more" tap on a
 * cell opens a routed screen that receives the tapped index and the model's block item.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxCellTitleAndListPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;

public class BusniessInformationPresenter extends BaseBoxCellTitleAndListPresenter<BaseTitleListViewHoldBean.Info, IBoxModelInterfaces.BaseBoxCellTitleAndListBean,
    IBoxViewInterfaces.IBoxCellTitleAndListView<IBoxModelInterfaces.BaseBoxCellTitleAndListBean>, IBoxModelInterfaces.IBoxCellTitleAndListModel<IBoxModelInterfaces.BaseBoxCellTitleAndListBean>> {

    public BusniessInformationPresenter(Context context, Class<? extends IRequestManager> managerClass) {
        super(context, managerClass);
    }

    @Override
    public void start(ITypeCastFragment iTypeCastFragment) {
        super.start(iTypeCastFragment);
        // Calls the base completion path straight after start, with an empty string, null data,
        // code 1 and a status message, so the completion path runs without this class sending a
        // request.
        super.networkFinished("",null, 1, "sucsses");
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onCellMoreClicked(int i, BaseTitleListViewHoldBean baseTitleListViewHoldBean) {
        // The two extra keys are plain strings, so the destination must read the same keys; the
        // block item is passed as a Serializable, and i is the tapped cell's index.
        ARouter.getInstance()
            .build("/search/insurance/hold/company")
            .withInt("bundle_busniess_selected_info", i)
            .withSerializable("bundle_busniess_info",mModel.getBlockItem())
            .navigation();
    }

    @Override
    public void onCellCellClicked(int i, BaseTitleListViewHoldBean.Info[] infos) {
    }

    @Override
    public void onCellClicked(View view, IBoxModelInterfaces.BaseBoxCellTitleAndListBean baseBoxCellTitleAndListBean, int i) {

    }

    @Override
    public void onMoreClicked(View view) {
    }

}
