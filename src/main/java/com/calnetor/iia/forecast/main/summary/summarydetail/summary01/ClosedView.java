/*
 * A card section that shows today's and yesterday's counts for two limit boards, each with a
 * signed change ratio. The ratio is drawn as a colored percentage with an arrow. `start` loads the
 * data once, through `Request.fetchUpDownLimit`, while no result is cached. `refresh` drops the
 * cache and reloads only when the caller says the section is visible. A response with code 1 is
 * cached in `mBean` and rendered by `setCloseSummary`, which both percentage views share along
 * with the two arrow drawables.
 */
package com.calnetor.iia.forecast.main.summary.summarydetail.summary01;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnetor.common_utils.resource.ColorUtil;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.forecast.R;
import com.calnetor.iia.forecast.common.Request;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.forecast.bean.UpDownLimitBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

public class ClosedView extends FrameLayout {

    TextView todayUpCountTv;
    TextView yesterdayUpCountTv;
    TextView upPercentTv;
    TextView todayDownCountTv;
    TextView yesterdayDownCountTv;
    TextView downPercentTv;

    View upLine;
    View downLine;

    /**
     * Shared by both percentage views. Their bounds are set once in `init`, because
     * `setCompoundDrawables` draws a drawable at its current bounds and would otherwise show
     * nothing.
     */
    Drawable upDrawable;
    Drawable downDrawable;

    /**
     * Last successful result. Null means nothing is loaded, which is the only case in which
     * `start` fires a request.
     */
    private UpDownLimitBean mBean;
    private Request mRequest = new Request();

    /**
     * Both constructors run `init`, so the layout and drawables exist before any public method is
     * called.
     */
    public ClosedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClosedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below search this view's own tree.
        View view = View.inflate(getContext(), R.layout.forecast_merge_up_down_board, this);

        todayUpCountTv = view.findViewById(R.id.up_today_count);
        yesterdayUpCountTv = view.findViewById(R.id.up_yesterday_count);
        upPercentTv = view.findViewById(R.id.up_percent);

        todayDownCountTv = view.findViewById(R.id.down_today_count);
        yesterdayDownCountTv = view.findViewById(R.id.down_yesterday_count);
        downPercentTv = view.findViewById(R.id.down_percent);

        upLine = view.findViewById(R.id.forecast_up_line);
        downLine = view.findViewById(R.id.forecast_down_line);

        upDrawable = ContextCompat.getDrawable(getContext(), R.drawable.forecast_rise);
        downDrawable = ContextCompat.getDrawable(getContext(), R.drawable.forecast_ic_fall);
        // Uses the drawable's minimum size as its bounds, so the arrow keeps its resource size
        // next to the text.
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());


    }


    /**
     * GONE removes both divider lines from layout instead of leaving empty space, as INVISIBLE
     * would.
     */
    public void hideUpAndDownLine(boolean hideLine){
        if (hideLine){
            upLine.setVisibility(GONE);
            downLine.setVisibility(GONE);
        }else {
            upLine.setVisibility(VISIBLE);
            downLine.setVisibility(VISIBLE);
        }
    }

    /**
     * Does nothing once a result is cached, so repeated calls when the card is shown don't
     * refetch.
     */
    public void start(LifecycleTransformer<BaseRoboBean<UpDownLimitBean>> transformer) {
        if (mBean == null) {
            startRequest(transformer);
        }
    }

    /**
     * The cache is cleared even when not visible, so the next `start` reloads fresh data.
     */
    public void refresh(LifecycleTransformer<BaseRoboBean<UpDownLimitBean>> transformer, boolean visible) {
        mBean = null;
        if (visible) {
            startRequest(transformer);
        }
    }

    /**
     * The lifecycle transformer ends the subscription when its bound lifecycle event arrives, so a
     * late response is not delivered to a torn-down view.
     */
    private void startRequest(LifecycleTransformer<BaseRoboBean<UpDownLimitBean>> transformer) {
        mRequest.fetchUpDownLimit()
                .compose(RxJavaUtils.observableIoToMain())
                .compose(transformer)
                .subscribe(new DisposableObserver<BaseRoboBean<UpDownLimitBean>>() {
                    @Override
                    public void onNext(BaseRoboBean<UpDownLimitBean> upDownLimitBeanBaseRoboBean) {
                        // Only code 1 is stored and shown. Any other code leaves `mBean` null, so
                        // a later `start` tries again.
                        if (upDownLimitBeanBaseRoboBean.getCode() == 1) {
                            mBean = upDownLimitBeanBaseRoboBean.getData();
                            setCloseSummary(mBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ratios are fractions shown as unsigned percentages with two decimals; the sign only picks
     * color and arrow. For example, 0.0523 gives "5.23%" in R3 with the rise arrow. -0.031 gives
     * "3.10%" in G3 with the fall arrow. Exactly 0 gives "0.00%" in H5 with no arrow.
     * `String.format` uses the default locale, so the decimal separator can vary.
     */
    public void setCloseSummary(UpDownLimitBean beanCloseSummary) {
        double upRate = beanCloseSummary.getUpLimitRatio();
        double downRate = beanCloseSummary.getDownLimitRatio();
        todayUpCountTv.setText(String.valueOf(beanCloseSummary.getUpLimitToday()));
        yesterdayUpCountTv.setText(String.valueOf(beanCloseSummary.getUpLimitYesterday()));
        upPercentTv.setText(String.format("%.2f", Math.abs(upRate) * 100) + "%");

        if (upRate > 0) {
            upPercentTv.setTextColor(ColorUtil.getResourcesColor(getContext(), R.color.color_R3));
            upPercentTv.setCompoundDrawablePadding(ScreenUtils.dp2px(1));
            upPercentTv.setCompoundDrawables(null, null, upDrawable, null);
        } else if (upRate < 0) {
            upPercentTv.setTextColor(ColorUtil.getResourcesColor(getContext(), R.color.color_G3));
            upPercentTv.setCompoundDrawablePadding(ScreenUtils.dp2px(1));
            upPercentTv.setCompoundDrawables(null, null, downDrawable, null);
        } else {
            upPercentTv.setTextColor(ColorUtil.getResourcesColor(getContext(), R.color.color_H5));
            upPercentTv.setCompoundDrawables(null, null, null, null);
        }


        // The second board follows the same rules, judged on its own ratio's sign, independent of
        // the first board's.
        todayDownCountTv.setText(String.valueOf(beanCloseSummary.getDownLimitToday()));
        yesterdayDownCountTv.setText(String.valueOf(beanCloseSummary.getDownLimitYesterday()));
        downPercentTv.setText(String.format("%.2f", Math.abs(downRate) * 100) + "%");
        if (downRate > 0) {
            downPercentTv.setTextColor(ColorUtil.getResourcesColor(getContext(), R.color.color_R3));
            downPercentTv.setCompoundDrawablePadding(ScreenUtils.dp2px(1));
            downPercentTv.setCompoundDrawables(null, null, upDrawable, null);
        } else if (downRate < 0) {
            downPercentTv.setTextColor(ColorUtil.getResourcesColor(getContext(), R.color.color_G3));
            downPercentTv.setCompoundDrawablePadding(ScreenUtils.dp2px(1));
            downPercentTv.setCompoundDrawables(null, null, downDrawable, null);
        } else {
            downPercentTv.setTextColor(ColorUtil.getResourcesColor(getContext(), R.color.color_H5));
            downPercentTv.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Called by `MarketSummaryView` when the card turns invisible. Running requests end through
     * the lifecycle transformer, not here.
     */
    public void stop() {

    }

}
