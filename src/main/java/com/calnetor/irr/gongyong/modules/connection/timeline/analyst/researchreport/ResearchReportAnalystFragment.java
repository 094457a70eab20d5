/*
 * Reuses the research-list fragment for one analyst's reports, backed by
 * ResearchReportAnalystPresenter. start casts mPresenter, sets the author name as the search
 * keyword and the author id that is passed to the filter route, then begins loading. It therefore
 * needs createPagePresenter to have run first.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.researchreport;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.modules.quanshang.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.quanshang.fragment.ResearchQuanShangFragment;
import com.calnetor.irr.gongyong.modules.quanshang.model.QuanShangCellBean;

public class ResearchReportAnalystFragment extends ResearchQuanShangFragment implements IResearchQuanShangContract.IView{


    @Override
    protected IPageContract.IPagePresenter<QuanShangCellBean> createPagePresenter() {
        mPresenter = new ResearchReportAnalystPresenter(getContext(), this);
        return mPresenter;
    }

    public void start(String authorName, String authorID) {
        // presenter给keyword（作者）赋值
        ((ResearchReportAnalystPresenter)mPresenter).setKeyword(authorName);
        ((ResearchReportAnalystPresenter)mPresenter).setAuthorID(authorID);
        mPresenter.start();
    }

}
