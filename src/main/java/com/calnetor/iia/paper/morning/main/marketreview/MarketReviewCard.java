/*
 * Drives a morning card with two tappable areas that open other screens, and a badge on the
 * limit-up label whose visibility comes from the injected forecast service. onViewCreated must run
 * first: it injects mService, creates mBadge and wires the clicks that later calls depend on. Each
 * visible() call fetches the type-1 remind, stores it in mRemindBean, asks the service whether to
 * show it, and shows or hides the badge on the main thread. Tapping the limit-up area hands the
 * stored remind back to the service, hides the badge and navigates. When mService is null, the
 * badge stays hidden and taps are only tracked.
 */
package com.calnetor.iia.paper.morning.main.marketreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.widget.badge.Badge;
import com.calnetor.common_view.widget.badge.BadgeView;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.morning.main.BaseMorningCard;
import com.calnetor.irr.rrp_api.forecast.IForecastService;
import com.calnetor.irr.rrp_api.forecast.bean.LimitUpRemindBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MarketReviewCard extends BaseMorningCard {

    @Autowired
    IForecastService mService;

    private Badge mBadge;
    private LimitUpRemindBean.RemindBean mRemindBean;

    public MarketReviewCard(Context context) {
        super(context);
    }

    public MarketReviewCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onViewCreated(View root) {
        // Fills the @Autowired mService; if no provider is found it stays null, and both click
        // handlers and visible() check for that.
        ARouter.getInstance().inject(this);
        // Bound to the limit-up label with no shadow; visible() later reads this field without a
        // null check.
        mBadge = new BadgeView(getContext()).bindTarget(root.findViewById(R.id.tv_limit_up))
                .setBadgeText("")
                .setBadgePadding(3, true)
                .setShowShadow(false);
        RxJavaUtils.viewClick(root.findViewById(R.id.cl_little_a), click -> {
            // Opens the forecast main screen with its "tab" extra set to 2.
            ARouter.getInstance().build("/robotforecast/main")
                    .withInt("tab", 2)
                    .navigation();
            ViewClickHookAop.trackViewOnClick(click);
            SensorsDataAutoTrackHelper.trackViewOnClick(click);
        });
        RxJavaUtils.viewClick(root.findViewById(R.id.cl_limit_up), click -> {
            // Without the service the tap is still tracked, but nothing is cached and no
            // navigation happens.
            if (mService == null) {
                ViewClickHookAop.trackViewOnClick(click);
                SensorsDataAutoTrackHelper.trackViewOnClick(click);
                return;
            }
            // Passes whatever the latest visible() fetch stored, which is still null if no fetch
            // has emitted yet.
            mService.cacheLimitUpRemind(mRemindBean);
            mBadge.hide(false);
            ARouter.getInstance().build("/robotforecast/clue/main").navigation();
            ViewClickHookAop.trackViewOnClick(click);
            SensorsDataAutoTrackHelper.trackViewOnClick(click);
        });
    }

    @Override
    public void visible() {
        super.visible();
        if (mService == null) {
            mBadge.hide(false);
            return;
        }
        // The chain is bound to the card's lifecycle, so a reply that arrives after the card is
        // gone does not touch the badge.
        mService.getLimitUpRemindByType(1)
                .flatMap(remindBean -> {
                    // Saved here so that a later tap caches the same remind this check was run on.
                    mRemindBean = remindBean;
                    return mService.checkShowLimitUpRemind(remindBean);
                })
                .compose(RxJavaUtils.<Boolean>observableIoToMain())
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new BaseNetObserver<Boolean>() {
                    @Override
                    public void doNext(Boolean result) {
                        if (result) {
                            mBadge.setBadgeText("");
                        } else {
                            mBadge.hide(false);
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        // Any failure in the fetch or the check hides the badge, so an error never
                        // leaves it showing.
                        mBadge.hide(false);
                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }

    @Override
    public void destroy() {

    }

    @Override
    protected int getLayout() {
        return R.layout.paper_item_market_review_card;
    }
}
