package com.qiyukf.unicorn.api;

import android.content.Context;

/** Stand-in for the Qiyu SDK's listener of links tapped in bot messages; true means handled. */
public abstract class OnBotEventListener {
    public abstract boolean onUrlClick(Context context, String url);
}
