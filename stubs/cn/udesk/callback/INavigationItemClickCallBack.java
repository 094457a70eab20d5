package cn.udesk.callback;

import android.content.Context;

import cn.udesk.aac.UdeskViewMode;
import cn.udesk.model.NavigationMode;

/** Stand-in for the Udesk SDK's callback for a tap on a navigation entry of the chat page. */
public interface INavigationItemClickCallBack {
    void callBack(Context context, UdeskViewMode mode, NavigationMode navigationMode, String jsonStr);
}
