/*
 * Drives the related-news box of global search. It requests news results into
 * RelativeAnnouncementAndNewsModel, opens a news detail page when a row is tapped, and switches to
 * a news tab on More. start runs the base setup and then sends the request whose results the click
 * handler reads back from the model.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.iia.search.v2.main.SearchMainViewModel;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.track.SearchTrackUtils;

/**
 * 相关的资讯
 */
public class RelativeNewsPresenter extends BaseBoxClickListPresenter<RelativeAnnounceAndNewBean, RelativeAnnounceAndNewsListView, RelativeAnnouncementAndNewsModel> {

    public RelativeNewsPresenter(Context context, Class<? extends IRequestManager> clazz) {
        super(context,clazz);
    }

    @Override
    public void start(ITypeCastFragment presenter) {
        super.start(presenter);
        if(mModel != null){
            // Asks for results of type NEWS for the model's current input, passing the model's
            // cell view count, this presenter as callback and the lifecycle provider.
            getRequestManager().sendSearchResultV2(this, mModel, mModel.getInput(), "NEWS",
                    mModel.getCellViewCount(), 1, false, getLifecycleProvider());
        }
    }

    @Override
    public void onCellClicked(View view, RelativeAnnounceAndNewBean bean, int position) {
        // The result is null only when the model holds no detail; navigation and tracking are then
        // skipped.
        SearchResultDetailProto.InfoNewsSearchResult resultNews = mModel.getNewsResultByIndex(position);
        if (resultNews != null) {
            ARouter.getInstance()
                    .build("/news/information/detail")
                    .withString("id", String.valueOf(resultNews.getNId()))
                    .navigation();
            //点击埋点
            SearchTrackUtils.clickComplexTrack(mView.getLayoutView(), String.valueOf(resultNews.getNId()),position);
        }
    }

    @Override
    public void onMoreClicked(View view) {
        if(mFragment != null) {
            AccountBean accountBean =  User.INSTANCE.getAccountBean();
            // A ZuHu account sends More to tab 5; any other case, including no account, goes to
            // tab 4.
            boolean isZuhuVisitor = accountBean != null && accountBean.isZuHuAccount() ? true : false;
            // Resets the news sub-tab to 0 on the activity-scoped SearchMainViewModel before
            // switching; mContext must be a FragmentActivity or the cast throws.
            ViewModelProviders.of((FragmentActivity)mContext).
                    get(SearchMainViewModel.class).setCurTabNews(0);
            if(isZuhuVisitor){
                mFragment.goToGlobalSearchTab(5);
            }else {
                mFragment.goToGlobalSearchTab(4);
            }
        }
    }

    @Override
    public void onVisible() {
    }

}
