/*
 * Shows one saved note inside a WebView page and lets the user delete or share it. onCreate reads
 * the intent extras first, then builds the title bar and the WebView, which starts loading the
 * note page, and then requests the note's details. The page load and the detail response can
 * finish in either order. refreshWebView runs after each of them and injects the title and content
 * only once both are present. Deletion goes from a confirmation dialog to a remove request whose
 * result, like the detail response, returns through networkFinished, and image taps in the page
 * come back through a JavaScript interface that opens a picture viewer.
 */
package com.calnetor.irr.gongyong.modules.user.note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.bdb.rrp.common.pb.bean.NoteInfoProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.network.manager.UserNoteManager;
import com.calnetor.irr.gongyong.comm.network.model.UserNoteService;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.iia.search.main.typecast.blocklist.pictureone.PictureOneBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.CWebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
@Route(path = "/user/note/edit")
public class UserNoteEditActivity extends BaseActivity {

    private WebView mWebView;
    private DYTitleBar mTitleBar;
    private UserNoteManager mRequest;
    private long mNoteId;
    private UserNoteService mService;
    private NoteInfoProto.NoteInfo mNoteInfo;
    private boolean mHtmlPageFinished = false;
    private NetworkAbnormalStateView mNetworkAbnormalStateView;

    private boolean isFromMorningMeet;

