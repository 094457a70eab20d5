/*
 * Shows the user's subscribed news rules in a four-column grid above a grouped grid of rules they
 * can still add, and keeps both in step with the shared NewsSubscriptionDataManager singleton.
 * Taps on the selectable grid call the manager's add, taps in edit mode call remove, and finishing
 * an edit hands the current list order to moveSubscription. Whenever the manager's bus emits
 * "ON_SUBSCRIPTION_CHANGED_EVENT", both grids are rebuilt from the manager. The page type held by
 * the subscribed-list wrapper is the only mode state: it decides whether a tap removes a rule or
 * returns that position as a tab index to the caller.
 */
package com.calnetor.irr.gongyong.modules.news.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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

/**
 * 资讯订阅
 */
@Route(path = "/information/news/subscribe")
public class NewsSubscribeActivity extends BaseActivity implements BaseTitleGridRecyclerViewWrapper.ITitleGridClickListener<BaseHolder<ExGridBean>> {
    @BindView(R.id.subscribeRecyclerView)
    RecyclerView mSubscribeRecycler;
    /**
     * Holds the subscribed list and the current page type (ADD_SUBSCRIPTION or
     * DELETE_SUBSCRIPTION) that isModifyPageType reads.
     */
    private AlreadySubscribeRecyclerViewWrapper mAlreadyRecyclerView;

    @BindView(R.id.selectionRecyclerView)
    RecyclerView mSelectionRecycler;
    @BindView(R.id.ll_selectionLayout)
    LinearLayout mSelectionLayout;
    /**
     * Grid of rules that can still be added, grouped under titles, with this activity as its click
     * listener.
     */
    private NewsSubscribeRecyclerViewWrapper mSelectionRecyclerView;
    private NewsSubscriptionDataManager mSubscribeManager;
    /**
     * Bus subscription kept so onDestroy can dispose it.
     */
    private DisposableObserver<Object> mChangedObserver;
    //规则列表
    private List<BaseTitleGridRecyclerViewWrapper.Bean<BaseTitleGridRecyclerViewWrapper.TitleBean, ExGridBean>> mSelectionList;

