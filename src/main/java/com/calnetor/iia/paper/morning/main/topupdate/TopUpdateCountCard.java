/*
 * A status card that shows three counts for a given date: announcements, news and external
 * reports. setDate triggers a single network request. A successful response fills the three counts
 * through setItemCountView, and the failure path shows every count as 0. A count greater than zero
 * turns its number into a colored, clickable link. Tapping it asks the injected jump-out service
 * to open the matching section. The Request object is created lazily and reused for later dates.
 */
package com.calnetor.iia.paper.morning.main.topupdate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.module_common.base.card.BaseStatusCardView;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.common.Request;
import com.calnetor.iia.paper.common.beans.response.UpdateCountBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.paper.IPaperJumpOutService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TopUpdateCountCard extends BaseStatusCardView {

    private TextView mTvAnnounceCount;
    private TextView mTvInformationCount;
    private TextView mTvReportCount;

    private View mAnnounceContainer;
    private View mNewsContainer;
    private View mReportContainer;

    /**
     * Both colors are resolved once in onViewCreated. B13 marks positive counts, while H20 marks
     * zero counts and counts that could not be loaded.
     */
    private int mB13Color, mH20Color;

    private Request mRequest;
    private String mDate;
    /**
     * Set by setDate and cleared just before request runs, so each setDate with a non-empty date
     * sends exactly one request. With an empty date, the flag stays true and nothing is sent.
     */
    private boolean mShouldRequest = false;

    /**
     * Filled by the ARouter.inject call in onViewCreated. The click handler checks it for null
     * before using it.
     */
    @Autowired
    IPaperJumpOutService mJumpOutService;

    public TopUpdateCountCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.paper_item_top_update_count_card;
    }

    @Override
    protected void onViewCreated(View view) {
        // Injection has to run before any count click can reach mJumpOutService.
        ARouter.getInstance().inject(this);

        mTvAnnounceCount = view.findViewById(R.id.tv_announce_count);
        mTvInformationCount = view.findViewById(R.id.tv_information_count);
        mTvReportCount = view.findViewById(R.id.tv_report_count);

        mAnnounceContainer = view.findViewById(R.id.rl_announce);
        mNewsContainer = view.findViewById(R.id.rl_information);
        mReportContainer = view.findViewById(R.id.rl_report);

        mB13Color = ContextCompat.getColor(getContext(), R.color.color_B13);
        mH20Color = ContextCompat.getColor(getContext(), R.color.color_H20);
    }

    public void setDate(final String date) {
        mDate = date;
        mShouldRequest = true;
        startRequest();
    }

    private void startRequest() {
        // Skips the request when the date is null or empty.
        if (mShouldRequest && !TextUtils.isEmpty(mDate)) {
            mShouldRequest = false;
            request();
        }
    }

    private void request() {
        getRequest().getUpdateCountInfo(mDate == null ? "" : mDate)
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.<BaseRoboBean<UpdateCountBean>>observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRoboBean<UpdateCountBean>>() {
                    @Override
                    public void doNext(BaseRoboBean<UpdateCountBean> bean) {
                        // Only code 1 counts as success. A missing data object or any other code
                        // is passed to onError, using the response's message where there is one.
                        if (bean.getCode() == 1) {
                            final UpdateCountBean data = bean.getData();
                            if (null != data) {
                                final int annCount = data.getAnnouncement();
                                final int infCount = data.getNews();
                                final int reportCount = data.getExternalReport();
                                setCountView(annCount, infCount, reportCount);
                            } else {
                                onError(new Throwable("no data"));
                            }
                        } else {
                            onError(new Throwable(bean.getMessage()));
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        // -1 is a sentinel for all three counts. setItemCountView draws it as "0"
                        // in the H20 color and leaves it unclickable.
                        setCountView(-1, -1, -1);
                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }

    /**
     * Pairs each count with its own text view, container and jump target, so all three are
     * refreshed together on every response.
     */
    private void setCountView(final int annouceCount, final int infCount, final int reportCount) {
        setItemCountView(mTvAnnounceCount, mAnnounceContainer, annouceCount, IPaperJumpOutService.EJumpOuterType.JUMP_ANNOUNCEMENT);
        setItemCountView(mTvInformationCount, mNewsContainer, infCount, IPaperJumpOutService.EJumpOuterType.JUMP_NEWS);
        setItemCountView(mTvReportCount, mReportContainer, reportCount, IPaperJumpOutService.EJumpOuterType.JUMP_REPORT);
    }

    private void setItemCountView(final TextView textView, final View container, final int count, final IPaperJumpOutService.EJumpOuterType type) {
        // Resets the item first, because the same views are reused for every response. Only a
        // positive count re-enables the container and attaches a click, so an earlier link cannot
        // survive a later zero. For example, 5 gives "5" in B13 and clickable, 0 gives "0" in H20,
        // and -1 also gives "0" in H20.
        container.setEnabled(false);
        textView.setOnClickListener(null);
        if (count >= 0) {
            textView.setText(String.valueOf(count));
            if (count > 0) {
                textView.setTextColor(mB13Color);
                container.setEnabled(true);
                RxJavaUtils.viewClick(textView, v -> {
                    if (mJumpOutService != null) {
                        mJumpOutService.onJumpOuter(type);
                    }
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                textView.setTextColor(mH20Color);
            }
        } else {
            textView.setText("0");
            textView.setTextColor(mH20Color);
        }
    }

    /**
     * Creates the Request on first use and keeps it for every later date.
     */
    private Request getRequest() {
        if (null == mRequest) {
            mRequest = new Request();
        }
        return mRequest;
    }

    @Override
    public void destroy() {

    }
}
