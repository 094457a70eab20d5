/*
 * Shows a paged set of news tabs: two fixed tabs followed by one tab per subscription keyword held
 * by NewsSubscriptionDataManager. The base tab activity takes titles from getTitleList and pages
 * from getFragment, where position 1 is the hot-news page and every other position is a
 * NewsTabFragment built with its own index. init wires the add-subscription and search buttons,
 * listens on the subscription bus to refresh the tabs, and may start a one-time bubble guide. The
 * subscribe screen is opened with request code 101, so onActivityResult can jump to the tab index
 * that screen returns.
 */
package com.calnetor.irr.gongyong.modules.news.personal.news;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.irr.gongyong.modules.guide.ESimpleGuideType;
import com.calnetor.irr.gongyong.modules.guide.SimpleGuideManager;
import com.calnetor.irr.gongyong.modules.guide.handler.BubbleGuideHandler;
import com.calnetor.irr.gongyong.modules.news.personal.news.hot.HotNewsFragment;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class NewsTabActivity extends BaseMagicTabActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_addTab)
    ImageView mAddSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before init, which attaches the click handler and the guide bubble
        // to mAddSubscription.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_news_tab;
    }

    @Override
    protected DYTabLayout.EModel tabLayoutModel() {
        return DYTabLayout.EModel.FALSE_ADJUST;
    }

    private void init() {
        // Opens the subscription screen for a result and records the action; the result comes back
        // to onActivityResult under the same code 101.
        RxJavaUtils.viewClick(mAddSubscription, 500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/information/news/subscribe").navigation(NewsTabActivity.this, 101);
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.INFO_SUBSCRIPTION);
            }
        });

        // The title bar's right button, inherited from the base activity, opens news search.
        RxJavaUtils.viewClick(mTitleBar.getRightButton(), 500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteHelper.launch("/home/information/search/news");
            }
        });

        // Held in a field so onDestroy can dispose it; it is also bound to the activity lifecycle.
        mSubscriptionChangedObserver = NewsSubscriptionDataManager.INSTANCE.getBus()
                .compose(RxJavaUtils.<Object>observableIoToMain())
                .compose(bindToLifecycle())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Object event) {
                        // Only this exact string event rebuilds the tabs; any other bus event is
                        // ignored.
                        if ("ON_SUBSCRIPTION_CHANGED_EVENT".equals(event)) {
                            notifyTabs();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        // The bubble is anchored below the add button with offsets 0 and -10, and it starts only
        // when checkGuideHandler returns false for this guide's ID.
        if (!SimpleGuideManager.getInstance().checkGuideHandler(ESimpleGuideType.PERSION_NEWS_ADD_SUBSCRIPTION.getGuideID())) {
            SimpleGuideManager.getInstance().startGuide(ESimpleGuideType.PERSION_NEWS_ADD_SUBSCRIPTION,
                    new BubbleGuideHandler(this)
                            .add(new BubbleGuideHandler.Handler(mAddSubscription, "可按行业或关键词自定义感兴趣的资讯", Gravity.BOTTOM, 0, -10)));
        }
    }


    private DisposableObserver mSubscriptionChangedObserver;

    /**
     * Order matters: indexes 0 and 1 are the fixed tabs, and getFragment relies on index 1 being
     * hot news. Keywords follow in the manager's list order with null entries skipped, and a null
     * list gives just the two fixed tabs.
     */
    @Override
    protected List<String> getTitleList() {
        List<String> list = new ArrayList<>();
        list.add("推荐");
        list.add("热门");
        List<NewsSubscriptionDataManager.NewsSubscriptionDataBean> subscriptionDataBeanList = NewsSubscriptionDataManager.INSTANCE.getDataList();
        if (subscriptionDataBeanList != null) {
            for (NewsSubscriptionDataManager.NewsSubscriptionDataBean bean : subscriptionDataBeanList) {
                if (bean != null) {
                    list.add(bean.getKeywords());
                }
            }
        }
        return list;
    }

    @Override
    protected Fragment getFragment(int position) {
        // For example, with two subscriptions there are four titles: positions 0, 2 and 3 become
        // NewsTabFragment with that index, and position 1 is HotNewsFragment.
        if (position == 1) {
            return HotNewsFragment.newInstance();
        }
        return NewsTabFragment.newInstance(position);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every page selection is recorded as a tab change.
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.INFO_TAB_CHANGE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the subscribe screen started with code 101 are handled.
        if (data != null && requestCode == 101) {
            final int toSelectIndex = data.getIntExtra("bundle_tab_index", -1);
            // A missing extra yields -1 and is ignored, and an index beyond the current title list
            // is dropped, so no tab outside that list is selected.
            if (toSelectIndex != -1 && toSelectIndex < mTitleList.size()) {
                setTabIndex(toSelectIndex, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the bus observer before the base teardown runs.
        if (mSubscriptionChangedObserver != null) {
            mSubscriptionChangedObserver.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void popToAppActivityControl() {

    }

    @Override
    protected void pushToAppActivityControl() {

    }
}
