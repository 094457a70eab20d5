/*
 * Stock search screen: the search bar sends typed or submitted keywords to a Presenter, which
 * fills the result list held by the inner RvWrapper. When a search finds nothing, the wrapper
 * shows a shared search-history fragment in the no-data container, and it hides that fragment
 * again once results arrive. A keyword tapped in that history goes back through the same search
 * listener. Tapping a result row either returns the stock to the caller, opens a route the caller
 * supplied, or opens the stock detail page, depending on the routing extras injected in onCreate.
 * When AI scan is enabled, the field's clear button also starts camera OCR.
 */
package com.calnetor.irr.selfstock.search;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.BaiduOcr;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.PermissionManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration;
import com.calnetor.irr.rrp_api.search.ISearchHistoryParentPage;
import com.calnetor.irr.rrp_api.search.ISearchHistoryService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.common.bean.StockSearchBean;
import com.calnetor.iia.module_common.utils.SearchBarUtils;
import com.calnetor.irr.selfstock.utils.ThemeAttrUtils;

@PageTracking(moduleId = 1L, pageId = 7, pageName = "个股搜索页面")
public class StockSearchActivity extends BaseActivity implements IContract.IView, ISearchHistoryParentPage {

    /**
     * Built in init together with RvWrapper; the two hold references to each other, so it is set
     * only after the wrapper exists.
     */
    private Presenter mPresenter;
    private DYSearchBar mSearchBar;
    /**
     * Kept in a field so onKeyWordClicked can start a search through the same path as the
     * keyboard's search action.
     */
    private DYSearchBar.ISearchBarListener mSearchBarListener;
    /**
     * Fixed theme passed to initStyle, the search bar styling and RvWrapper, so all three use the
     * same palette.
     */
    private final EThemeColor mThemeColor = EThemeColor.LIGHT;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.selfstock_search_activity;
    }

    /**
     * These routing fields are left non-private because the generated injector in this package
     * assigns them directly.
     */
    @Autowired(name = "nextRouter")
    String mNextRouter;

    @Autowired(name = "nextRouterWithParams")
    String mNextRouterWithParams;

    @Autowired(name = "shouldClose")
    boolean mShouldClose;

    @Autowired(name = "hasAiScan")
    boolean mHasAiScan;

    @Autowired(name = "needAddStock")
    boolean mNeedAddStock = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that mHasAiScan, mNeedAddStock and the route fields are set
        // before init reads them.
        ARouter.getInstance().inject(this);
        // setTheme has to take effect before any views are inflated, so it is called ahead of
        // super.onCreate.
        initStyle();
        super.onCreate(savedInstanceState);
        init();
    }

    private void initStyle() {
        // DARK also tints the status bar; LIGHT and any other value fall through to the light
        // theme only.
        switch (mThemeColor) {
            case DARK:
                setTheme(R.style.AppTheme_W1_Dark);
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_H18));
                break;
            case LIGHT:
            default:
                setTheme(R.style.AppTheme_W1_Light);
                break;
        }
    }

    private void init() {
        mSearchBar = findViewById(R.id.search_bar);
        // The wrapper is created first and handed to the Presenter, then receives the Presenter
        // back through setPresenter, which closes the cycle.
        RvWrapper wrapper = new RvWrapper(this, getRootView(), mThemeColor);
        mPresenter = new Presenter(this, this, wrapper, bindToLifecycle());
        wrapper.setPresenter(mPresenter);

        SearchBarUtils.setSearchBarTheme(mSearchBar, mThemeColor);
        mSearchBar.setBtnBackVisible(View.GONE);
        mSearchBar.setHintText(getString(R.string.selfstock_search_hint));
        mSearchBar.setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR);
        mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL);

        Drawable drawable = SkinColorUtils.getSkinDrawable(this, "common_theme_ic_title_search_1");
        if (null != drawable) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSearchBar.getEditText().getTextLeft().setCompoundDrawables(null, null, drawable, null);
        }
        TextView textCancel = mSearchBar.findViewById(R.id.dy_search_bar_tv_close);
        textCancel.setTextColor(ContextCompat.getColor(this, R.color.color_B13));

        mSearchBarListener = new DYSearchBar.ISearchBarListener() {
            @Override
            public void onSearch(CharSequence key) {
                // A submitted search moves the bar to ON_RESULT, while each keystroke in
                // onInputChanged resets it to ON_NORMAL. Both paths run the same presenter query.
                mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT);
                mPresenter.doSearch(key);
            }

            @Override
            public void onInputChanged(CharSequence key) {
                mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL);
                mPresenter.doSearch(key);
            }

            @Override
            public void onSearchStatusChanged(DYSearchBar.ESearchStatus status) {

            }
        };
        mSearchBar.setISearchBarListener(mSearchBarListener);
        // The scan button is wired only when the caller asked for AI scan; otherwise the clear
        // button keeps its default behaviour.
        if (mHasAiScan) {
            initTextWatcher();
        }
        // Started last, after every listener is attached, so the first presenter callbacks find
        // the views ready.
        mPresenter.start();
    }

    private void initTextWatcher() {
        EditText editText = mSearchBar.getEditText().getEditText();
        final ImageView clearView = mSearchBar.getEditText().getClearBtn();
        clearView.setVisibility(View.VISIBLE);
        clearView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selfstock_ic_ai_scan_2));
        // One button does two jobs. If the field holds only whitespace, for example "  ", trim()
        // leaves length 0 and the tap starts OCR; with any other text the tap clears the field.
        RxJavaUtils.viewClick(clearView, v -> {
            Editable text = editText.getText();
            if (text.toString().trim().length() == 0) {
                ocr2Stock();
            } else {
                text.clear();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility is set again on every change so the button stays on screen in both
                // roles. Its icon switches between the scan image for blank text and the skin's
                // clear image for any other text.
                clearView.setVisibility(View.VISIBLE);
                if (s.toString().trim().length() == 0) {
                    clearView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selfstock_ic_ai_scan_2));
                } else {
                    try {
                        clearView.setImageDrawable(SkinColorUtils.getSkinDrawable(getApplicationContext(), "selfstock_ic_search_clear"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void ocr2Stock() {
        // Asks for the CAMERA permission with an explanation text. The callback opens the OCR page
        // only if the OCR singleton exists; otherwise a toast asks the user to retry in a few
        // seconds.
        PermissionManager.INSTANCE.request(this,
                "我们需要访问您的摄像头或相册来获取包含股票名称或代码的图片",
                () -> {
                    if (BaiduOcr.getInstance() != null) {
                        BaiduOcr.getInstance().open(this);
                    } else {
                        ToastUtils.showShortToastSafe(this, "机器图片识别初始化中,请几秒后重试！");
                    }
                    return null;
                }, new String[]{Manifest.permission.CAMERA});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 106: result of the Baidu OCR page
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            ARouter.getInstance().build("/selfstock/ai").navigation();
        }
    }

    @Override
    public void showHeaderText(int resId) {

    }

    /**
     * Result-list adapter wrapper; its no-data and normal callbacks drive whether the history
     * fragment is shown.
     */
    class RvWrapper extends BaseRecyclerWrapper<StockSearchBean> {

        RvWrapper(Context context, View rootView, EThemeColor type) {
            super(context, rootView, type);
            if (getRecyclerView() != null) {
                // Adds a 0.5dp divider in the theme's dividerColor between rows, but only when the
                // base class supplied a RecyclerView.
                getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                        .color(ThemeAttrUtils.getColor(context, R.attr.dividerColor))
                        .size(ScreenUtils.dp2px(0.5f))
                        .build());
            }
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.selfstock_item_stock_view, parent, false);
        }

        @Override
        protected BaseHolder<StockSearchBean> createItemHolder(Context context, View headerView, int viewType, RecyclerView.ViewHolder parentHolder) {
            // Despite its name, headerView is the row view inflated by createItemView.
            // mNeedAddStock decides per holder whether the add button is wired.
            return new StockViewHolder(context, headerView, mNeedAddStock);
        }

        @Override
        public void onNoDataFail() {
            super.onNoDataFail();
            doShowSearchHistory();
        }

        @Override
        public void onNormal() {
            super.onNormal();
            doHideSearchHistory();
        }
    }

    private static final String STOCK_SEARCH_HISTORY_FRAGMENT_TAG = "STOCK_SEARCH_HISTORY_FRAGMENT_TAG";
    /**
     * Set when a history keyword starts a search. If that search then comes back empty, the
     * history is hidden instead of shown again. Every show or hide call clears it, so it affects
     * only the next outcome.
     */
    private boolean isSearchHistroyClickFlag = false;

    @Override
    public void onKeyWordClicked(String keyWord) {
        // Empty keywords are ignored. Otherwise the text is put in the bar, focus leaves the
        // field, and onSearch is called directly, as a keyboard search would.
        if (!TextUtils.isEmpty(keyWord)) {
            isSearchHistroyClickFlag = true;
            mSearchBar.setSearchKeywords(keyWord);
            mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT);
            mSearchBar.getEditText().clearFocus();
            mSearchBarListener.onSearch(keyWord);
        }
    }

    private void doShowSearchHistory() {
        // Example: the user taps a keyword in history, the flag becomes true, the search finds
        // nothing, and onNoDataFail lands here. The else branch then hides the history and leaves
        // the empty result.
        if (!isSearchHistroyClickFlag) {
            try {
                // The fragment is looked up by tag first so repeated empty searches reuse one
                // instance. The router creates it only the first time.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(STOCK_SEARCH_HISTORY_FRAGMENT_TAG);
                if (fragment == null) {
                    fragment = (Fragment) ARouter.getInstance().build("/searchv2/common/history/fragment").navigation();
                }
                if (fragment != null) {
                    FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                    // A new fragment is added to the no-data container under the tag; an existing
                    // one is just shown again.
                    if (!fragment.isAdded()) {
                        tx.add(R.id.fl_no_data_container, fragment, STOCK_SEARCH_HISTORY_FRAGMENT_TAG);
                    } else {
                        tx.show(fragment);
                    }
                    // commitAllowingStateLoss avoids an exception if the activity has already
                    // saved its state, for example when results arrive while it is in the
                    // background.
                    tx.commitAllowingStateLoss();
                    getRootView().findViewById(R.id.fl_no_data_container).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            doHideSearchHistory();
        }
        isSearchHistroyClickFlag = false;
    }

    private void doHideSearchHistory() {
        try {
            isSearchHistroyClickFlag = false;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(STOCK_SEARCH_HISTORY_FRAGMENT_TAG);
            if (fragment != null) {
                FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                // The container is hidden only when an added fragment is found; if history was
                // never shown, nothing changes.
                if (fragment.isAdded()) {
                    tx.hide(fragment);
                    tx.commitAllowingStateLoss();
                    getRootView().findViewById(R.id.fl_no_data_container).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class StockViewHolder extends BaseHolder<StockSearchBean> {
        private final TextView mTvName;
        private final TextView mTvTicker;
        private final ImageView mIvAdd;
        private final TextView mTvGroups;
        private final Group mViewGroup;

        /**
         * Binds the views once per holder. The click handlers use getBean(), so they act on
         * whatever stock the row currently shows.
         */
        StockViewHolder(Context context, View view, boolean needAddBtn) {
            super(context, view);
            mTvName = view.findViewById(R.id.tv_name);
            mTvTicker = view.findViewById(R.id.tv_ticker);
            mIvAdd = view.findViewById(R.id.iv_add);
            mTvGroups = view.findViewById(R.id.tv_groups);
            mViewGroup = view.findViewById(R.id.view_group);
            if (needAddBtn) {
                RxJavaUtils.viewClick(mIvAdd, v -> {
                    // Toggles membership: a stock already in the user's list is deleted, with the
                    // activity passed along, and any other stock is added.
                    if (mPresenter.isSelfStock(getBean())) {
                        if (mPresenter != null) {
                            mPresenter.deleteSelfStock(StockSearchActivity.this, getBean());
                        }
                    } else {
                        mPresenter.addSelfStock(getBean());
                    }
                });
                mIvAdd.setVisibility(View.VISIBLE);
            } else {
                mIvAdd.setVisibility(View.GONE);
            }
            RxJavaUtils.viewClick(view, v -> {
                StockBean stockBean = getBean().getStockBean();
                // Three outcomes in priority order: return the stock to the caller, go to a
                // caller-supplied route, or open the stock detail page.
                if (mShouldClose) {
                    // The result carries the code as "ticker" and the name as "stockName", and
                    // finish() closes the search screen.
                    Intent intent = new Intent();
                    intent.putExtra("ticker", stockBean.getCode());
                    intent.putExtra("stockName", stockBean.getName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (mNextRouter != null || mNextRouterWithParams != null) {
                    // If both routes are set, mNextRouter wins and mNextRouterWithParams is
                    // ignored.
                    if (mNextRouter != null) {
                        ARouter.getInstance().build(mNextRouter)
                                .withString("ticker", stockBean.getCode())
                                .withString("stockName", stockBean.getName())
                                .navigation();
                    } else {
                        // The relative route is appended to the app base URL and given two query
                        // parameters. A route "p" becomes base+"p?ticker=<code>&stockName=<name>",
                        // with the values encoded by Uri.Builder.
                        Uri uri = Uri.parse(CommonConfig.INSTANCE.getAppBaseUrl() + mNextRouterWithParams)
                                .buildUpon()
                                .appendQueryParameter("ticker", stockBean.getCode())
                                .appendQueryParameter("stockName", stockBean.getName())
                                .build();
                        ARouter.getInstance().build(uri).navigation();
                        // Click id 4 is recorded here only for the URI route; the mNextRouter
                        // branch sends no tracking event.
                        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                                .setModuleId(1L)
                                .setPageId(7)
                                .setName("股票Cell点击")
                                .setClickId(4)
                                .build());


                    }
                } else {
                    String detailRouter = "/stock/detail";
                    //统一加入到搜索管理中
                    ISearchHistoryService service = ARouter.getInstance().navigation(ISearchHistoryService.class);
                    if (null != service) {
                        service.addHistory(stockBean.getName());
                    }
                     /*
                        --------- 露出 --------
                         页面：个股搜索页面
                         名称：股票Cell点击
                         event_id=4
                     **/
                    Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                            .setModuleId(1L)
                            .setPageId(7)
                            .setName("股票Cell点击")
                            .setClickId(4)
                            .build());

                    ARouter.getInstance().build(detailRouter)
                            .withString("ticker", stockBean.getCode())
                            .withString("stockName", stockBean.getName())
                            .navigation();
                }
            });
        }

        @Override
        protected void setContent(Context context, StockSearchBean stockSearchBean) {
            // Rows with no bean or no stock are not bound at all.
            if (stockSearchBean != null && stockSearchBean.getStockBean() != null) {
                StockBean stockBean = stockSearchBean.getStockBean();
                mTvName.setText(stockBean.getName());
                mTvTicker.setText(stockBean.getCode());
                // The add icon reflects isAdded, and the groups line is shown only when the bean
                // has non-empty group text.
                mIvAdd.setImageResource(stockSearchBean.isAdded() ? R.drawable.common_ic_add_selected : R.drawable.common_ic_add_unselected_2);
                if (!TextUtils.isEmpty(stockSearchBean.getGroupText())) {
                    mViewGroup.setVisibility(View.VISIBLE);
                    mTvGroups.setText(stockSearchBean.getGroupText());
                } else {
                    mViewGroup.setVisibility(View.GONE);
                }
            }
        }
    }

}
