/*
 * Provides one shared guide manager whose bitmask of completed guides is stored in shared
 * preferences under a single fixed key. It uses the context returned by BaseApp.getInstance(). The
 * private constructor loads the stored mask through init() when the instance is first built.
 */
package com.calnetor.irr.gongyong.modules.guide;

import android.content.Context;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.gongyong.modules.guide.base.BaseSimpleGuideManager;

public class SimpleGuideManager extends BaseSimpleGuideManager {

    private static SimpleGuideManager sInstance;

    private Context mContext;
    private final String SP_LOCAL_KEY = "SimpleGuideManagerLoaclKey";

    /**
     * Creates the instance on the first call. The second null check inside the lock keeps two
     * threads that both passed the first check from each building an instance.
     */
    public static SimpleGuideManager getInstance() {
        if (sInstance == null) {
            synchronized (SimpleGuideManager.class) {
                if (sInstance == null) {
                    sInstance = new SimpleGuideManager();
                }
            }
        }
        return sInstance;
    }

    private SimpleGuideManager() {
        mContext = BaseApp.getInstance();
        init();
    }

    @Override
    protected long getCurGuideStateFromLocal() {
        // Returns 0L when the key is absent, which means no guide is marked done. The cast expects
        // the stored value to be a long.
        return (long) SPUtils.get(mContext, SP_LOCAL_KEY, 0L);
    }

    @Override
    protected void saveCurGuideStateToLoacl(long stateBit) {
        SPUtils.put(mContext, SP_LOCAL_KEY, stateBit);
    }
}
