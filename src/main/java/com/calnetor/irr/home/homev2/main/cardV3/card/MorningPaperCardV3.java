/*
 * Builds a home feed card that shows a morning paper block with its trade date and opens the
 * morning paper when tapped. onViewCreated calls compose, which creates the content view that
 * setBean later writes into, so compose has to run before any bean is bound. setBean parses the
 * bean's JSON content through an RxJava chain, reads tradeDate in milliseconds, formats it as
 * yyyy-MM-dd and passes the text to the content view. A tap goes to the morning paper if the user
 * is logged in and to the input page if not.
 */
package com.calnetor.irr.home.homev2.main.cardV3.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard;
import com.calnetor.irr.home.homev2.main.cardV3.ICardFactory;
import com.calnetor.irr.home.homev2.main.cardV3.content.paper.IPaperContent;
import com.calnetor.irr.home.homev2.main.cardV3.content.paper.MorningPaperContent;
import com.calnetor.irr.home.homev2.main.cardV3.footer.IFooter;
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer;
import com.calnetor.irr.home.homev2.main.cardV3.header.IHeader;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import org.json.JSONObject;

public class MorningPaperCardV3 extends BaseHomeCard implements ICardFactory {

    private MorningPaperContent mContent;
    /**
     * Holds the last content string that was sent for parsing, so binding the same card data again
     * does not parse it a second time.
     */
    private String tradeContent = "";

    /**是否需要埋点上报 */
    public boolean needTrack = false;

    public MorningPaperCardV3(Context context) {
        super(context);
    }

    public MorningPaperCardV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onViewCreated(View view) {
        // The cast assumes the layout's ll_container is a LinearLayout. This call must happen
        // before setBean, because setBean uses mContent.
        compose((LinearLayout) view.findViewById(R.id.ll_container));
    }

    @Override
    public void setBean(final FeedListBean.DataBean.ListBean bean) {
        super.setBean(bean);

        // tradeContent is updated before parsing starts, so if the same string fails to parse,
        // later binds with that string do not retry it.
        if (!TextUtils.isEmpty(bean.getContent()) && !tradeContent.equals(bean.getContent())) {
            tradeContent = bean.getContent();
            Observable.just(bean.getContent())
                    .map(s -> {
                        JSONObject obj = new JSONObject(s);
                        // getLong throws if tradeDate is missing or not a number. The exception
                        // ends the chain without onNext, so the date shown stays as it was.
                        long time = obj.getLong("tradeDate");
                        return TimeUtils.formatMillionSecond(time, "yyyy-MM-dd");
                    })
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new NextObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            mContent.setData(s);
                        }
                    });
        }

        // A new listener is set on every bind, and it keeps a reference to this bind's bean.
        setOnClickListener(v -> {
            if (User.INSTANCE.isLogin()) {
                ARouter.getInstance().build("/paper/morning/main").navigation();
                // Feed card tracking needs both needTrack and a non-null module type on the bean;
                // otherwise navigation happens without that event.
                if (needTrack){
                    if (bean != null && bean.getModuleType() != null) {
                        HomeTrackUtils.clickFeedFuncCardTrack(bean.getModuleType());
                    }
                }
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation();
            }
            // Both analytics helpers are called from inside the lambda, so each tap is reported to
            // both SDKs.
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.home_card_v3_base;
    }

    @Override
    public IHeader getHeader() {
        // This card has no header; compose adds only the content view.
        return null;
    }

    @Override
    public IPaperContent getContent() {
        return new MorningPaperContent(getContext());
    }

    @Override
    public IFooter getFooter() {
        return new V3Footer(getContext());
    }

    @Override
    public void compose(ViewGroup container) {
        // The cast depends on getContent always returning a MorningPaperContent.
        mContent = (MorningPaperContent) getContent();
        container.addView(mContent.getContentView());
    }
}
