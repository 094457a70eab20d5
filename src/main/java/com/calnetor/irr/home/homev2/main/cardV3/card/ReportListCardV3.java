/*
 * Builds a home feed card that lists research reports. onViewCreated runs compose, which creates a
 * ReportListContent and adds it to ll_container. setBean parses the bean's JSON content into a
 * list of ReportNetBean.DataBean through an RxJava chain; refreshView then gives the list to the
 * content view, or shows its no-data state when the list is empty. If newer content arrives before
 * an older parse finishes, the older result is dropped, so only the latest content is shown.
 */
package com.calnetor.irr.home.homev2.main.cardV3.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.common.bean.ReportNetBean;
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard;
import com.calnetor.irr.home.homev2.main.cardV3.ICardFactory;
import com.calnetor.irr.home.homev2.main.cardV3.content.report.IReportListContent;
import com.calnetor.irr.home.homev2.main.cardV3.content.report.ReportListContent;
import com.calnetor.irr.home.homev2.main.cardV3.footer.IFooter;
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer;
import com.calnetor.irr.home.homev2.main.cardV3.header.IHeader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class ReportListCardV3 extends BaseHomeCard implements ICardFactory {

    private ReportListContent mContent;
    /**
     * The last parsed report list; it stays null until the first parse succeeds.
     */
    private List<ReportNetBean.DataBean> mReportList;

    /**
     * The content string most recently sent for parsing, used both to skip repeated parses and to
     * spot results that have gone stale.
     */
    private String mReportData = "";

    /**是否需要埋点上报 */
    public boolean needTrack = false;

    public ReportListCardV3(Context context) {
        super(context);
    }

    public ReportListCardV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportListCardV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onViewCreated(View view) {
        compose((LinearLayout) view.findViewById(R.id.ll_container));
    }

    @Override
    protected int getLayout() {
        return R.layout.home_card_v3_base;
    }

    @Override
    public IReportListContent getContent() {
        ReportListContent contentView = new ReportListContent(getContext());

        // needTrack and getBean() are read at the moment compose calls this method, so changing
        // needTrack after the view is created does not change the module type given to the
        // content.
        if (needTrack) {
            //需要埋点打开对应模块的 type
            contentView.setModuleType(getBean().getModuleType());
        }

        return contentView;
    }

    @Override
    public IFooter getFooter() {
        return new V3Footer(getContext());
    }

    @Override
    public void compose(ViewGroup container) {
        mContent = (ReportListContent) getContent();
        container.addView(mContent.getContentView());
    }

    @Override
    public void setBean(final FeedListBean.DataBean.ListBean bean) {
        super.setBean(bean);
        // Parsing starts only for a non-empty content string that differs from the last one;
        // binding the same data again leaves the view as it is.
        if (!TextUtils.isEmpty(bean.getContent()) && !bean.getContent().equals(mReportData)) {
            mReportData = bean.getContent();
            // Saves the string this parse belongs to, so onNext can compare it with the newest
            // one.
            final String content = mReportData;
            Observable.just(bean.getContent())
                    .map(s -> new Gson().<List<ReportNetBean.DataBean>>fromJson(s, new TypeToken<List<ReportNetBean.DataBean>>() {
                    }.getType()))
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new NextObserver<List<ReportNetBean.DataBean>>() {
                        @Override
                        public void onNext(List<ReportNetBean.DataBean> dataBeans) {
                            // Drops results for old content. For example, if content A is bound
                            // and then content B is bound before A finishes parsing, mReportData
                            // is B when A's list arrives, so A's list is thrown away.
                            if (!content.equals(mReportData)) {
                                return;
                            }
                            mReportList = dataBeans;
                            refreshView();
                        }
                    });
        }
    }

    private void refreshView() {
        // A null list leaves the view unchanged; Gson returns null when the JSON text is the
        // literal null. An empty list shows the no-data state instead.
        if (mReportList != null) {
            if (mReportList.isEmpty()) {
                mContent.noDataFail();
            } else {
                mContent.setData(mReportList);
            }
        }
    }


    @Override
    public IHeader getHeader() {
        // There is no header; compose adds only the content view, and getFooter is not used by
        // compose.
        return null;
    }
}
