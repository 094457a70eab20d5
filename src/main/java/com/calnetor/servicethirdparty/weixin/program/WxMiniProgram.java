package com.calnetor.servicethirdparty.weixin.program;

import android.graphics.Bitmap;

import com.calnetor.servicethirdparty.weixin.WeiXin;
import com.tencent.mm.sdk.modelbiz.WXLaunchMiniProgram;

/**
 * Opens pages of WeChat mini programs; the default program unless another id is given. The
 * version type (0 release, 1 test, 2 preview) is read at each call.
 */
public class WxMiniProgram {

    /** Gives the version type to open. */
    public interface ITypeProvider {
        int getType();
    }

    private final WeiXin mWeiXin;
    private final String mDefaultProgramId;
    private final ITypeProvider mTypeProvider;

    public WxMiniProgram(WeiXin weiXin, String defaultProgramId, ITypeProvider typeProvider) {
        mWeiXin = weiXin;
        mDefaultProgramId = defaultProgramId;
        mTypeProvider = typeProvider;
    }

    public boolean openProgram(String path) {
        return openProgram(mDefaultProgramId, path);
    }

    public boolean openProgram(String programId, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = programId;
        req.path = path;
        req.miniprogramType = mTypeProvider.getType();
        return mWeiXin.sendReq(req);
    }

    /**
     * Shares a page of the default program to a chat; url opens where mini programs cannot.
     */
    public boolean share(String path, String url, String title, String content, Bitmap thumbnail) {
        return mWeiXin.shareMiniProgram(mDefaultProgramId, path, mTypeProvider.getType(), url, title, content, thumbnail);
    }
}
