package com.calnetor.irr.home.main.clue.floatActivity.rookie

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.floatActivity.HomeActivityShowType
import com.calnetor.irr.home.main.clue.floatActivity.HomeRecommendActivityViewModel
import com.calnetor.irr.home.utils.HomeTrackUtils

/**
 * The new-user gift dialog queued on the home page. Closing or confirming releases the window
 * queue, stores that the banner was closed and leaves the float button in its place; confirming
 * also runs the confirm block (opening the gift page).
 */
class RookieGiftDialog : BaseFullScreenDialogFragment() {

    private var confirmBlock: (() -> Unit)? = null

    private var activityViewModel: HomeRecommendActivityViewModel? = null

    fun setConfirmBlock(block: () -> Unit) {
        confirmBlock = block
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_retrieve_user_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as? ViewModelStoreOwner)?.let {
            activityViewModel = ViewModelProvider(it).get(HomeRecommendActivityViewModel::class.java)
        }
        view.findViewById<View>(R.id.home_iv_close)?.setOnClickListener {
            close()
            HomeTrackUtils.onRookieActivityFloatViewClickTrack("close")
        }
        view.findViewById<View>(R.id.home_btn_confirm_area)?.setOnClickListener {
            close()
            confirmBlock?.invoke()
        }
    }

    private fun close() {
        WindowQueueManager.instance().windowFinish()
        dismiss()
        activityViewModel?.isNewUserFlag?.postValue(HomeActivityShowType.SHOW_TYPE_ROOKIE_ACTIVITY_FLOAT_BUTTON)
        activityViewModel?.storeRookieActivityBannerCloseFlag()
    }
}
