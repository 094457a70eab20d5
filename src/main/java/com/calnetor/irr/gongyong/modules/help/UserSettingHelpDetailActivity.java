/*
 * Shows one help article. onCreate wires the title bar and WebView, reads the help ID from the
 * intent, and then requests the detail through HelpManager if the ID is not empty. networkFinished
 * takes the parsed HelpDetailBean from the HelpService and loads its HTML content directly into
 * the WebView. The wait dialog covers the request and also each page load inside the WebView.
 */
package com.calnetor.irr.gongyong.modules.help;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.help.model.HelpDetailBean;
import com.calnetor.irr.gongyong.modules.help.model.HelpManager;
import com.calnetor.irr.gongyong.modules.help.model.HelpService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

@Route(path = "/user/help/detail")
public class UserSettingHelpDetailActivity extends BaseActivity {
    private HelpService service_;
    private HelpManager mRequestManager_;
    private DYTitleBar titleHeader;
    private WebView contentWebView;
    private String mHelpID_;
    /**
     * Intent extra key that the help list uses to pass the item ID as a string.
     */
    public final static String KEY_HELP_ID = "key_help_id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.menu_user_setting_help_detail);
        // init reads the ID from the intent, so it must run before startRequest.
        init();
        startRequest();
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }


    @Override
    public BaseBusinessProcess initService() {
        if (service_ == null) {
            service_ = new HelpService();
        }
        return service_;
    }

    private void startRequest() {
        // A request is sent only when GlobalUtil.checkStringEmpty reports the ID as not empty.
        // Otherwise no dialog appears and the page stays blank.
        if (!GlobalUtil.checkStringEmpty(mHelpID_)) {
            if (mRequestManager_ == null) {
                mRequestManager_ = new HelpManager();
            }
            mRequestManager_.sendGetHelpDetail(this, this, mHelpID_, this);
            showWaitDialog("");
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess process, int serialNo, String result) {
        hideWaitDialog();
        if (service_ == null) {
            return;
        }

        if ("/whitelist/help/".equals(operationType)) {
            HelpDetailBean helpItem = service_.getHelpItem();
            if (helpItem != null && helpItem.getData() != null) {
                // The base and history URLs are null, so relative links inside the content have no
                // real page to resolve against.
                contentWebView.loadDataWithBaseURL(null, helpItem.getData().getContent(),
                        "text/html", "utf-8", null);
            }
        }
    }

    private void init() {
        initSubviews();
        String title = getString(R.string.my_user_help);
        mHelpID_ = getIntent().getStringExtra(KEY_HELP_ID);
        titleHeader.setTitleText(title);
    }

    private void initSubviews() {
        titleHeader = (DYTitleBar) findViewById(R.id.help_detail_head);
        contentWebView = (WebView) findViewById(R.id.help_detail_content);
        // Every link tapped in the article loads in this same WebView instead of being handed to
        // another app.
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Paired with onPageFinished, so the dialog also covers pages opened from links
                // inside the article.
                showWaitDialog("");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideWaitDialog();
            }
        });
        titleHeader.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
