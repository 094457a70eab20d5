/*
 * Loads the promotion banners for the home page and shows them in the ad carousel. In refresh, the
 * network result is mapped to a list that is sorted by position, and only a success code with
 * non-empty data passes through. The work runs off the main thread and is delivered on it, bound
 * to the caller's lifecycle transformer. At most two banners are shown, and the carousel is hidden
 * on error.
 */
package com.calnetor.irr.home.homev2.main.todyhot;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.common.FeedRequest;
import com.calnetor.irr.home.common.bean.PromotionBannerBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Collections;
import java.util.List;

public class AdWrapper {
    private FeedRequest mRequest = new FeedRequest();
    private AdAutoScrollView mAdAutoScrollView;
    private LifecycleTransformer mLifecycleTransformer;

    public AdWrapper(@NonNull View view, LifecycleTransformer transformer) {
        // The passed view must contain ad_view, because every later call uses this reference.
        mAdAutoScrollView = view.findViewById(R.id.ad_view);
        mLifecycleTransformer = transformer;
    }

    public void refresh() {
        // A code other than 1 or an empty banner list leads to null. RxJava 2 does not accept null
        // from map, so these cases arrive as an error rather than in doNext.
        mRequest.getPromotionBanner().map(bannerBeanBaseRrpBean -> {
            if (bannerBeanBaseRrpBean.getCode() == 1) {
                List<PromotionBannerBean.BannerBean> banners = bannerBeanBaseRrpBean.getData().getBanners();
                if (!CollectionUtils.isEmpty(banners)) {
                    // Sorts the returned list in place by ascending position.
                    Collections.sort(banners, (o1, o2) -> o1.getPosition().compareTo(o2.getPosition()));
                    return banners;
                }
            }
            return null;
        }).compose(RxJavaUtils.<List<PromotionBannerBean.BannerBean>>observableIoToMain()).compose(this.<List<PromotionBannerBean.BannerBean>>bindLifecycle()).subscribe(new BaseNetObserver<List<PromotionBannerBean.BannerBean>>() {
            @Override
            public void doNext(List<PromotionBannerBean.BannerBean> data) {
                mAdAutoScrollView.setVisibility(View.VISIBLE);
                List<PromotionBannerBean.BannerBean> datas;
                // Example: five sorted banners leave only positions one and two, as a view onto
                // the sorted list.
                if (data.size() > 2) {
                    datas = data.subList(0, 2);
                } else {
                    datas = data;
                }
                mAdAutoScrollView.setList(datas);
            }

            @Override
            public void doError(Throwable e) {
                mAdAutoScrollView.setVisibility(View.GONE);
            }

            @Override
            public void doComplete() {

            }
        });
    }

    /**
     * Returns the stored raw transformer under the caller's type parameter so that compose
     * type-checks. The cast is unchecked.
     */
    private <T> LifecycleTransformer<T> bindLifecycle() {
        return mLifecycleTransformer;
    }
}
