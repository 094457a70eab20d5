/*
 * Runs the self-stock main page. On each view creation it builds wrappers for the icon row, stock
 * list, title bar, recommendations and activity bar, then forwards visibility, skin and destroy
 * events to them. Each time the page becomes visible it starts a network sync of the self-stock
 * list, restarts the recommendations and activity bar, and starts a points task. That task is
 * cancelled and dropped when the page turns invisible. The account-opening button fetches its link
 * on demand and caches it in kaihuLink, and the background colours follow the light or dark skin.
 */
package com.calnetor.irr.selfstock.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.common_view.utils.crash.LogUtils;
import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.home.IPageTheme;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor;
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.common.manager.bean.request.KaihuConfigBean;
import com.calnetor.irr.selfstock.common.manager.service.Request;
import com.calnetor.irr.selfstock.main.iconfunc.SelfstockIconFuncWrapper;
import com.calnetor.irr.selfstock.main.list.RvWrapper;
import com.calnetor.irr.selfstock.main.recommend.StockRecommendWrapper;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Pair;

import skin.support.utils.SkinPreference;

public class SelfStockMainFragment extends BaseFragment implements IPageTheme {
    private RvWrapper mRvWrapper;
    private TitleBarWrapper mTitleBarWrapper;
    private StockRecommendWrapper mStockRecommendWrapper;
    private ActivityBarWrapper mActivityBarWrapper;
    private SelfstockIconFuncWrapper mIconFuncWrapper;

    /**
     * Looked up through ARouter in onCreate. It may be null, which is why doVisibleRequest checks
     * it.
     */
    private ISelfStockService mSelfStockService;
    /**
     * Non-null only while a points task belongs to the current visible period. onInvisible cancels
     * it, clears it and sets it to null, so the next visible pass starts a new one.
     */
    private PointsTaskExecutor taskExecutor;

    private final Request mRequest = new Request();

