/*
 * Screen for managing news subscriptions. The top grid lists tabs already subscribed and the lower
 * sectioned grid offers rules not yet subscribed, grouped by category. The screen switches between
 * an add mode and a delete mode. In delete mode the selection area is hidden, tapping a user
 * subscription removes it, and pressing the edit button again saves the new order. In add mode,
 * tapping a tab returns its position and id to the caller. Every change goes through
 * NewsSubscriptionDataManager, and its bus event ON_SUBSCRIPTION_CHANGED_EVENT rebuilds both
 * grids, so add and remove calls never update the views directly.
 */
package com.calnetor.irr.gongyong.modules.news.personal.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseTitleGridRecyclerViewWrapper;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.news.personal.bean.ExGridBean;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsRuleBean;
import com.calnetor.irr.gongyong.modules.news.personal.widget.AlreadySubscribeRecyclerViewWrapper;
import com.calnetor.irr.gongyong.modules.news.personal.widget.NewsSubscribeRecyclerViewWrapper;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/information/news/subscribe")
public class NewsSubscribeActivity extends BaseActivity implements BaseTitleGridRecyclerViewWrapper.ITitleGridClickListener<BaseHolder<ExGridBean>> {

    @BindView(R.id.subscribeRecyclerView)
    androidx.recyclerview.widget.RecyclerView mSubscribeRecycler;
    @BindView(R.id.selectionRecyclerView)
    RecyclerView mSelectionRecycler;
    @BindView(R.id.ll_selectionLayout)
    LinearLayout mSelectionLayout;
    @BindView(R.id.editBtn)
    TextView mEditBtn;
    @BindView(R.id.tv_descText)
    TextView mDescText;

