/*
 * Implements the service the report module exposes to other modules. It tracks read external
 * reports in a shared-preference cache, fetches stock report pages and AI paper update counts, and
 * builds and opens AI paper, tool and assistant URLs. Most URL choices branch on getSymbol(),
 * which reads reportAuthBean. That field is written only when fetchReportV5Auth's observable emits
 * and is cleared on LogoutEvent, which arrives only after init() registers this object on the bus.
 * Until auth data exists the symbol is null, so every branch takes its default path.
 */
package com.calnetor.iia.report.common.service;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_cloud.user.event.LogoutEvent;
import com.calnetor.common_storage.cache.SPCacheManager;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.report.Report;
import com.calnetor.iia.report.common.bean.DfgsSignatureBean;
import com.calnetor.iia.report.common.net.Request;
import com.calnetor.iia.report.common.net.RequestKt;
import com.calnetor.iia.report.dehydration.ReportUpdateHelper;
import com.calnetor.irr.balance_api.EMallToolKit;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.report.IReportService;
import com.calnetor.iia.report_api.bean.AiPaperUpdateBean;
import com.calnetor.irr.rrp_api.report.bean.AiReportAuthBean;
import com.calnetor.irr.rrp_api.report.bean.StockReportBean;
import com.calnetor.servicethirdparty.ServiceThirdParty;
import com.calnetor.servicethirdparty.weixin.program.WxMiniProgram;

import io.reactivex.Observable;

import java.net.URLEncoder;

/**
* @Description  实现 report 模块暴露出来的服务
*/
public class ReportServiceImpl implements IReportService {

    private Request mRequest;
    private RequestKt mRequestKt;

    /**
     * Shared state behind getSymbol(); null before the first auth emission and after logout.
     */
    private AiReportAuthBean reportAuthBean;

    public ReportServiceImpl() {
        mRequest = new Request();
        mRequestKt = new RequestKt();
    }

    @Override
    public void init(Context context) {
        BusManager.getBus().register(this);
    }


    @Override
    public boolean isOutReportReaded(String reportId) {
        // A report counts as read when its id is a key in the OUT_REPORT cache; setOutReportReaded
        // stores the id as both key and value.
        return SPCacheManager.getsInstance().containsKey(Utils.getContext(), Report.INSTANCE, ESPCacheType.OUT_REPORT, reportId);
    }

    @Override
    public void setOutReportReaded(String reportId) {
        SPCacheManager.getsInstance().add(Utils.getContext(), Report.INSTANCE, ESPCacheType.OUT_REPORT, reportId, reportId);
    }

    @Override
    public Observable<StockReportBean> getStockReportList(int pageNum, int pageSize, String... ticker) {
        return mRequest.getYanbaoWithPageByStocks(pageNum, pageSize, ticker);
    }

    @Override
    public Observable<AiPaperUpdateBean> fetchAiPaperUpdateInfo() {
        // The stored last update time is sent as a yyyyMMddHHmmss string.
        long timestamp = ReportUpdateHelper.INSTANCE.fetchLastUpdateTime();
        return mRequestKt.requestUpdateCountInfo(ReportUpdateHelper.INSTANCE.format2yyyyMMddHHmmss(timestamp)).map(it -> {
            // Only code 1 counts as success; any other code yields AiPaperUpdateBean(0) rather
            // than an error, so subscribers still get a bean.
            if (it.getCode() == 1) {
                return it.getData();
            }
            return new AiPaperUpdateBean(0);
        });
    }