    @BindView(R.id.editBtn)
    TextView mEditBtn;
    @BindView(R.id.tv_descText)
    TextView mDescText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setInnerContentView so the bound views exist, and initView
        // must precede initData because the first rebuild in initData uses both wrappers.
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_news_subscribe);
        ButterKnife.bind(this);
        setStatusBarFontDark();
        initView();
        initData();
    }

    private void initView() {
        mAlreadyRecyclerView = new AlreadySubscribeRecyclerViewWrapper(mSubscribeRecycler, null);
        // Disables the subscribed grid's own vertical scrolling.
        mSubscribeRecycler.setLayoutManager(new GridLayoutManager(NewsSubscribeActivity.this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mAlreadyRecyclerView.setOnItemLongClickListener(new OnItemClickListener<NewsRuleBean>() {
            @Override
            public void onItemClicked(View v, NewsRuleBean obj, int position) {
                // Blue entries (the fixed "推荐" item) never switch the page into delete mode.
                if (!obj.isTextBlue()) {
                    updatePageView(AlreadySubscribeRecyclerViewWrapper.EPageType.DELETE_SUBSCRIPTION);
                }
            }
        });
        mAlreadyRecyclerView.setOnItemClickListener(new OnItemClickListener<NewsRuleBean>() {
            @Override
            public void onItemClicked(View v, NewsRuleBean obj, int position) {
                // In delete mode a tap removes the rule. Otherwise the tapped position goes back
                // as "bundle_tab_index" with RESULT_OK. For non-ZuHu users position 0 is "推荐" and
                // subscriptions start at 1, the same order as NewsTabActivity's title list.
                if (isModifyPageType()) {
                    //种子订阅用户不允许移除
                    if(obj != null && !obj.isTextBlue()) {
                        mSubscribeManager.remove(obj.getRule());
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("bundle_tab_index", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Passing this as the listener routes grid taps to onGridItemClick.
        mSelectionRecyclerView = new NewsSubscribeRecyclerViewWrapper(mSelectionRecycler, false, this);
    }

    private void initData() {
        // The same singleton NewsTabActivity listens to, so changes made here also rebuild that
        // activity's tabs.
        mSubscribeManager = NewsSubscriptionDataManager.INSTANCE;
        //监听新闻订阅变化的消息
        mChangedObserver = mSubscribeManager.getBus()
                .compose(RxJavaUtils.<Object>observableIoToMain())
                .compose(this.<Object>bindToLifecycle())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object event) {
                        // Also closes the wait dialog that onGridItemClick opens for logged-in
                        // users, then rebuilds both grids from the manager's current state.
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
        //初始化加载数据
        setAlreadySubscribeView();
        setSelectionView();
    }

    /**
     * Rebuilds the subscribed list from the manager's data. Example: a non-ZuHu user with
     * subscriptions A and B gets ["推荐" at 0, blue; A at 1; B at 2], while a ZuHu user gets [A at
     * 0; B at 1]. With null or empty data only the "推荐" entry (non-ZuHu) or nothing (ZuHu)
     * remains.
     */
    private void setAlreadySubscribeView() {
        List<NewsSubscriptionDataManager.NewsSubscriptionDataBean> dataList = mSubscribeManager.getDataList();
        List<NewsRuleBean> list = new ArrayList<>();
        if (!CurrentUser.getInstance().isZuHu()) {
            //推荐
            NewsRuleBean bean = new NewsRuleBean();
            bean.setPosition(0);
            bean.setRule("推荐");
            bean.setTextBlue(true);
            list.add(bean);
        }
        if (dataList != null && !dataList.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                NewsSubscriptionDataManager.NewsSubscriptionDataBean dataBean = dataList.get(i);
                NewsRuleBean ruleBean = new NewsRuleBean();
                ruleBean.setSubscribeBean(dataBean);
                ruleBean.setRule(dataBean.getName());
                if (CurrentUser.getInstance().isZuHu()) {
                    ruleBean.setPosition(i);
                } else {
                    ruleBean.setPosition(i + 1);
                }
                // Stamps the current mode on every item, which is why updatePageView rebuilds the
                // list after each mode change.
                ruleBean.setModifyState(isModifyPageType());
                list.add(ruleBean);
            }
        }
        mAlreadyRecyclerView.setList(list);
    }

    //设置 "可选的" View
    private void setSelectionView() {
        // Builds one titled section per map key. Sections that end up with no items are dropped,
        // and mSelectionList is replaced, not appended to.
        Map<String, List<String>> allRuleMap = mSubscribeManager.getAllRuleMap();     //所有的rule map
        mSelectionList = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : allRuleMap.entrySet()) {
            String key = entry.getKey();
            BaseTitleGridRecyclerViewWrapper.Bean<BaseTitleGridRecyclerViewWrapper.TitleBean, ExGridBean> bean = new BaseTitleGridRecyclerViewWrapper.Bean<>();
            bean.setTitle(new BaseTitleGridRecyclerViewWrapper.TitleBean(key));
            List<String> value = entry.getValue();
            if (value != null && !value.isEmpty()) {
                for (int i = 0; i < value.size(); i++) {
                    String ruleText = value.get(i);
                    //不包含 或 是全部 就添加
                    if (mSubscribeManager.contains(ruleText) && !TextUtils.equals("全部", ruleText)) {
                        continue;
                    }
                    bean.addGridBean(new ExGridBean(value.get(i)));
                }
                //关键字最下面添加自定义
                if (TextUtils.equals("关键词", key)) {
                    // Marked canJump so a tap opens the custom search route instead of adding a
                    // rule. It is added only when the "关键词" list is non-empty, so an empty keyword
                    // list shows no section at all, while one whose rules are all subscribed still
                    // shows "自定义".
                    ExGridBean exGridBean = new ExGridBean("自定义");
                    exGridBean.setCanJump(true);
                    bean.addGridBean(exGridBean);
                }
            }
            if (bean.getGridBeans() != null && !bean.getGridBeans().isEmpty()) {
                mSelectionList.add(bean);
            }
        }
        mSelectionRecyclerView.setList(mSelectionList);
    }

    /**
     * True only while the subscribed grid is in delete mode.
     */
    private boolean isModifyPageType() {
        return mAlreadyRecyclerView.getPageType() == AlreadySubscribeRecyclerViewWrapper.EPageType.DELETE_SUBSCRIPTION;
    }

    /**
     * Sets the mode on the wrapper, then switches on the value read back from it. Delete mode
     * hides the selectable section and relabels the button and hint; add mode restores them.
     */
    private void updatePageView(AlreadySubscribeRecyclerViewWrapper.EPageType pageType) {
        mAlreadyRecyclerView.setPageType(pageType);
        switch (mAlreadyRecyclerView.getPageType()) {
            case DELETE_SUBSCRIPTION:
                mSelectionLayout.setVisibility(View.GONE);
                mEditBtn.setText(com.calnetor.irr.gongyong.R.string.completed);
                mDescText.setText(com.calnetor.irr.gongyong.R.string.dragSort);
                break;
            case ADD_SUBSCRIPTION:
                mSelectionLayout.setVisibility(View.VISIBLE);
                mEditBtn.setText(com.calnetor.irr.gongyong.R.string.edit);
                mDescText.setText(com.calnetor.irr.gongyong.R.string.modifySubscribeHint);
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
                    case DELETE_SUBSCRIPTION:
                        // The new order is taken from the wrapper's current list. Blue entries are
                        // skipped because they carry no subscription bean; the rest go to
                        // moveSubscription in list order before returning to add mode.
                        List<NewsRuleBean> list = mAlreadyRecyclerView.getList();
                        if (list != null) {
                            List<NewsSubscriptionDataManager.NewsSubscriptionDataBean> newBeanList = new ArrayList<>();
                            for (NewsRuleBean ruleBean : list) {
                                if(ruleBean.isTextBlue()){
                                    continue;
                                }
                                NewsSubscriptionDataManager.NewsSubscriptionDataBean subscribeBean = ruleBean.getSubscribeBean();
                                newBeanList.add(subscribeBean);
                            }
                            mSubscribeManager.moveSubscription(newBeanList);
                        }
                        updatePageView(AlreadySubscribeRecyclerViewWrapper.EPageType.ADD_SUBSCRIPTION);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Null check covers a destroy before initData assigned the observer.
        if (mChangedObserver != null) {
            mChangedObserver.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onGridItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, final BaseHolder<ExGridBean> holder) {
        // A canJump item ("自定义") only navigates. Any other item is added by its text, with a wait
        // dialog shown only for logged-in users. The dialog is closed by the add callback or by
        // the change event.
        ExGridBean gridBean = holder.getBean();
        //跳转到自定义搜索界面
        if(gridBean.isCanJump()){
            ARouter.getInstance().build("/home/information/subscription/search").navigation();
        }else{
            String text = gridBean.getText();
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

    /**
     * Long presses on selectable items do nothing.
     */
    @Override
    public void onGridItemLongClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, BaseHolder<ExGridBean> holder) {

    }
}
