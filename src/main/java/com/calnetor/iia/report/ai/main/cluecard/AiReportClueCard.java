/*
 * Shows the latest AI report clue as a card with a title, a date, a read-count summary, a cover
 * image and up to three highlighted preview lines. visible() requests the data through Request,
 * composed with RxJavaUtils.observableIoToMain and the card's bindToLifecycle, and keeps the first
 * successful result in mData. refreshUi renders that result, and the root click handler uses it as
 * the detail id. The "more" row opens the clue list, and tapping the card opens the detail page
 * only after data has arrived.
 */
package com.calnetor.iia.report.ai.main.cluecard;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_imageloader.Imageloader;
import com.calnetor.iia.module_common.base.card.BaseStatusCardView;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.report.R;
import com.calnetor.iia.report.common.bean.AiReportLatestBean;
import com.calnetor.iia.report.common.net.Request;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class AiReportClueCard extends BaseStatusCardView {

    /**
     * A single Request per card, used only by visible().
     */
    private Request mRequest = new Request();
    private View mDaoduContainer;
    private TextView mTvDaoDu0;
    private TextView mTvDaoDu1;
    private TextView mTvDaoDu2;
    private LinearLayout mLlDaoDu0;
    private LinearLayout mLlDaoDu1;
    private LinearLayout mLlDaoDu2;
    private ImageView mImage;
    private TextView mTitle;
    private TextView mTime;
    private TextView mDescription;
    /**
     * Stays null until a response with a non-negative code arrives; it both stops repeat requests
     * and supplies the id for the detail page.
     */
    private AiReportLatestBean.DataBean mData;

    public AiReportClueCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AiReportClueCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.rrp_report_ai_cule_cardview;
    }

    @Override
    protected void onViewCreated(View rootView) {
        mTime = rootView.findViewById(R.id.tv_time);
        mTitle = rootView.findViewById(R.id.tv_title);
        mDescription = rootView.findViewById(R.id.tv_description);
        mImage = rootView.findViewById(R.id.iv_image);
        mDaoduContainer = rootView.findViewById(R.id.ll_daodu_container);
        mTvDaoDu0 = rootView.findViewById(R.id.tv_daodu_0);
        mTvDaoDu1 = rootView.findViewById(R.id.tv_daodu_1);
        mTvDaoDu2 = rootView.findViewById(R.id.tv_daodu_2);
        mLlDaoDu0 = rootView.findViewById(R.id.ll_daodu_0);
        mLlDaoDu1 = rootView.findViewById(R.id.ll_daodu_1);
        mLlDaoDu2 = rootView.findViewById(R.id.ll_daodu_2);


        RxJavaUtils.viewClick(rootView.findViewById(R.id.rl_more), v -> {
            ARouter.getInstance()
                    .build("/aireport/ai/cluelist")
                    .navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A tap before data arrives only records the click; the "id" extra is the long id of the
        // loaded clue.
        RxJavaUtils.viewClick(rootView, v -> {
            if (mData != null) {
                ARouter.getInstance()
                        .build("/outreport/ai/cluedetail")
                        .withLong("id", mData.getId())
                        .navigation();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void visible() {
        super.visible();

        // Only the first successful load is kept, and later visible() calls make no request. A
        // negative code or an error leaves mData null, so the next visible() tries again.
        if (mData == null) {
            mRequest.getReportAiLatest()
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(bindToLifecycle())
                    .subscribe(new DisposableObserver<AiReportLatestBean>() {
                        @Override
                        public void onNext(AiReportLatestBean aiReportLatestBeanCodeResponse) {
                            // A code of zero or above counts as success; the data is cached and
                            // rendered from the same response.
                            if (aiReportLatestBeanCodeResponse.getCode() >= 0) {
                                mData = aiReportLatestBeanCodeResponse.getData();
                                refreshUi(aiReportLatestBeanCodeResponse.getData());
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
    }

    private void refreshUi(AiReportLatestBean.DataBean data) {
        // Null data leaves every view as it was.
        if (data != null) {
            mTime.setText(TimeUtils.formatMillionSecond(data.getPublishTimestamp(), "yyyy-MM-dd"));
            mTitle.setText(data.getTitle());

            AiReportLatestBean.DataBean.AiReadCountBean aiReadCount = data.getAiReadCount();
            // The word total is shown in units of ten thousand: 35000 words gives 3.5f, which
            // number2Round formats before the unit suffix is appended.
            float wan = aiReadCount.getWordTotalCount() / 10000.0f;
            String desc = String.format("小研说：今日我读了%s篇研报，%s字，为您奉献今日研报脱水线索", aiReadCount.getReportCount(), NumberFormatUtils.number2Round(wan) + "万");
            mDescription.setText(desc);

            Imageloader.showImageView(getContext(), R.drawable.bg_news_default, data.getImgUrl(), mImage);

            refreshDaoDuUi(data.getPreReadingList());
        }
    }

    private void refreshDaoDuUi(List<String> preReadingList) {
        // Only the first three entries are used. The container is shown as soon as one entry
        // exists, and an empty list leaves it at its layout-defined visibility.
        int size = preReadingList.size();
        if (size >= 1) {
            mDaoduContainer.setVisibility(VISIBLE);
            formatDaoDuText(mTvDaoDu0, mLlDaoDu0, preReadingList.get(0));
        }

        if (size >= 2) {
            formatDaoDuText(mTvDaoDu1, mLlDaoDu1, preReadingList.get(1));
        }

        if (size >= 3) {
            formatDaoDuText(mTvDaoDu2, mLlDaoDu2, preReadingList.get(2));
        }
    }

    private void formatDaoDuText(TextView tv, LinearLayout container, String text) {
        // Empty text leaves its row untouched, so a row only becomes visible when its text is
        // non-empty.
        if (!TextUtils.isEmpty(text)) {
            container.setVisibility(VISIBLE);
            String htmlText = text;
            // em tags are replaced only when both the opening and closing tag occur. Then the p
            // tags and newlines are stripped, so "<p>A <em>B</em></p>" becomes "A <font
            // color='#e6190d'>B</font>", which Html.fromHtml renders with B in that color.
            if (text.contains("<em>") && text.contains("</em>")) {
                htmlText = htmlText.replace("<em>", "<font color='#e6190d'>").replace("</em>", "</font>");
            }

            // replaceAll takes a regex, but these patterns contain no special characters, so they
            // act as literal replacements.
            htmlText = htmlText.replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("\n", "");
            tv.setText(Html.fromHtml(htmlText));
        }
    }

    @Override
    public void destroy() {

    }
}