    /**
     * Link cached from the config response. It stays null until a fetch with code 1 returns a
     * non-empty value.
     */
    private String kaihuLink = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);
    }

    @Override
    protected void onViewCreated(final View view) {
        // Without a context no wrappers are built. The other methods null-check them, so they
        // simply stay unused.
        if (getContext() == null) {
            return;
        }

        StatusBarStyleUtils.autoPageStatusBarHeight(view);
        mIconFuncWrapper = new SelfstockIconFuncWrapper(view.findViewById(R.id.ll_func));
        mIconFuncWrapper.register(getContext());
        mRvWrapper = new RvWrapper(getContext(), view, this);
        mTitleBarWrapper = new TitleBarWrapper(view);
        // Created for each view, so after the view is recreated it uses the current view. The
        // previous wrapper is released first.
        if(mStockRecommendWrapper != null) {
            mStockRecommendWrapper.onDestroy();
        }
        mStockRecommendWrapper = new StockRecommendWrapper(view);
        mActivityBarWrapper = new ActivityBarWrapper(view);

        // Skin is applied after every wrapper exists so each one receives it. initKaihu relies on
        // mRootView to find the button.
        applySkin();
        initKaihu();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.selfstock_main_fragment;
    }

    @Override
    protected void onVisible(boolean visible) {
        super.onVisible(visible);
        LogUtils.i("PointsTask -- READ_SELF_LIST visible=" + visible);
        if (visible) {
            // Runs on every visible pass, not only the first, so the sync and the recommendations
            // are redone each time the page returns.
            doVisibleRequest();
            if (mRvWrapper != null) {
                mRvWrapper.onVisible();
            }
            if (mTitleBarWrapper != null) {
                mTitleBarWrapper.onVisible();
            }
            if(mIconFuncWrapper != null) {
                mIconFuncWrapper.onVisible();
            }
            // The null check keeps a single task per visible period, even if onVisible(true)
            // arrives twice with no invisible call in between.
            if (taskExecutor == null) {
                LogUtils.i("PointsTask -- READ_SELF_LIST start");
                taskExecutor = new PointsTaskExecutor();
                taskExecutor.initTaskConfig(CowFeedingType.READ_SELF_LIST, null);
                taskExecutor.startTask();
            }
        }
    }

    @Override
    protected void onInvisible() {
        if (mRvWrapper != null) {
            mRvWrapper.onInvisible();
        }
        if (mTitleBarWrapper != null) {
            mTitleBarWrapper.onInVisible();
        }
        if(mStockRecommendWrapper != null) {
            mStockRecommendWrapper.onInvisible();
        }

        // Dropping the executor lets the next onVisible start a fresh read task.
        if (taskExecutor != null) {
            LogUtils.i("PointsTask -- READ_SELF_LIST cancel");
            taskExecutor.cancelTask();
            taskExecutor.clear();
            taskExecutor = null;
        }
        super.onInvisible();
    }

    private void initKaihu() {
        mRootView.findViewById(R.id.iv_kaihu_btn).setOnClickListener(view -> {
            // the account-opening link is fetched once and cached afterwards
            if (kaihuLink == null) {
                // Nothing is cached when the code is not 1 or the link is empty, so the next tap
                // fetches again. On a first tap, navigation happens only inside this callback.
                mRequest.getKaihuConfig().subscribe(new NextObserver<BaseRrpBean<KaihuConfigBean>>() {
                    @Override
                    public void onNext(BaseRrpBean<KaihuConfigBean> result) {
                        if (result.getCode() == 1) {
                            String selfStock = result.getData().getSelfStock();
                            if (!selfStock.isEmpty()) {
                                SelfStockMainFragment.this.kaihuLink = selfStock;
                                ARouter.getInstance().build(Uri.parse(selfStock)).navigation();
                            }
                        }
                    }
                });
            } else {ARouter.getInstance().build(Uri.parse(kaihuLink)).navigation();}
            // Tracking runs on every tap, before the link request answers, whether or not
            // navigation follows.
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder().
                    setModuleId(1L)
                    .setPageId(1L)
                    .setClickId(5L)
                    .setName("自选股-开户点击")
                    .build());
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void doVisibleRequest() {
        if (mSelfStockService != null) {
            // The emitted value is ignored. Subscribing is what runs the sync.
            mSelfStockService.syncFromNet(true).subscribe(new NextObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                }
            });
        }
        if (mStockRecommendWrapper != null) {
            mStockRecommendWrapper.start();
        }
        if (mActivityBarWrapper != null) {
            mActivityBarWrapper.onVisible();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            ARouter.getInstance().build("/selfstock/ai").navigation();
        }
    }

    @Override
    public void applySkin() {
        // An exception from one wrapper is caught and printed. The wrappers after it are not
        // skinned, but the page does not crash.
        try {
            applyBgSkin();

            if (mTitleBarWrapper != null) {
                mTitleBarWrapper.applySkin();
            }
            if (mRvWrapper != null) {
                mRvWrapper.applySkin();
            }
            if (mStockRecommendWrapper != null) {
                mStockRecommendWrapper.applySkin();
            }
            if (mIconFuncWrapper != null) {
                mIconFuncWrapper.applySkin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyBgSkin() {
        // First called from onViewCreated after mRootView exists. Without a context or root view
        // it does nothing.
        if (getContext() == null || mRootView == null) {
            return;
        }
        View statusBar = mRootView.findViewById(R.id.status_bar);
        DYTitleBar titleBar = mRootView.findViewById(R.id.common_title_bar);
        View stockListContainer = mRootView.findViewById(R.id.stock_list_container);

        // The light skin clears these backgrounds so whatever lies behind them shows through. The
        // other skin paints them with the background and title colours.
        if (SkinColorUtils.isLight()) {
            stockListContainer.setBackground(null);
            statusBar.setBackground(null);
            titleBar.findViewById(R.id.dy_title_bar).setBackground(null);
        }else {
            stockListContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
            statusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_title));
            titleBar.setBarColor(R.color.bg_title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mStockRecommendWrapper != null) {
            mStockRecommendWrapper.onDestroy();
        }

        if(mIconFuncWrapper != null) {
            mIconFuncWrapper.unregister();
        }

        // Cancels a task that is still running if the fragment is destroyed without first turning
        // invisible.
        if (taskExecutor != null) {
            LogUtils.i("PointsTask -- READ_SELF_LIST cancel");
            taskExecutor.cancelTask();
        }
    }

    @Override
    public Pair<String, String> getTheme() {
        // Both parts of the pair carry the same current skin name.
        String skinName = SkinPreference.getInstance().getSkinName();
        return new Pair<>(skinName, skinName);
    }
}
