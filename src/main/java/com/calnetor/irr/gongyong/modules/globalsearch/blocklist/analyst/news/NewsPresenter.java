/*
 * Fetches the newest news of the analyst named by the block's input and shows it as a
 * search-result card. start and onVisible both trigger the request. The response is mapped into
 * NewsBean cells holding title, day-relative publish time and source, stored in mModel.mNewsList,
 * and then the card is shown or its box hidden. Tapping a cell opens the article through the
 * router-supplied OuterNewsService, and "more" switches the fragment to a global-search tab chosen
 * by account type.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.news;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.rrp_api.news.OuterNewsService;
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean;

import java.util.ArrayList;
import java.util.List;

public class NewsPresenter extends BaseBoxClickListPresenter<NewsBean, NewsView, NewsModel> {

    private final AppService mAppService = ApiServiceGenerator.INSTANCE.createService(AppService.class);

    public NewsPresenter(Context context, Class<? extends IRequestManager> clazz) {
        super(context,clazz);
    }

    @Override
    public void start(final ITypeCastFragment fragment) {
        super.start(fragment);
        startRequest();
    }

    @Override
    public void onVisible() {
        startRequest();
    }

    /**
     * Sends nothing while getName returns null. The page size passed is the model's cell view
     * count, so the request asks for as many items as the card can show.
     */
    private void startRequest() {
        if (getName() != null) {
            requestAnalystNews(getName(), mModel.getCellViewCount());
        }
    }

    /**
     * 接口请求分析师的新闻列表
     */
    private void requestAnalystNews(final String authorName, final int pageSize) {
        // The mapping accepts only a response with code 1, a non-null result detail and a result
        // count above zero. Any other shape becomes an empty list rather than an error, and onNext
        // then hides the box.
        mAppService
                .fetchAnalystNewsList(CommonConfig.INSTANCE.getAdventureSubUrl(), authorName, "NEWS", pageSize, 1, null)
                .map(bean -> {
                    List<NewsBean> list = new ArrayList<>();
                    final SearchNewsBean.SearchResultDetailBean dataBean = bean.getSearchResultDetail();
                    if (bean.getCode() == 1 && dataBean != null) {
                        SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean result = dataBean.getSearchNewsResult();
                        if (result != null && result.getCount() > 0) {
                            List<SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean> newsItemList = result.getSearchNewsItemList();
                            if (newsItemList != null && !newsItemList.isEmpty()) {
                                for (SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean itemListBean : newsItemList) {
                                    NewsBean newsBean =  new NewsBean(itemListBean);
                                    // Each cell gets three strings in fixed order: title, publish
                                    // time turned into a day-relative label by GlobalUtil, and
                                    // source.
                                    List<StringBean> list1 = new ArrayList<>();
                                    list1.add(new StringBean(itemListBean.getTitle()));
                                    list1.add(new StringBean(GlobalUtil.getDayFromTodayString(itemListBean.getPublishTime(), false)));
                                    list1.add(new StringBean(itemListBean.getSource()));
                                    newsBean.setList(list1);
                                    list.add(newsBean);
                                }
                            }
                        }
                    }
                    return list;
                }).compose(RxJavaUtils.observableIoToMain()).subscribe(new NextErrorObserver<List<NewsBean>>() {
            @Override
            public void onNext(List<NewsBean> list) {
                    // The stored list is replaced even when it is empty, so the model never keeps
                    // entries from an earlier analyst or fetch.
                    mModel.mNewsList = list;
                    if (!list.isEmpty()) {
                        showCard();
                    } else {
                        // An empty result hides the whole box view, so an analyst with no news
                        // leaves no blank card behind.
                        mView.getBoxView().setVisibility(View.GONE);
                    }
            }

            // On failure nothing changes: the card keeps its current state and mNewsList keeps its
            // previous list.
            @Override
            public void onError(Throwable t) {
            }
        });
    }

    /**
     * 获取name状态
     * @return name
     */
    private String getName() {
        // Returns the block's input only when the model, the fragment and the block item all
        // exist. A null here makes startRequest send nothing, so a presenter without a fragment
        // never requests.
        if (mModel != null) {
            final ComplexSearchBean.KMapBasicInfo.BlockBean bean = mModel.getBlockItem();
            if (mFragment != null && bean != null) {
                return bean.getInput();
            }
        }
        return null;
    }

    @Override
    public void onMoreClicked(View view) {
        if (mFragment != null) {
            final AccountBean accountBean = User.INSTANCE.getAccountBean();
            final boolean isZuhuAccount = accountBean != null && accountBean.isZuHuAccount();
            if (isZuhuAccount) {
                mFragment.goToGlobalSearchTab(7);
            } else {
                mFragment.goToGlobalSearchTab(6);
            }
        }
    }

    @Override
    public void onCellClicked(View view, NewsBean itemCell, final int position) {
        if (itemCell != null && itemCell.mInfoBean != null) {
            final OuterNewsService service = ARouter.getInstance().navigation(OuterNewsService.class);
            if (service != null) {
                service.adaptNewsJump(String.valueOf(itemCell.mInfoBean.getRNewsId()),
                        itemCell.mInfoBean.getUrl(),
                        itemCell.mInfoBean.isCopyrightLock());
            }
        }
    }
}
