/*
 * Static helpers that turn clicks inside feed items into navigation plus click tracking, with no
 * state of their own. Tag clicks are passed to the feed service as a target bean, stock chips open
 * the stock detail page by ticker, and item links open as external URIs. jumpToDetail opens an
 * item's detail page. urlConvert decodes an encoded link found in the text and picks a route from
 * its prefix: stock detail, global search, or an external URI. All tracking uses module 3 and page
 * 1, with click id 33 for stock jumps and 29 for other clicks.
 */
package com.calnetor.irr.home.homev2.main.cardV3.content;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_view.widget.tag.TagView;
import com.calnetor.iia.module_common.router.RouterHelper;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockView;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.calnetor.irr.rrp_api.feed.IFeedService;
import com.calnetor.irr.rrp_api.feed.bean.FeedTargetBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FeedRouteHelper {

    /**
     * item must not be null, because getObject is called on it before any check; trackId becomes
     * the first part of the tracking info.
     */
    public static void tagRouter(TagView.TagItem item, long trackId) {
        if (item.getObject() == null) {
            return;
        }
        if (item.getObject() instanceof FeedListBean.DataBean.ListBean.BullishBean) {
            FeedListBean.DataBean.ListBean.BullishBean stock = (FeedListBean.DataBean.ListBean.BullishBean) item.getObject();
            if (stock != null) {
                IFeedService iFeedService = ARouter.getInstance().navigation(IFeedService.class);
                if (iFeedService != null) {
                    // The target fields and the relate type and id are copied into the bean given
                    // to the service.
                    FeedTargetBean bean = new FeedTargetBean(stock.getTag(), stock.getType(), stock.getTargetId(), stock.getTargetName());
                    bean.setRelateType(stock.getRelateType());
                    bean.setRelateId(stock.getRelateId());
                    iFeedService.onTargetClick(bean);
                }
                // Only type 1 targets are tracked, and this runs even when no feed service was
                // found; for trackId 12 and a secId of S the info is "12_S".
                if (stock.getType() == 1) {
                    Tracking.INSTANCE.getHelper().clickTrack(
                            new ClickTrackInfo.Builder()
                                    .setModuleId(3L)
                                    .setPageId(1L)
                                    .setClickId(33L)
                                    .setName("feed流列表跳转至个股")
                                    .setInfo(trackId + "_" + ((FeedListBean.DataBean.ListBean.BullishBean) item.getObject()).getSecId())
                                    .build());
                }
            }
        }
    }

    /**
     * A null item, or one whose object is not a BullishBean, leads to no navigation.
     */
    public static void stockRouter(FeedStockView.TagBean item) {
        if (item == null) {
            return;
        }
        if (item.getObject() instanceof FeedListBean.DataBean.ListBean.BullishBean) {
            FeedListBean.DataBean.ListBean.BullishBean stock = (FeedListBean.DataBean.ListBean.BullishBean) item.getObject();
            ARouter.getInstance()
                    .build("/stock/detail")
                    .withString("ticker", stock.getTargetId())
                    .navigation();
        }
    }

    /**
     * bean must not be null; an empty link does nothing at all. For position 4 and track id 9, the
     * info is "4_9".
     */
    public static void linkRouter(FeedListBean.DataBean.ListBean bean) {
        if (TextUtils.isEmpty(bean.getLink())) {
            return;
        }
        RouterHelper.launchOutUri(Uri.parse(bean.getLink()));
        Tracking.INSTANCE.getHelper().clickTrack(
                new ClickTrackInfo.Builder()
                        .setModuleId(3L)
                        .setPageId(1L)
                        .setClickId(29L)
                        .setName("feed流列表页点击")
                        .setInfo(bean.getPosition() + "_" + HomeTrackUtils.getTrackId(bean))
                        .build());
    }

    /**
     * The id and thumbs-up count are passed as long extras; bean must not be null.
     */
    public static void jumpToDetail(FeedListBean.DataBean.ListBean bean) {
        ARouter.getInstance()
                .build("/feed/detail")
                .withLong("id", bean.getId())
                .withLong("count", bean.getThumbsUpCount())
                .navigation();
    }

    /**
     * value is expected to be UTF-8 percent-encoded text; if decoding hits the caught exception,
     * url stays null and nothing happens.
     */
    public static void urlConvert(String value, FeedListBean.DataBean.ListBean bean) {
        String url = null;
        try {
            url = URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(url)) {
            // This is a plain prefix test. "stock/600000" splits into ["stock","600000"], giving
            // the ticker "600000"; a bare "stock" has no second part, so nothing happens.
            if (url.startsWith("stock")) {
                String[] parts = url.split("/");
                String split = parts.length > 1 ? parts[1] : null;
                if (!TextUtils.isEmpty(split)) {
                    ARouter.getInstance().build("/stock/detail").withString("ticker", split).navigation();
                    Tracking.INSTANCE.getHelper().clickTrack(
                            new ClickTrackInfo.Builder()
                                    .setModuleId(3L)
                                    .setPageId(1L)
                                    .setClickId(33L)
                                    .setName("feed流列表跳转至个股")
                                    .setInfo(HomeTrackUtils.getTrackId(bean) + "_" + split)
                                    .build());
                }
            } else if (url.startsWith("search")) {
                // Putting a scheme and host in front lets Uri read the query part, and the host
                // itself is never used; "search?query=abc" gives the query "abc".
                Uri uri = Uri.parse("http://www.xxx.com/" + url);
                String query = uri.getQueryParameter("query");

                // Without a non-empty query parameter there is no navigation and no tracking.
                if (!TextUtils.isEmpty(query)) {
                    ARouter.getInstance()
                            .build("/rrphome/search/global_search")
                            .withBoolean("searchByLink", true)
                            .withString("searchkey", query)
                            .navigation();
                    Tracking.INSTANCE.getHelper().clickTrack(
                            new ClickTrackInfo.Builder()
                                    .setModuleId(3L)
                                    .setPageId(1L)
                                    .setClickId(29L)
                                    .setName("feed流列表页点击")
                                    .setInfo(bean.getPosition() + "_" + HomeTrackUtils.getTrackId(bean))
                                    .build());
                }
            } else {
                // Any other decoded text is launched as an external URI and tracked like a link
                // click.
                RouterHelper.launchOutUri(Uri.parse(url));
                Tracking.INSTANCE.getHelper().clickTrack(
                        new ClickTrackInfo.Builder()
                                .setModuleId(3L)
                                .setPageId(1L)
                                .setClickId(29L)
                                .setName("feed流列表页点击")
                                .setInfo(bean.getPosition() + "_" + HomeTrackUtils.getTrackId(bean))
                                .build());
            }
        }
    }
}
