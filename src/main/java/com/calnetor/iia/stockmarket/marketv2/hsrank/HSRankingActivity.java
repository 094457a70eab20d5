/*
 * Sets up the ranking screen from routed arguments. ARouter injection fills the tab, sort key and
 * sort type; the tab picks the title, and all three go to a single HSScrollFragment shown in
 * fl_fragment. The title bar's right button opens the search route, whose extras depend on a
 * conformance flag read once during creation. applySkin restores the back and search icons and
 * keeps the search button visible, both at the end of onCreate and on later skin changes.
 */
package com.calnetor.iia.stockmarket.marketv2.hsrank;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum;
import com.calnetor.iia.stockmarket.marketv3.stock.common.DyFragmentManager;
import com.calnetor.irr.rrp_api.conformance.IConformanceService;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import skin.support.annotation.Skinable;

/**
 * 沪深排行（板块排行）
 */
@Skinable
@PageTracking(moduleId = 2L, pageId = 4L, pageName = "行情Tab-沪深-板块排行列表页")
public class HSRankingActivity extends BaseTitleActivity {
    /**
     * Filled from the "type" route extra. When it is absent, onCreate leaves the title unchanged
     * and passes HS on to the fragment.
     */
    @Autowired(name = "type")
    MarketTabEnum mMarketTab;
    @Autowired(name = "sortKey")
    String mSortKey;
    @Autowired(name = "sortType")
    String mSortType;
    /**
     * Read once in onCreate and stays false when no conformance service is found. False selects
     * the dark search with AI scan.
     */
    private boolean isShenYan = false;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.stockmarket_activity_market_rank_hsrank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        updateSkinStatusBar();
        super.onCreate(savedInstanceState);
        // Injection fills the Autowired fields only here, so the tab switch and fragment creation
        // below must come after it.
        ARouter.getInstance().inject(this);

        if (mMarketTab != null) {
            switch (mMarketTab) {
                case KC:
                    mTitleBar.setTitleText("科创板排行");
                    break;
                case HK:
                    mTitleBar.setTitleText("北上排行");
                    break;
                case HS:
                default:
                    mTitleBar.setTitleText("沪深排行");
                    break;
            }
        } else
            mMarketTab = MarketTabEnum.HS;

        // Index 0 is the only fragment registered, so checkFragment(0) shows it.
        DyFragmentManager manager = new DyFragmentManager(getSupportFragmentManager());
        manager.initFragment(R.id.fl_fragment, HSScrollFragment.newInstance(mSortKey, mSortType, mMarketTab));
        manager.checkFragment(0);
        IConformanceService service = ARouter.getInstance().navigation(IConformanceService.class);
        if (service != null) {
            isShenYan = service.getConformanceConfigByKey("shen_yan_cai_fu", false);
        }
        // throttleFirst lets only the first click in any 500 ms window through, so a double tap
        // opens search and is tracked once.
        RxView.clicks(mTitleBar.getRightButton())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext(o -> {
                    Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                            .setModuleId(2L)
                            .setPageId(4L)
                            .setName("搜索")
                            .setClickId(3L)
                            .build());
                })
                .subscribe(o -> {
                    // With the flag set, search opens with the light theme, no AI scan and no
                    // search history, and passes on to the diagnose route; otherwise it opens with
                    // the dark theme and AI scan.
                    if (isShenYan) {
                        ARouter.getInstance().build("/selfstock/search")
                                .withString("themeColor", EThemeColor.LIGHT.name())
                                .withBoolean("hasAiScan", false)
                                .withBoolean("needSearchHistory", false)
                                .withString("nextRouter", "/stockmarket/stock/stockDiagnose/v1")
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/selfstock/search")
                                .withString("themeColor", EThemeColor.DARK.name())
                                .withBoolean("hasAiScan", true)
                                .navigation();
                    }

                });
        applySkin();
    }

    /**
     * Called from onCreate and on skin changes. It sets the icons after the base class's skin pass
     * and skips them when no title bar exists.
     */
    @Override
    public void applySkin() {
        super.applySkin();
        if (mTitleBar != null) {
            mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back);
            mTitleBar.setRightButtonResource(R.drawable.common_theme_ic_title_search_0);
            mTitleBar.setRightButtonVisible(true);
        }

    }
}
