/*
 * Wraps one IWXAPI, created and registered with the app id in the constructor, through which every
 * request goes, including mini program launches that WxMiniProgram sends via sendReq. getShareApi
 * fixes the WeChat scene from the platform once. It then returns an IShareApi whose text, image
 * and web methods each build a WXMediaMessage and hand it to send. send adds a time-based
 * transaction id and reports whether the SDK accepted the request. Image shares, web shares and
 * mini program cards shrink their bitmap into JPEG thumbnail bytes through thumb.
 */
package com.calnetor.servicethirdparty.weixin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.calnetor.servicethirdparty.EPlatform;
import com.calnetor.servicethirdparty.share.IShareApi;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * WeChat sign-in and sharing through the WeChat SDK. The platform picks the scene: WEIXIN the
 * chat, WEIXIN_FRIENDS the moments, WEIXIN_SHOUCHANG the favourites.
 */
public class WeiXin {

    /** Thumbnails above this size are refused by WeChat. */
    private static final int THUMB_SIZE = 120;

    private final IWXAPI mWXApi;

    public WeiXin(Context context, String appId) {
        // Registration follows creation so that WeChat accepts requests made under this app id;
        // each new WeiXin registers again.
        mWXApi = WXAPIFactory.createWXAPI(context, appId);
        mWXApi.registerApp(appId);
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * Asks WeChat for an authorization code for the user's profile.
     */
    public boolean weiXinOauth(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the profile scope. The fixed state string comes back with the result for the
        // callback to check. The boolean returned only tells whether the request was sent; the
        // code arrives later in a response.
        req.scope = "snsapi_userinfo";
        req.state = "calnetor_wx_login";
        return mWXApi.sendReq(req);
    }

    public IShareApi getShareApi(EPlatform platform) {
        // Any platform other than the two named ones, WEIXIN and null included, falls to the chat
        // scene. For example, WEIXIN_FRIENDS gives the timeline and WEIXIN gives the chat.
        final int scene = platform == EPlatform.WEIXIN_FRIENDS ? SendMessageToWX.Req.WXSceneTimeline
                : platform == EPlatform.WEIXIN_SHOUCHANG ? SendMessageToWX.Req.WXSceneFavorite
                : SendMessageToWX.Req.WXSceneSession;
        return new IShareApi() {
            @Override
            public void text(Activity activity, String text) {
                WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
                msg.description = text;
                send(msg, scene);
            }

            @Override
            public void image(Activity activity, Bitmap bitmap) {
                WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
                // Sends both the full image and a shrunk thumbnail of it.
                msg.thumbData = thumb(bitmap);
                send(msg, scene);
            }

            @Override
            public void web(Activity activity, String url, Bitmap thumb, String title, String content) {
                WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
                msg.title = title;
                msg.description = content;
                // A null thumb leaves thumbData null instead of failing.
                msg.thumbData = thumb(thumb);
                send(msg, scene);
            }
        };
    }

    /**
     * Shares a mini program page to a chat; url opens where mini programs are not supported.
     */
    public boolean shareMiniProgram(String programId, String path, int programType, String url,
                                    String title, String content, Bitmap thumbnail) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.userName = programId;
        program.path = path;
        program.miniprogramType = programType;
        program.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(program);
        msg.title = title;
        msg.description = content;
        msg.thumbData = thumb(thumbnail);
        // Mini program cards always go to the chat scene, whichever platform the caller shares
        // from.
        return send(msg, SendMessageToWX.Req.WXSceneSession);
    }

    public boolean sendReq(BaseReq req) {
        return mWXApi.sendReq(req);
    }

    private boolean send(WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as text, gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        return mWXApi.sendReq(req);
    }

    private static byte[] thumb(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Always scaled to exactly 120 by 120, so non-square sources are stretched; for example, a
        // 1080×1920 screenshot becomes 120×120. JPEG at quality 85 keeps the byte array small.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