    @Override
    public void onJumpDgAiPaper(String symbol) {
        try {
            // A null symbol becomes "" because switching on a null String throws
            // NullPointerException.
            String url = getAiPaperUrlBySymbol(TextUtils.isEmpty(getSymbol()) ? "" : getSymbol(), symbol);
            ARouter.getInstance().build(Uri.parse(url)).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJumpDGToolPage() {
        try {
            String symbol = TextUtils.isEmpty(getSymbol()) ? "" : getSymbol();
            switch(symbol) {
                case "TRUMP_AI_PAPER_L":
                    // The inner URL is encoded so its own "?", "=" and "&" stay inside the
                    // targetUrl value instead of being read as outer query parameters; the
                    // one-argument encode uses the platform default charset.
                    String ldxUrl = URLEncoder.encode(CommonConfig.INSTANCE.getLdxAiPaperBaseUrl() + "/platform/ldx/mall/goods/detail/tools?type=TRUMP_AI_PAPER_L");
                    ldxUrl = CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/platform/ldx/loading?targetUrl=" + ldxUrl + "&type=paper&hideNavBar=1";
                    ARouter.getInstance().build(Uri.parse(ldxUrl)).navigation();
                    break;
                case "TRUMP_AI_PAPER_D":
                    String url = URLEncoder.encode(CommonConfig.INSTANCE.getDfgsAiPaperBaseUrl() + "/platform/dfgs/mall/goods/detail/tools?type=TRUMP_AI_PAPER_D&showPrices=1");
                    url = CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/platform/dfgs/loading?targetUrl=" + url + "&type=paper&hideNavBar=1";
                    ARouter.getInstance().build(Uri.parse(url)).navigation();
                    break;
                default:
                    // Without a matching symbol this opens the native tool page with the
                    // TRUMP_AI_PAPER enum name as its type.
                    ARouter.getInstance().build("/mall/goods/detail/tools")
                            .withString("type", EMallToolKit.TRUMP_AI_PAPER.name())
                            .navigation();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAiPaperUrlBySymbol(String symbol, String id) {
        // The parameter is used directly in the switch, so callers must pass a non-null symbol;
        // onJumpDgAiPaper does this by passing "" when none is set.
        switch (symbol) {
            case "TRUMP_AI_PAPER_L":
                return formatLdxAiPaperUrl(id);
            case "TRUMP_AI_PAPER_D":
                return formatDgAiPaperUrl(id);
            default:
                // For example, id "42" with no auth data gives the robot web base URL followed by
                // "/ai/papers/42?symbol=".
                return CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/ai/papers/" + id + "?symbol=" + (TextUtils.isEmpty(getSymbol()) ? "" : getSymbol());
        }
    }

    @Override
    public String formatDgAiPaperUrl(String id) {
        // The id is joined into the inner URL unencoded, and the whole inner URL is then encoded
        // once.
        String url = URLEncoder.encode(CommonConfig.INSTANCE.getDfgsAiPaperBaseUrl() + "/platform/dfgs/ai/papers?id=" + id + "&symbol=TRUMP_AI_PAPER_D");
        return CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/platform/dfgs/loading?targetUrl=" + url + "&type=paper&hideNavBar=1";
    }

    @Override
    public String formatLdxAiPaperUrl(String id) {
        String url = URLEncoder.encode(CommonConfig.INSTANCE.getLdxAiPaperBaseUrl() + "/platform/ldx/ai/papers?id=" + id + "&symbol=TRUMP_AI_PAPER_L");
        return CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/platform/ldx/loading?targetUrl=" + url + "&type=paper&hideNavBar=1";
    }

    @Override
    public String formatDgColumnUrl(String columnId) {
        String url = URLEncoder.encode(CommonConfig.INSTANCE.getDfgsAiPaperBaseUrl() + "/platform/dfgs/mall/goods/detail/column?columnId=" + columnId);
        return CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/platform/dfgs/loading?targetUrl=" + url + "&type=paper&hideNavBar=1";
    }

    @Override
    public void onJumpReportProgram(String id) {
        // The signature request runs without bindToLifecycle; navigation happens only when a
        // non-empty signature arrives, and errors are only printed.
        mRequestKt.requestUserSignatureWithReport().compose(RxJavaUtils.observableIoToMain()).subscribe(new NextErrorObserver<BaseRoboBean<DfgsSignatureBean>>() {
            @Override
            public void onNext(BaseRoboBean<DfgsSignatureBean> baseBean) {
                DfgsSignatureBean data = baseBean.getData();
                if (data != null && !TextUtils.isEmpty(data.getSignature())) {
                    jumpReportProgram(id, data.getSignature());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    private void jumpReportProgram(String id, String signature) {
        try {
            // The signature is encoded here and again with the whole URL at the next encode, so
            // for example "+" becomes "%2B" and then "%252B".
            String encodedSignature = URLEncoder.encode(signature, "UTF-8");
            String encodedUrl;
            switch(TextUtils.isEmpty(getSymbol()) ? "" : getSymbol()) {
                case "TRUMP_AI_PAPER_L":
                    encodedUrl = CommonConfig.INSTANCE.getLdxAiPaperBaseUrl() + "/platform/ldx";
                    break;
                case "TRUMP_AI_PAPER_D":
                    encodedUrl = CommonConfig.INSTANCE.getDfgsAiPaperBaseUrl() + "/platform/dfgs";
                    break;
                // An unmatched or empty symbol uses the same base as the TRUMP_AI_PAPER_D case.
                default:
                    encodedUrl = CommonConfig.INSTANCE.getDfgsAiPaperBaseUrl() + "/platform/dfgs";
                    break;
            }
            encodedUrl = encodedUrl + "/ai/assistant?id=" + id + "&signature=" + encodedSignature;
            encodedUrl = URLEncoder.encode(encodedUrl, "UTF-8");
            // The result is a page path carrying the encoded H5 address as its url parameter,
            // which is passed to the mini program.
            encodedUrl = "pages/h5/index?url=" + encodedUrl;
            WxMiniProgram wxMiniProgram = ServiceThirdParty.INSTANCE.getWxMiniProgram();
            // When no WxMiniProgram is available, the jump silently does nothing.
            if (wxMiniProgram != null) {
                wxMiniProgram.openProgram(encodedUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getSymbol() {
        if(reportAuthBean != null) {
            // This can still be null if the auth data carries no symbol.
            return reportAuthBean.getSymbol();
        }
        return null;
    }

    @Override
    public Observable<AiReportAuthBean> fetchReportV5Auth() {
        // The map runs each time the observable emits after someone subscribes, and each emission
        // overwrites the shared reportAuthBean before passing it on.
        return mRequestKt.fetchReportV5Auth().map(it -> {
            reportAuthBean = it.getData();
            return reportAuthBean;
        });
    }

    /**
     * Delivered by BusManager only after init() has registered this object; clearing the bean
     * sends later URL choices to their default branches.
     */
    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        reportAuthBean = null;
    }
}
