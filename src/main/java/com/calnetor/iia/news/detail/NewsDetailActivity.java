/*
 * Shows a news article in an X5 web view and supplies the share, collection, font and
 * image-browsing actions around it. The page URL is built from the web base URL, mNewsId and the
 * stored font size. The title bar's more button opens a bottom dialog, and the dialog's callbacks
 * reach back into the view model and the page script. Script calls named showImageList open a
 * photo browser with width-scaled thumbnails. Links the page tries to open are routed through
 * ARouter instead of being loaded in the web view. When the activity is destroyed, the article is
 * added to history.
 */
package com.calnetor.iia.news.detail;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_imageloader.view.imageviewer.PhotoBrowserActivity;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity;
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack;
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebViewClient;
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient;
import com.calnetor.iia.module_common.guide.SimpleGuideManager;
import com.calnetor.iia.module_common.guide.handler.BubbleGuideHandler;
import com.calnetor.iia.module_common.view.dialog.bottom.CommonBottomDialogWrapper;
import com.calnetor.iia.module_common.view.dialog.bottom.IShare;
import com.calnetor.iia.module_common.view.widget.FontSizeChangeView;
import com.calnetor.iia.news.News;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.utils.NewsTrackUtils;
import com.calnetor.servicethirdparty.EPlatform;
import com.calnetor.irr.rrp_api.sales.ISalesService;
import com.calnetor.irr.rrp_api.track.bean.PageTrackingInfo;
import com.calnetor.servicethirdparty.share.SharePhotoBrowserActivity;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

@PageTracking(moduleId = 12L, pageId = 1L, pageName = "新闻详情页")
public class NewsDetailActivity extends DefaultX5WebViewActivity implements IShare {
    public String mNewsId;
    private NewsDetailViewModel viewModel;
    private CommonBottomDialogWrapper mMoreDialogWrapper;
    /**
     * Looked up once when the activity is constructed and may be null. Each method that uses it
     * checks for null and falls back to the plain URL or to false.
     */
    private ISalesService salesService = ARouter.getInstance().navigation(ISalesService.class);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        viewModel = new ViewModelProvider(this).get(NewsDetailViewModel.class);
        super.onCreate(savedInstanceState);
        // Without a usable web view, onCreate stops here, so the dialog wrapper and the guide are
        // never set up. mMoreDialogWrapper then stays null, which the more-button listener checks.
        if (getStatusWebView() == null || getStatusWebView().getWebView() == null) {
            return;
        }

