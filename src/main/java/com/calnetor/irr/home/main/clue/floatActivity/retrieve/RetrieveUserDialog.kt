/*
 * Shows a full-screen dialog that draws its background from the retrieve-user data held in a view
 * model scoped to the host context. On view creation it looks up that view model, wires two
 * buttons and loads the background image. Both buttons end this entry in the window queue, dismiss
 * the dialog, send a click event, post the float-button show type, store the banner-close flag and
 * then run their optional callback. The confirm button also routes to the data's jump URL first.
 */
package com.calnetor.irr.home.main.clue.floatActivity.retrieve

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.floatActivity.HomeActivityShowType
import com.calnetor.irr.home.main.clue.floatActivity.HomeRecommendActivityViewModel
import com.calnetor.irr.home.utils.HomeTrackUtils

class RetrieveUserDialog: BaseFullScreenDialogFragment() {

    private lateinit var closeButton: View
    private lateinit var confirmButton: View
    private lateinit var bgImg: AppCompatImageView

    override fun getLayoutResId(): Int {
        return R.layout.home_retrieve_user_dialog
    }

    private var activityViewModel: HomeRecommendActivityViewModel? = null

    /**
     * Each callback runs last in its button handler, after the dismiss; when it is null, nothing
     * extra happens.
     */
    var closeBlock: (() -> Unit)? = null
    var confirmBlock: (() -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the listeners and bindData. If the context is not a
        // ViewModelStoreOwner, activityViewModel stays null and every later view-model call is
        // skipped.
        initLiveData(context)
        closeButton = view.findViewById(R.id.home_iv_close)
        confirmButton = view.findViewById(R.id.home_btn_confirm_area)
        bgImg = view.findViewById(R.id.home_iv_rookie_activity_bg)
        closeButton?.setOnClickListener {
            WindowQueueManager.instance().windowFinish()
            dismiss()
            HomeTrackUtils.onRetrieveUserFloatViewClickTrack("close")
            activityViewModel?.isNewUserFlag?.postValue(HomeActivityShowType.SHOW_TYPE_RETRIEVE_USERS_FLOAT_BUTTON)
            activityViewModel?.storeRetrieveActivityBannerCloseFlag()
            closeBlock?.invoke()
        }
        confirmButton?.setOnClickListener {
            WindowQueueManager.instance().windowFinish()
            dismiss()
            HomeTrackUtils.onRetrieveUserFloatViewClickTrack("enter")
            jumpActivityPage()
            activityViewModel?.isNewUserFlag?.postValue(HomeActivityShowType.SHOW_TYPE_RETRIEVE_USERS_FLOAT_BUTTON)
            activityViewModel?.storeRetrieveActivityBannerCloseFlag()
            confirmBlock?.invoke()
        }
        // This reads the LiveData value once, so a value that arrives later is never drawn.
        bindData(activityViewModel?.retrieveBean?.value)
    }

    private fun jumpActivityPage() {
        val data = activityViewModel?.retrieveBean?.value
        val jumpUrl = data?.jumpUrl

        // A null or blank URL skips routing. Any parse or navigation exception is only printed, so
        // the dialog still closes normally.
        if (jumpUrl.isNullOrBlank()) return
        try {
            val uri = Uri.parse(jumpUrl)
            ARouter.getInstance().build(uri).navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initLiveData(context: Context?) {
        context?.let {
            if (it is ViewModelStoreOwner) {
                // The provider returns the instance scoped to the owner, so the flag posted here
                // is seen by other users of that owner.
                activityViewModel = ViewModelProvider(it).get(HomeRecommendActivityViewModel::class.java)
            }
        }
    }

    private fun bindData(retrieveUserBean: RetrieveUserBean?) {
        retrieveUserBean?.bgImgUrl?.let {
            if (!it.isNullOrBlank()) {
                Imageloader.getImageLoader(context)
                    .load(it)
                    .into(bgImg)
            }
        }
    }
}
