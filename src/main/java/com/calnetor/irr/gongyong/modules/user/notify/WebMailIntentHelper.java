/*
 * Reads the wordType and webFlag query parameters from links and turns scanned QR code text into
 * URLs that RouteHelper can launch. analysisLongUrlType maps a link to its numeric wordType when
 * the value is one of a fixed set. analysisQRCode rewrites links containing a slot or indicator
 * path segment into a base URL carrying wordType, webFlag and id, and passes other http or
 * wordType links through unchanged.
 */
package com.calnetor.irr.gongyong.modules.user.notify;

import android.content.Context;
import android.net.Uri;

import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class WebMailIntentHelper {

    /**
     * 解析长链接中的 wordType，不支持的类型返回 -1
     */
    public static int analysisLongUrlType(String longUrl) {
        // Stays -1 for empty input, a missing parameter or any value outside the accepted set.
        int type = -1;
        if (!GlobalUtil.checkStringEmpty(longUrl)) {
            Uri uri = Uri.parse(longUrl);
            String wordType = StringUtil.decodeUrlParmamas(uri.toString(), "wordType");
            // Accepts 0 to 6 and 8 to 15; for example, "wordType=11" gives 11, while "wordType=7"
            // or "wordType=abc" gives -1, so Integer.valueOf only ever sees a listed number.
            if ("0".equals(wordType)||"1".equals(wordType)
                    ||"2".equals(wordType)||"3".equals(wordType)
                    ||"4".equals(wordType)||"5".equals(wordType)
                    ||"6".equals(wordType)||"8".equals(wordType)
                    ||"9".equals(wordType)||"13".equals(wordType)
                    ||"14".equals(wordType)||"15".equals(wordType)
                    ||"10".equals(wordType)||"11".equals(wordType)||"12".equals(wordType)) {
                type = Integer.valueOf(wordType);
            }
        }
        return type;
    }

    public static void analysisLongUrlAndDoHandle(Context context, String longUrl, String title, EFromType fromType) {
        if (!GlobalUtil.checkStringEmpty(longUrl) && context!=null) {
                Uri uri = Uri.parse(longUrl);

                String wordType = StringUtil.decodeUrlParmamas(longUrl, "wordType");
                String webFlag = StringUtil.decodeUrlParmamas(longUrl, "webFlag");

            // A webFlag of "1" or a missing webFlag skips this branch; inside it, an empty
            // wordType returns immediately.
            if(webFlag!=null && !"1".equals(webFlag)){
                if(GlobalUtil.checkStringEmpty(wordType)){
                    return;
                }
              switch (wordType){
                  default:
                      break;
              }
            }
            }

        }


    public static boolean analysisQRCode(Context context,String longUrl){
        String baseIndicator = "/indicator/";
        String baseSlot = "/slot/";
        String baseUrl = "calnetor://app.example";
        boolean isSupportUrl = false;
        // indexOf must be greater than 0, so a marker at the very start of the text is not
        // matched; the slot marker is checked before the indicator marker.
        if(longUrl.indexOf(baseSlot)>0){
            // Everything after the marker becomes the id; for example, ".../slot/42" becomes the
            // base URL with "?wordType=12&webFlag=0&id=42".
            String id = longUrl.substring(longUrl.indexOf(baseSlot) + baseSlot.length(), longUrl.length());
            longUrl = baseUrl+ "?wordType=12&webFlag=0&id=" + id;
            isSupportUrl = true;
        }else if(longUrl.indexOf(baseIndicator)>0){
            String id = longUrl.substring(longUrl.indexOf(baseIndicator) + baseIndicator.length(), longUrl.length());
            // The indicator case uses wordType 13 and is built the same way as the slot case.
            longUrl = baseUrl+ "?wordType=13&webFlag=0&id=" + id;
            isSupportUrl = true;
        }else if(longUrl.contains("http")||longUrl.contains("https")||(longUrl.contains("wordType"))){
            isSupportUrl = true;
        }
        if(isSupportUrl){//跳转相应模块
            RouteHelper.launchUrl(longUrl);
        }

        // Returns false without launching anything when the text matches none of the cases.
        return isSupportUrl;
    }
}
