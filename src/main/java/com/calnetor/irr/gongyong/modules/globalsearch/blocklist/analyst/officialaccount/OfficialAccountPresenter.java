/*
 * Fetches official-account articles for the WeChat id stored in the block's properties and shows
 * them as a card. start and onVisible both trigger the request. The reply is mapped into
 * OfficialAccountBean cells holding title, day-relative publish time and source, stored in
 * mModel.mInfoList, and then the card is shown or hidden. Tapping a cell opens the article through
 * OuterNewsService, and "more" routes to the full list screen, passing the same id.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.officialaccount;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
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

public class OfficialAccountPresenter extends BaseBoxClickListPresenter<OfficialAccountBean, OfficialAccountView, OfficialAccountModel> {

    private final AppService mAppService = ApiServiceGenerator.INSTANCE.createService(AppService.class);

    public OfficialAccountPresenter(Context context, Class<? extends IRequestManager> clazz) {
        super(context,clazz);
    }

    @Override
    public void start(final ITypeCastFragment fragment) {
        // Runs the base start before requesting, so the model and fragment that getWechatId checks
        // are already set up.
        super.start(fragment);
        startRequest();
    }

    @Override
    public void onVisible() {
        startRequest();
    }

    /**
     * 重新进行请求
     */
    private void startRequest() {
        // Only null is filtered here. An empty id passes this check and is stopped by the isEmpty
        // guard in requestOfficialAccountList.
        if (getWechatId() != null) {
            requestOfficialAccountList(getWechatId());
        }
    }


    /**
     * 接口请求分析师的公众号文章列表
     */
    private void requestOfficialAccountList(final String wechatId) {
        if (TextUtils.isEmpty(wechatId)) {
            return;
        }
        // The author argument is sent empty and the WeChat id goes in its own parameter. The item
        // count comes from the model's cell view count.
        mAppService.fetchAnalystWechatInfo(CommonConfig.INSTANCE.getAdventureSubUrl(), "", "NEWS", wechatId, mModel.getCellViewCount(), 1, "effectiveTime")
                .map(bean -> {
                    List<OfficialAccountBean> list = new ArrayList<>();
                    // Unlike the news request, the mapping checks neither a response code nor a
                    // result count. Any reply with a result detail and a non-empty item list
                    // produces cells, and everything else yields an empty list.
                    final SearchNewsBean.SearchResultDetailBean dataBean = bean.getSearchResultDetail();
                    if (dataBean != null) {
                        SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean result = dataBean.getSearchNewsResult();
                        if (result != null) {
                            List<SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean> newsItemList = result.getSearchNewsItemList();
                            if (newsItemList != null && !newsItemList.isEmpty()) {
                                for (SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean itemListBean : newsItemList) {
                                    OfficialAccountBean itemBean = new OfficialAccountBean(itemListBean);
                                    List<StringBean> list1 = new ArrayList<>();
                                    // Each cell gets three strings in fixed order: title, publish
                                    // time turned into a day-relative label by GlobalUtil, and
                                    // source.
                                    list1.add(new StringBean(itemListBean.getTitle()));
                                    list1.add(new StringBean(GlobalUtil.getDayFromTodayString(itemListBean.getPublishTime(), false)));
                                    list1.add(new StringBean(itemListBean.getSource()));
                                    itemBean.setList(list1);
                                    list.add(itemBean);
                                }
                            }
                        }
                    }
                    return list;
                }).compose(RxJavaUtils.observableIoToMain()).subscribe(new NextErrorObserver<List<OfficialAccountBean>>() {
            @Override
            public void onNext(List<OfficialAccountBean> list) {
                // The list is stored before the branch, so an empty reply also clears the entries
                // from the previous fetch.
                mModel.mInfoList = list;
                if (!list.isEmpty()) {
                    showCard();
                } else {
                    hideCard();
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }


    /**
     * 获取公众号id
     * @return 公众号id
     */
    private String getWechatId() {
        // Returns null unless the model, the fragment, the block item and its properties all
        // exist. A null here stops startRequest from sending anything.
        if (mModel != null) {
            final ComplexSearchBean.KMapBasicInfo.BlockBean bean = mModel.getBlockItem();
            if (mFragment != null && bean != null) {
                final ComplexSearchBean.KMapBasicInfo.BlockBean.Properties properties = bean.getProperties();
                if (properties != null) {
                    return properties.getWechatPubId();
                }
            }
        }
        return null;
    }

    @Override
    public void onCellClicked(View view, OfficialAccountBean itemCell, final int position) {
        if (itemCell != null) {
            SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean bean = itemCell.mInfoBean;
            if (bean != null) {
                String newsId = String.valueOf(bean.getRNewsId());
                final OuterNewsService service = ARouter.getInstance().navigation(OuterNewsService.class);
                if (service != null) {
                    service.adaptNewsJump(newsId, bean.getUrl(), bean.isCopyrightLock());
                }
            }
        }
    }

    @Override
    public void onMoreClicked(View view) {
        ARouter.getInstance().build("/search/analyst/official/list")
                .withString("bundle_author_wechatid", getWechatId())
                .navigation();
    }
}
