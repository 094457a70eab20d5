/*
 * Shows a card's footer row: publish time, a "from" label and a tappable source name, built in
 * code as three TextViews. setContent stores the author and feed id for the source tap. It then
 * formats the strings in an RxJava Single and sets them in the subscriber. Any earlier
 * subscription is disposed first, so only the latest bind writes text. convertTime turns a
 * timestamp into relative or date text against server time. clear cancels pending work and blanks
 * the row.
 */
package com.calnetor.irr.home.homev2.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.home.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * Description: 卡片来源，包括时间和来源
 */
public class SourceView extends LinearLayout {

    private TextView mTvTime;
    private TextView mTvFrom;
    private TextView mTvSource;
    /**
     * Author and feed id from the last setContent, read when the source is tapped.
     */
    private String mAuthor;
    private Long mFeedId;
    /**
     * Subscription of the latest setContent. It is disposed before each new bind and in clear, so
     * an earlier formatting result never overwrites newer text.
     */
    private Disposable mDisposable;
    public SourceView(Context context) {
        this(context, null);
    }

    public SourceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Formats millis relative to server time. Day counts are whole 24-hour blocks since the
     * epoch; a date in the server time's calendar year is shown without its year.
     */
    public static String convertTime(long millis) {
        // Server time is cut to whole seconds first, so diffTime below can be up to 999 ms smaller
        // than against the raw server time.
        long timestamp = IiaTimeManager.INSTANCE.getServerTimeStamp() / 1000L;

        long days = timestamp / 60L / 60L / 24L;
        long years = days / 365L;
        long diffTime = timestamp * 1000L - millis;

        // Example: a post 30 hours old from the current year shows as "MM/dd"; one from an earlier
        // year shows as "yyyy-MM-dd".
        if (diffTime > 24 * 60 * 60 * 1000) {
            //超过一天
            if (IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyy", millis).equals(IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyy", timestamp * 1000L))) {
                return IiaTimeManager.INSTANCE.format(Locale.CHINA, "MM/dd", millis);
            } else {
                return IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyy-MM-dd", millis);
            }
        } else if (diffTime > 60 * 60 * 1000) {
            //大于一小时

            if (days * 24L * 3600L * 1000L - millis < 8L * 3600L * 1000L) {
                return IiaTimeManager.INSTANCE.format(Locale.CHINA, "HH:mm", millis);
            } else {
                return IiaTimeManager.INSTANCE.format(Locale.CHINA, "MM/dd", millis);
            }
        } else if (diffTime > 60 * 1000) {
            //大于一分钟
            return diffTime / (60 * 1000) + "分钟前";
        } else {
            // A minute or less, including times ahead of server time, reads "刚刚".
            return "刚刚";
        }
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvTime = new TextView(getContext());
        // The 12dp right padding separates the time from the "from" label.
        mTvTime.setPadding(0, 0, ScreenUtils.dp2px(12), 0);
        mTvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_H4));
        mTvTime.setTextSize(12);
        mTvTime.setMaxLines(1);
        mTvFrom = new TextView(getContext());
        mTvFrom.setTextColor(ContextCompat.getColor(getContext(), R.color.color_H4));
        mTvFrom.setTextSize(12);
        mTvFrom.setMaxLines(1);
        mTvFrom.setEllipsize(TextUtils.TruncateAt.END);
        mTvSource = new TextView(getContext());
        mTvSource.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B13));
        mTvSource.setTextSize(12);
        mTvSource.setMaxLines(1);
        mTvSource.setEllipsize(TextUtils.TruncateAt.END);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.home_ic_personal);
        // Bounds must be set by hand because setCompoundDrawables draws with the drawable's
        // existing bounds; here they are a 13dp square.
        drawable.setBounds(0, 0, ScreenUtils.dp2px(13), ScreenUtils.dp2px(13));
        mTvSource.setCompoundDrawables(drawable, null, null, null);
        mTvSource.setCompoundDrawablePadding(ScreenUtils.dp2px(4));
        addView(mTvTime);
        addView(mTvFrom);
        addView(mTvSource);
        mTvSource.setOnClickListener(v -> {
            // Navigation and the click event only happen when the author is non-empty; the
            // analytics hooks below record the tap either way.
            if (!TextUtils.isEmpty(mAuthor)) {
                ARouter.getInstance().build("/feed/column/author")
                        .withString("author", mAuthor)
                        .navigation();
                Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                        .setModuleId(3L)
                        .setPageId(1L)
                        .setClickId(37L)
                        .setName("Feed流萝卜号个人主页")
                        .setInfo(String.valueOf(mFeedId))
                        .build());
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setContent(long time, String source, String author, long feedId) {
        // A zero or negative time hides the time view, though its text is still computed and set.
        mTvTime.setVisibility(time > 0 ? VISIBLE : GONE);
        mAuthor = author;
        mFeedId = feedId;
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = Single.just(time)
                .map(aLong -> {
                    String millisStr = convertTime(aLong);
                    // An empty source drops the "来自：" label and shows "--" as the name.
                    String fromStr = TextUtils.isEmpty(source) ? "" : "来自：";
                    String sourceStr = String.format("%s", TextUtils.isEmpty(source) ? "--" : source);
                    return new String[]{millisStr, fromStr, sourceStr};
                })
                .compose(RxJavaUtils.singleIoToMain())
                .subscribe(textArray -> {
                    mTvTime.setText(textArray[0]);
                    mTvFrom.setText(textArray[1]);
                    mTvSource.setText(textArray[2]);
                });
    }

    /**
     * Shows or hides the "from" label and the source name together; the time view is not changed.
     */
    public void setSourceVisible(boolean visibility) {
        if (mTvSource != null) {
            mTvFrom.setVisibility(visibility ? View.VISIBLE : View.GONE);
            mTvSource.setVisibility(!visibility ? View.GONE : View.VISIBLE);
        }
    }

    public void clear() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mTvTime.setVisibility(GONE);
        // Author and feed id are kept, so a tap after clear still uses the last bound values.
        mTvFrom.setText("");
        mTvSource.setText("");
    }
}
