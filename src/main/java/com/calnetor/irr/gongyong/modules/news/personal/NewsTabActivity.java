/*
 * Tabbed news page whose titles are a fixed "推荐" tab followed by one tab per subscription keyword
 * from NewsSubscriptionDataManager. The add button opens the subscribe page with request code 101.
 * A tab index returned from that page is selected in onActivityResult. The manager's
 * "ON_SUBSCRIPTION_CHANGED_EVENT" triggers notifyTabs, so subscriptions added, removed or
 * reordered on the subscribe page show up here without a reload.
 */
package com.calnetor.irr.gongyong.modules.news.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;
import com.calnetor.irr.gongyong.modules.news.tab.BaseMagicTabActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsTabActivity extends BaseMagicTabActivity {

    @BindView(R.id.iv_addTab)
    ImageView mAddSubscription;
    private DisposableObserver mSubscriptionChangedObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_news_tab;
    }

    /**
     * Uses mAddSubscription and mTitleBar, so it must run after super.onCreate has set them.
     */
    private void init() {
        //点击跳转到订阅页面
        RxView.clicks(mAddSubscription)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Request code 101 is the one onActivityResult checks before reading the
                        // returned tab index.
                        ARouter.getInstance().build("/information/news/subscribe").navigation(NewsTabActivity.this, 101);
                    }
                });

        //点击跳转到搜索页面
        RxView.clicks(mTitleBar.getRightButton())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Throttled the same way as the add button: only the first click in each
                        // 500 ms window is acted on.
                        RouteHelper.launch("/home/information/search/news");
                    }
                });

        mSubscriptionChangedObserver = NewsSubscriptionDataManager.INSTANCE.getBus()
                .compose(RxJavaUtils.<Object>observableIoToMain())
                .compose(this.<Object>bindToLifecycle())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object event) {
                        // Rebuilds the tabs when any screen changes the subscriptions through the
                        // shared manager.
                        if("ON_SUBSCRIPTION_CHANGED_EVENT".equals(event)){
                            notifyTabs();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    protected List<String> getTitleList() {
        List<String> list = new ArrayList<>();
        list.add("推荐");
        List<NewsSubscriptionDataManager.NewsSubscriptionDataBean> subscriptionDataBeanList = NewsSubscriptionDataManager.INSTANCE.getDataList();
        if(subscriptionDataBeanList != null){
            for(NewsSubscriptionDataManager.NewsSubscriptionDataBean bean : subscriptionDataBeanList){
                if(bean != null){
                    list.add(bean.getKeywords());        //key word
                }
            }
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out without a result delivers null data, so nothing is selected.
        if (data == null) {
            return;
        }
        if (requestCode == 101) {
            int pos = data.getIntExtra("bundle_tab_index", -1);
            // -1 means the extra was absent. The size check keeps an index from the subscribe page
            // inside the current tab count.
            if (pos != -1 && pos < mTitleList.size()) {
                setTabIndex(pos, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mSubscriptionChangedObserver != null) {
            mSubscriptionChangedObserver.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected Fragment getFragment(int position) {
        // The tab position becomes the fragment's "bundle_tab_index" argument.
        return NewsTabFragment.newInstance(position);
    }

    @Override
    protected void pushToAppActivityControl() {
    }

    @Override
    protected void popToAppActivityControl() {
    }
}