    /**
     * Grid of subscribed tabs. Its page type is the single source of the current add or delete
     * mode.
     */
    private AlreadySubscribeRecyclerViewWrapper mAlreadyRecyclerView;
    private NewsSubscribeRecyclerViewWrapper mSelectionRecyclerView;
    private List<BaseTitleGridRecyclerViewWrapper.Bean<BaseTitleGridRecyclerViewWrapper.TitleBean, ExGridBean>> mSelectionList;
    private NewsSubscriptionDataManager mSubscribeManager;
    private DisposableObserver<Object> mChangedObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_news_subscribe);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mAlreadyRecyclerView = new AlreadySubscribeRecyclerViewWrapper(mSubscribeRecycler, null);

        // Four columns with vertical scrolling turned off, so this grid does not scroll inside the
        // page.
        mSubscribeRecycler.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A long press on a user subscription enters delete mode. Blue entries, which are the
        // fixed tabs, ignore it.
        mAlreadyRecyclerView.setOnItemLongClickListener(new OnItemClickListener<NewsRuleBean>() {
            @Override
            public void onItemClicked(View v, NewsRuleBean obj, int position) {
                if (!obj.isTextBlue()) {
                    updatePageView(AlreadySubscribeRecyclerViewWrapper.EPageType.DELETE_SUBSCRIPTION);
                }
            }
        });

        mAlreadyRecyclerView.setOnItemClickListener(new OnItemClickListener<NewsRuleBean>() {
            @Override
            public void onItemClicked(View v, NewsRuleBean obj, int position) {
                // In delete mode a tap removes the subscription; the grids are redrawn later by
                // the bus event, not here. Fixed blue tabs cannot be removed.
                if (isModifyPageType()) {
                    if (obj != null && !obj.isTextBlue()) {
                        mSubscribeManager.remove(obj.getRule());
                    }
                } else {
                    // Outside delete mode a tap closes the screen with RESULT_OK, returning the
                    // tapped position as bundle_tab_index and, for user subscriptions, their id as
                    // subscrib_item_click.
                    Intent intent = new Intent();
                    intent.putExtra("bundle_tab_index", position);
                    if (obj != null) {
                        NewsSubscriptionDataManager.NewsSubscriptionDataBean bean = obj.getSubscribeBean();
                        if (bean != null) {
                            long id = bean.getId();
                            intent.putExtra("subscrib_item_click", id);
                        }
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        mSelectionRecyclerView = new NewsSubscribeRecyclerViewWrapper(mSelectionRecycler, false, this);
    }

    private void initData() {
        mSubscribeManager = NewsSubscriptionDataManager.INSTANCE;
        // Bound to the activity lifecycle and also disposed in onDestroy. Only the
        // subscription-changed event triggers a rebuild, which also clears any wait dialog opened
        // by an add.
        mChangedObserver = mSubscribeManager.getBus().compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object event) {
                        if ("ON_SUBSCRIPTION_CHANGED_EVENT".equals(event)) {
                            hideWaitDialog();
                            setAlreadySubscribeView();
                            setSelectionView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Both grids are filled once at start, without waiting for a bus event.
        setAlreadySubscribeView();
        setSelectionView();
    }

    /**
     * Builds the subscribed-tab list. Each entry's position equals its tab index.
     */
    private void setAlreadySubscribeView() {
        List<NewsSubscriptionDataManager.NewsSubscriptionDataBean> dataList = mSubscribeManager.getDataList();
        List<NewsRuleBean> list = new ArrayList<>();

        // non-tenant users get the fixed "recommend" and "hot" tabs first
        if (!CurrentUser.getInstance().isZuHu()) {
            NewsRuleBean bean = new NewsRuleBean();
            bean.setPosition(0);
            bean.setRule("推荐");
            bean.setTextBlue(true);
            list.add(bean);
            NewsRuleBean hotRuleBean = new NewsRuleBean();
            hotRuleBean.setPosition(1);
            hotRuleBean.setRule("热门");
            hotRuleBean.setTextBlue(true);
            list.add(hotRuleBean);
        }
        if (dataList != null && !dataList.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                NewsSubscriptionDataManager.NewsSubscriptionDataBean dataBean = dataList.get(i);
                NewsRuleBean ruleBean = new NewsRuleBean();
                ruleBean.setSubscribeBean(dataBean);
                ruleBean.setRule(dataBean.getName());
                // Tenant users have no fixed tabs, so subscriptions start at position 0. Other
                // users start at 2; for example, three subscriptions get positions 2, 3 and 4, the
                // same offset NewsListPresenter.start subtracts.
                if (CurrentUser.getInstance().isZuHu()) {
                    ruleBean.setPosition(i);
                } else {
                    ruleBean.setPosition(i + 2);
                }
                // Each item carries the current mode, so a mode change must rebuild this list, as
                // updatePageView does.
                ruleBean.setModifyState(isModifyPageType());
                list.add(ruleBean);
            }
        }
        mAlreadyRecyclerView.setList(list);

    }

    /**
     * Rebuilds the selection grid as one titled section per category from the manager's rule map,
     * leaving out rules already subscribed.
     */
    private void setSelectionView() {
        Map<String, List<String>> allRuleMap = mSubscribeManager.getAllRuleMap();
        mSelectionList = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : allRuleMap.entrySet()) {
            String key = entry.getKey();
            BaseTitleGridRecyclerViewWrapper.Bean<BaseTitleGridRecyclerViewWrapper.TitleBean, ExGridBean> bean =
                    new BaseTitleGridRecyclerViewWrapper.Bean<>();
            bean.setTitle(new BaseTitleGridRecyclerViewWrapper.TitleBean(key));
            List<String> itemList = entry.getValue();
            if (itemList != null && !itemList.isEmpty()) {
                for (int i = 0; i < itemList.size(); i++) {
                    String ruleText = itemList.get(i);
                    if (!mSubscribeManager.contains(ruleText)) {
                        bean.addGridBean(new ExGridBean(ruleText));
                    }
                }

            }
            // The keyword category always ends with a custom entry flagged canJump, which
            // onGridItemClick turns into navigation to the subscription search screen.
            if (TextUtils.equals("关键词", key)) {
                ExGridBean exGridBean = new ExGridBean("自定义");
                exGridBean.setCanJump(true);
                bean.addGridBean(exGridBean);
            }


            // A category whose rules are all subscribed, and which has no custom entry, is left
            // out, so no empty section titles appear.
            if (bean.getGridBeans() != null && !bean.getGridBeans().isEmpty()) {
                mSelectionList.add(bean);
            }
        }
        mSelectionRecyclerView.setList(mSelectionList);
    }

    private boolean isModifyPageType() {
        return mAlreadyRecyclerView.getPageType() == AlreadySubscribeRecyclerViewWrapper.EPageType.DELETE_SUBSCRIPTION;
    }

    /**
     * Applies a mode: it shows or hides the selection area, swaps the button and hint texts, and
     * rebuilds the subscribed grid so items pick up the new modify state.
     */
    private void updatePageView(AlreadySubscribeRecyclerViewWrapper.EPageType pageType) {
        mAlreadyRecyclerView.setPageType(pageType);
        switch (mAlreadyRecyclerView.getPageType()) {
            case ADD_SUBSCRIPTION:
                mSelectionLayout.setVisibility(View.VISIBLE);
                mEditBtn.setText(com.calnetor.irr.gongyong.R.string.edit);
                mDescText.setText(com.calnetor.irr.gongyong.R.string.modifySubscribeHint);
                break;
            case DELETE_SUBSCRIPTION:
                mSelectionLayout.setVisibility(View.GONE);
                mEditBtn.setText(com.calnetor.irr.gongyong.R.string.completed);
                mDescText.setText(com.calnetor.irr.gongyong.R.string.dragSort);
                break;
            default:
                break;

        }
        setAlreadySubscribeView();
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.iv_closeBtn, R.id.editBtn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_closeBtn:
                finish();
                break;
            case R.id.editBtn:
                switch (mAlreadyRecyclerView.getPageType()) {
                    case ADD_SUBSCRIPTION:
                        updatePageView(AlreadySubscribeRecyclerViewWrapper.EPageType.DELETE_SUBSCRIPTION);
                        break;
                    // Leaving delete mode saves the user subscriptions in their current on-screen
                    // order, skipping the fixed blue tabs.
                    case DELETE_SUBSCRIPTION:
                        // save the new order of the user's own subscriptions
                        List<NewsRuleBean> list = mAlreadyRecyclerView.getList();
                        if (list != null) {
                            List<NewsSubscriptionDataManager.NewsSubscriptionDataBean> newBeanList = new ArrayList<>();
                            for (NewsRuleBean ruleBean : list) {
                                if (!ruleBean.isTextBlue()) {
                                    newBeanList.add(ruleBean.getSubscribeBean());
                                }

                            }
                            mSubscribeManager.moveSubscription(newBeanList);
                        }
                        updatePageView(AlreadySubscribeRecyclerViewWrapper.EPageType.ADD_SUBSCRIPTION);
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no bus event reaches views that are being torn down.
        if (mChangedObserver != null)
            mChangedObserver.dispose();
        super.onDestroy();
    }

    @Override
    public void onGridItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, BaseHolder<ExGridBean> baseHolder) {
        ExGridBean gridBean = baseHolder.getBean();
        // The custom entry opens subscription search and records that action; any other entry is
        // subscribed by its text.
        if (gridBean.isCanJump()) {
            ARouter.getInstance().build("/home/information/subscription/search").navigation();
            AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.INFO_SUBSCRIPTION_CUSTOM);
        } else {
            String text = gridBean.getText();
            // The wait dialog opens only for logged-in users; the add callback or the change event
            // closes it.
            if (CurrentUser.getInstance().isLogin()) {
                showWaitDialog("");
            }

            mSubscribeManager.add(text, new CallBackListener() {
                @Override
                public void callbackMethod(Object object) {
                    hideWaitDialog();
                }
            });
        }
    }

    @Override
    public void onGridItemLongClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, BaseHolder<ExGridBean> baseHolder) {

    }
}