        mMoreDialogWrapper = new CommonBottomDialogWrapper(this, this, new CommonBottomDialogWrapper.OnShareAllCallback() {
            @Override
            public void onInit(CommonBottomDialogWrapper wrapper) {
                // Observes for the activity's lifetime, so every later collection check or toggle
                // updates the dialog's collection button from the success flag.
                viewModel.getCheckCollection().observe(NewsDetailActivity.this,
                        checkCollectionState -> wrapper.changeCollectionState(checkCollectionState.getSuccess()));
            }

            @Override
            public void onShow(CommonBottomDialogWrapper wrapper) {
                // Re-queries the collection state each time the dialog opens, so the button
                // reflects changes made elsewhere.
                viewModel.checkCollectionState(mNewsId);
            }

            @Override
            public void onShare(CommonBottomDialogWrapper wrapper, EPlatform ePlatform, String code) {
                // The sales share is recorded for every platform. Click tracking runs only when a
                // code is given, and a non-numeric or null mNewsId makes parseLong throw, which is
                // caught so the share still goes on.
                viewModel.recordSalesShare(mNewsId);
                if (!TextUtils.isEmpty(code)) {
                    try {
                        NewsTrackUtils.clickMoreItem(Long.parseLong(mNewsId), code, "NEWS");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCollection(CommonBottomDialogWrapper wrapper) {
                if (User.INSTANCE.isLogin()) {
                    viewModel.changeCollectionState(mNewsId);
                } else {
                    // When the user is not logged in, navigates to this fixed route and leaves the
                    // collection state unchanged.
                    ARouter.getInstance().build("/dycloud/mobile/input").navigation();
                }
            }

            @Override
            public void onFontSetting(CommonBottomDialogWrapper wrapper, FontSizeChangeView.FontEnum font) {
                if (getStatusWebView() != null) {
                    // Calls the page's font function through a javascript: URL. For example, if
                    // getFont() returned 18, the loaded string is
                    // "javascript:window._roboApp.setWebFontSize(18)".
                    getStatusWebView().loadUrl(String.format("javascript:%s(%s)", NATIVE_CALL_SET_FONT, font.getFont()));
                }
            }
        });
        // The bubble guide under key 4096 starts only when checkGuideHandler returns false for
        // that key. It points at the title bar's right button, which refreshNavBar turns into the
        // more button.
        if (!SimpleGuideManager.INSTANCE.checkGuideHandler(News.INSTANCE, 4096L)) {
            SimpleGuideManager.INSTANCE.startGuide(News.INSTANCE,
                    4096L,
                    new BubbleGuideHandler(this, 0.33f)
                            .add(new BubbleGuideHandler.Handler(mTitleBar.getRightButton(), "我的浏览记录", 80, 0, -10))
            );
        }
    }

    @Override
    protected void initLoadUrl() {
        if (getStatusWebView() == null) {
            return;
        }
        int fontSize = X5WebViewManager.INSTANCE.getFontSize();
        // For example, with mNewsId "123" and font size 2, this loads base +
        // "/information/news/123?fontSize=2".
        String url = CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/information/news/" + mNewsId + "?fontSize=" + fontSize;
        getStatusWebView().loadUrl(url);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.news_detail_activity;
    }

    @Override
    public void refreshNavBar() {
        super.refreshNavBar();
        mTitleBar.setRightButtonVisible(true);
        mTitleBar.setRightButtonResource(R.drawable.common_ic_dot_more);

        // Opens the more dialog when it exists, then tracks the click. The parse failure is
        // swallowed so it cannot break the click, and both auto-track helpers are told about the
        // click.
        mTitleBar.setRightButtonClickListener(view -> {
            if (mMoreDialogWrapper != null) {
                mMoreDialogWrapper.showDialog();
            }
            try {
                NewsTrackUtils.clickReportDetailMore(Long.parseLong(mNewsId), "NEWS");
            } catch (Exception e) {
                e.printStackTrace();
            }
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public String getFilePath() {
        return null;
    }

    @Override
    public String getShareUrl() {
        // Uses the share URL the page supplied through the script callback. TextUtils.isEmpty also
        // treats null as empty, and in that case the web view's current URL is used instead.
        String currentUrl = getStatusWebView().getWebView().getUrl();
        String abbr = getJsNativeCallBack().getShareUrl();
        if (TextUtils.isEmpty(abbr)) {
            return currentUrl;
        }
        return abbr;
    }

    @Override
    public Bitmap getShareBitmap() {
        // Captures the web view as a bitmap and scales it to 200 by 200 as the share thumbnail.
        // Returns null when no bitmap could be made.
        Bitmap bmp = ImageUtils.view2Bitmap(getStatusWebView().getWebView());
        if (bmp != null) {
            return ImageUtils.scale(bmp, 200, 200, true);
        }
        return null;
    }

    @Override
    public String getCopyLink() {
        // Uses the same path as the loaded page but without the fontSize query. The sales key is
        // appended only when the sales service is present.
        String url = CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/information/news/" + mNewsId;
        if (salesService != null) {
            return salesService.appendSalesKey(url);
        }
        return url;
    }

    @Override
    public String getShareDesc() {
        return getJsNativeCallBack().getShareDesc();
    }

    @Override
    public String getShareTitle() {
        return getJsNativeCallBack().getShareTitle();
    }

    @Override
    public Boolean isMiniProgram() {
        // True only when the service exists, has cached sales info, and that info carries a
        // non-null service key.
        return salesService != null && salesService.getCacheSalesInfo() != null && salesService.getCacheSalesInfo().getServiceKey() != null;
    }

    private static final String NATIVE_CALL_SET_FONT = "window._roboApp.setWebFontSize";

    @Nullable
    @Override
    protected BaseX5WebView.IJsCallBack createJsCallBack() {
        if (getStatusWebView() == null) {
            return null;
        } else {
            return new X5MRoboJsCallBack(getStatusWebView()) {
                @Override
                public void onJsCall(String methodName, String methodArg, String superMethodName) {
                    super.onJsCall(methodName, methodArg, superMethodName);
                    // Expects an argument like {"imgs":[{"imgUrl":"…"}],"selectIndex":1}. A
                    // missing selectIndex becomes 0. A missing imgs array or a non-object entry
                    // throws, and the catch below swallows it, so no browser opens.
                    if (methodName.equals(H5_SHOW_IMAGE_LIST) && methodArg != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(methodArg);
                            JSONArray jsonArray = jsonObject.optJSONArray("imgs");
                            List<String> imgUrlInfos = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                imgUrlInfos.add(((JSONObject) jsonArray.get(i)).optString("imgUrl"));
                            }
                            int selectIndex = jsonObject.optInt("selectIndex");
                            int imgCount = imgUrlInfos.size();
                            List<PhotoBrowserActivity.Info> infoList = new ArrayList<>();
                            for (int i = 0; i < imgCount; i++) {
                                String url = imgUrlInfos.get(i);
                                // Each thumbnail's width depends on the total image count, so one
                                // image gets full width and several get a third each.
                                infoList.add(new PhotoBrowserActivity.Info(url, getThumbnail(url, imgCount)));
                            }
                            SharePhotoBrowserActivity.show(NewsDetailActivity.this, selectIndex, infoList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }
    }

    public static final String H5_SHOW_IMAGE_LIST = "showImageList";

    @Override
    protected PageTrackingInfo createPageTracking(int moduleId) {
        // Page tracking carries the news id, so page events are tied to the article shown.
        return NewsTrackUtils.createPageTrack(moduleId, mNewsId);
    }

    @Override
    protected BaseX5WebViewClient createClient() {
        // requireNonNull throws if the status web view is absent when the client is created.
        return new DefaultX5WebViewClient(Objects.requireNonNull(getStatusWebView())) {
            @Override
            protected boolean interceptOverrideUrl(WebView view, String uri) {
                // Any non-empty URL is handed to ARouter and tracked, and true stops the web view
                // from loading it itself. An empty URL returns false and is left to the web view.
                if (!TextUtils.isEmpty(uri)) {
                    ARouter.getInstance().build(Uri.parse(uri)).navigation();
                    NewsTrackUtils.clickNewsDetailRelative(uri, mNewsId);
                    return true;
                }
                return false;
            }
        };
    }

    private String getThumbnail(String originUrl, int imageCount) {
        if (TextUtils.isEmpty(originUrl)) {
            return originUrl;
        }
        // Null or empty URLs are returned unchanged. For example, three images on a 1080 px screen
        // where 15 dp is 45 px give a margin of 90, a width of 990 and a third of 330, so "a.jpg"
        // becomes "a.jpg?imageView2/0/w/330/q/75".
        return originUrl + "?imageView2/0/w/" + getImageWidth(imageCount) + "/q/75";
    }

    private int getImageWidth(int imageCount) {
        int margin = ScreenUtils.dp2px(15) * 2;
        int width = ScreenUtils.getScreenWidth(Utils.getContext()) - margin;
        // A single image uses the full screen width minus 15 dp on each side. Any other count uses
        // a third of that width, with integer division.
        if (imageCount == 1) {
            return width;
        }
        return width / 3;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records the article in history as the activity is destroyed, after the base class's
        // cleanup has run.
        viewModel.addHistory(mNewsId);
    }
}
