package com.calnetor.iia.video.pages

import com.calnetor.iia.module_common.base.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Activity hosting inline videos: playback pauses and resumes with the activity and is released
 * when it is destroyed.
 */
abstract class BaseVideoActivity : BaseActivity() {

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.instance().releaseMediaPlayer()
    }
}