    private boolean isShowShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setInnerContentView(R.layout.activity_user_note_edit);
        // Must run first: it creates mRequest and sets the flags that initView and initNote read.
        userNoteValue();
        initView();
        initNote();
    }



    private void initView() {
        mWebView = findViewById(R.id.userNoteEdit_webview);
        mTitleBar = findViewById(R.id.titleBar);
        mNetworkAbnormalStateView = findViewById(R.id.nasv_networkState);
        // The right text opens the delete dialog and is hidden for a morning-meeting note; the
        // right button shares and follows isShowShare.
        mTitleBar.getRightTextView().setVisibility(isFromMorningMeet? View.INVISIBLE :View.VISIBLE);
        mTitleBar.getRightButton().setVisibility(isShowShare? View.VISIBLE : View.INVISIBLE);
        mTitleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog();
            }
        });
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareNote();
            }
        });

        initWebView();
    }

    private void initNote() {
        // The activity is passed as context and callback, so the reply arrives in networkFinished;
        // the flag argument is 1 for a morning-meeting note, else 0.
        mRequest.getNoteDetailRequest(this,this,mNoteId,isFromMorningMeet ?1 : 0,this);
    }

    private void shareNote() {
        mRequest.noteShareToMeeting(new NetCallBack() {
            @Override
            public void networkFinished(String tag, BaseBusinessProcess service, int resultCode, String moduleName) {
                // Any non-negative code counts as success and -231 gets its own message. Every
                // other code, like a transport error, shows the failure message.
                if(resultCode >= 0){
                    DYToast.makeText(BaseApp.getInstance().getApplicationContext(), UserNoteEditActivity.this.getString(R.string.share_note_succeed), Toast.LENGTH_SHORT).show();
                } else if(resultCode == -231) {
                    DYToast.makeText(BaseApp.getInstance().getApplicationContext(), UserNoteEditActivity.this.getString(R.string.share_shared), Toast.LENGTH_SHORT).show();
                } else {
                    DYToast.makeText(BaseApp.getInstance().getApplicationContext(), UserNoteEditActivity.this.getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorResponse(String tag, String message, String moduleName, Throwable cause) {
                DYToast.makeText(BaseApp.getInstance().getApplicationContext(), UserNoteEditActivity.this.getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
            }
        },this,String.valueOf(mNoteId),"",this);
    }


    @JavascriptInterface
    public void  callWithTypeAndParameterAndExtraParameter(String curUrl, String urls) {
        if (urls != null) {
            PictureOneBean bean = new PictureOneBean();
            String[] images = urls.split(",");

            if (curUrl == null) {
                curUrl = "";
            }

            int index = 0;
            ArrayList<String> list = new ArrayList<>();
            for(int i = 0; i < images.length; i++) {
                String s = images[i];
                if (s.equals(curUrl)) {
                    index = i;
                }
                list.add(s);
            }

            bean.setPicStoreUrl(list);

            ARouter.getInstance().build("/search/picture_one").withInt("bundle_picture_index", index)
                    .withParcelable("bundle_picture_info", bean).withBoolean("bundle_picture_note", true)
                    .navigation();
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        final WebSettings settings = mWebView.getSettings();
        // Private per-app directory used as the WebView's application cache.
        final String cacheDir = this.getDir("webViewCache", Context.MODE_PRIVATE).getAbsolutePath();
        //设置缓存
        settings.setAppCachePath(cacheDir);
        settings.setAppCacheEnabled(true);
        //支持Js
        settings.setJavaScriptEnabled(true);

        // Registered before loadUrl below, so the loaded page can already call this activity's
        // @JavascriptInterface methods as showImages.
        mWebView.addJavascriptInterface(this, "showImages");

        mWebView.setWebViewClient(new CWebViewClient(this, Config.INSTANCE.getUserNoteURL())
        {
            @Override
            protected void onShowWaitingView() {
                UserNoteEditActivity.this.showWaitDialog("");
            }

            @Override
            protected boolean onShouldOverrideUrlLoading(WebView view, String url) {
                if( url.startsWith("file://"))//自己加载的页面
                {
                    String s = url.replace(Config.INSTANCE.getWebUrlBySub(Config.EWebSubUrlType.HTML), "");
                    //打开新闻时，不存在类型名称跳转（点评），存在类型名称跳转(新闻)
                    if ("".equals(Config.INSTANCE.getInfoType(s))) {
                        RouteHelper.launchUrl(Config.INSTANCE.getAppBaseUrl() + Config.ConfigUrlType.WEB_VIEW_PAGE_EVENT.getUrl() + s);
                    } else {
                        String wordType = Config.INSTANCE.getInfoType(s);
                        // The id is the last path segment, e.g. a/b/77 gives 77.
                        String infoUId = s.substring(s.lastIndexOf("/") + 1, s.length());
                        String newUrl = "http://www.xxx.com/xx/x?wordType=" + wordType + "&infoUId=" + infoUId + "&webFlag=0";
                        RouteHelper.launchUrl(newUrl);
                    }
                }
                else
                {
                    RouteHelper.launchUrl(url);
                }
                return true;
            }

            @Override
            protected void onHideWaitingView() {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The WebView stays hidden behind the loading state until refreshWebView has
                // injected the note.
                mNetworkAbnormalStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_LOADING);
                mWebView.setVisibility(View.INVISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The flag is set before refreshing, so the content is injected now if the note
                // details already arrived.
                mHtmlPageFinished = true;
                refreshWebView();
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.loadUrl(Config.INSTANCE.getUserNoteURL());
    }

    /**
     * 根据URL路径中的类别名称返回对应的类型编号
     */
    private int getType(String url) {
        int type = 4;
        String news = url.substring(url.indexOf("/") + 1, url.lastIndexOf("/"));
        switch (news) {
            case "news":
                type = 3;
                break;
            case "announcement":
                type = 4;
                break;
            case "research":
                type = 5;
                break;
        }
        return type;
    }



    private void userNoteValue() {
        mRequest = new UserNoteManager(this);
        mService = new UserNoteService();
        // A missing id extra leaves -1, which is still sent in the detail request.
        mNoteId = getIntent().getLongExtra("bundle_note_id",-1);
        isFromMorningMeet  = getIntent().getBooleanExtra("note_from_morning_meet",false);
        isShowShare = getIntent().getBooleanExtra("bundle_note_show_share", false);
        // The share extra read above is replaced here. Sharing is shown only when account info is
        // present and passes isZuHuAccount, and never for a morning-meeting note.
        if(CurrentUser.getInstance().getAccountInfo() != null && CurrentUser.getInstance().getAccountInfo().isZuHuAccount()){
            isShowShare = true;
        }
        else
        {
            isShowShare = false;
        }

        if(isFromMorningMeet) {
            isShowShare = false;
        }
    }

    private void refreshWebView(){
        // Called after both the page load and the detail response; only the one finishing second
        // passes this check.
        if(mHtmlPageFinished && mNoteInfo != null){
            String content = mNoteInfo.getContent();
            // JSONObject.quote turns each string into a quoted, escaped JavaScript literal, so
            // quotes and line breaks in the note cannot break the call; e.g. a line break is
            // written as backslash-n inside the literal.
            content = JSONObject.quote(content);
            //加载内容
            mWebView.getSettings().setJavaScriptEnabled(true);
            // setContent is a function of the loaded note page, taking the title and then the
            // content.
            mWebView.loadUrl("javascript:setContent(" + JSONObject.quote(mNoteInfo.getTitle()) + "," + content + ")");
            mNetworkAbnormalStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState){
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created here if userNoteValue has not yet set it; networkFinished reads the loaded note
        // from mService.
        if (mService == null) {
            mService = new UserNoteService();
        }
        return mService;
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag) {
        // Only non-negative codes are handled: the "/personal/note/new" operation closes the
        // screen, and "/note" stores the loaded note and tries to inject it. The wait dialog is
        // hidden whatever the outcome.
        if (code >= 0 && mService != null) {
            if (operationType.equals("/personal/note/new")) {
                finish();
            }
            else if ("/note".equals(operationType)) {
                mNoteInfo = mService.getNoteInfo();
                refreshWebView();
            }
        }
        hideWaitDialog();
    }


    private void showDeleteDialog() {
        // setCancelable(false) means the dialog closes only through its buttons, not by back or an
        // outside tap.
        new androidx.appcompat.app.AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert).setTitle(getString(R.string.prompt)).setMessage(getString(R.string.user_note_dilogtoast_content)).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Confirming shows the wait dialog and sends a one-item id list for removal, with
                // this activity as callback so networkFinished later hides the dialog.
                showWaitDialog("");
                List<String> deleteNoteIDs = new ArrayList<>();
                deleteNoteIDs.add(String.valueOf(mNoteId));
                mRequest.removeUserNoteData(UserNoteEditActivity.this,deleteNoteIDs,UserNoteEditActivity.this, UserNoteEditActivity.this);
            }
        }).setNegativeButton(getString(R.string.cancel), null).setCancelable(false).show();

    }

}
