/*
 * Shows a full-screen privacy consent dialog and stores the user's answer in shared preferences in
 * the common module's storage, where the companion functions read it back. The agreement text gets
 * two tappable titles that open the agreement pages through the router. Agree, disagree and close
 * each save the choice, invoke the optional callback and dismiss. Each call to dismiss first
 * records that the dialog has appeared, then signals the window queue manager that this window is
 * finished. Showing the dialog and pressing the two buttons are reported through the tracking
 * utility.
 */
package com.calnetor.irr.my.simplepage

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.view.TagsTextView
import com.calnetor.irr.my.R
import com.calnetor.irr.my.utils.MyTrackUtils

class PrivacyDialogFragment(private val blockCallback: ((Boolean) -> Unit)? = null) : BaseFullScreenDialogFragment() {

    companion object {
        private const val FRAGMENT_TAG = "PrivacyDialogFragment"

        //弹框是否出现过key
        private const val SP_PRIVACY_HAS_APPEAR = "userPrivacyHasAppear"

        //用户隐私协议开关状态（与闪屏页的 AppPrivacyManager 同在公共模块的存储里）
        private const val SP_USER_AGREE_STATUS = "userAgreePrivacyStatus"

        //恢复为已同意隐私协议状态
        fun restoreAgreeStatus() {
            // Writes true directly and, unlike restoreStatus, invokes no callback.
            SPUtils.getInstance().put(Utils.getContext(), SP_USER_AGREE_STATUS, true, ModuleCommon)
        }

        //检查是否弹框出现过
        fun checkPrivacyHasAppear(): Boolean {
            // Returns false until the key is first written, which happens only inside dismiss.
            return SPUtils.getInstance().get(Utils.getContext(), SP_PRIVACY_HAS_APPEAR, false, ModuleCommon) as Boolean
        }

        //检查用户是否已同意隐私协议
        fun checkUserIsAgree(): Boolean {
            // Defaults to false, so a fresh install reads as not agreed until restoreStatus(true)
            // or restoreAgreeStatus writes the key.
            return SPUtils.getInstance().get(Utils.getContext(), SP_USER_AGREE_STATUS, false, ModuleCommon) as Boolean
        }
    }

    override fun getLayoutResId(): Int = R.layout.my_privacy_dialog_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TagsTextView>(R.id.tvPrivacyContent)?.apply {
            // Both tag strings passed to setClickableTags below appear word for word in this text.
            setSpannableText("欢迎您使用示例App！我们公司非常重视您的隐私保护和个人信息保护。\n" +
                    "\n" +
                    "在您使用示例App服务前，请认真阅读并了解《示例公司用户协议》和《隐私政策》全部条款。\n" +
                    "\n" +
                    "1、为帮助您注册、登陆、证券开户，我们会申请使用您的联络方式、位置、设备信息等必要信息；\n" +
                    "\n" +
                    "2、当您使用上传图片等识别自选股服务时，我们会申请使用您的相机、相册等信息；\n" +
                    "\n" +
                    "3、为了方便您搜索股票或文章，我们可能会收集或使用您的搜索历史、浏览等信息； \n" +
                    "\n" +
                    "请同意并接受我们的用户协议和隐私政策条款。\n")

            setClickableTags(
                    TagsTextView.TagBinder("《示例公司用户协议》",
                            TagsTextView.OnTagClickListener {
                                ARouter.getInstance().build(Uri.parse("https://storage.example/apps/protocols/userProtocol.html")).navigation()
                            }),
                    TagsTextView.TagBinder("《隐私政策》",
                            TagsTextView.OnTagClickListener {
                                ARouter.getInstance().build(Uri.parse("https://storage.example/apps/protocols/userPrivacyProtocol.html")).navigation()
                            })
            )
        }
        // Sets the scroll area to half the screen height; for example, a 2400 px screen gives 1200
        // px.
        requireView().findViewById<ScrollView>(R.id.scrollView)?.apply {
            val screenHeight = ScreenUtils.getScreenHeight(this@PrivacyDialogFragment.context).toInt()
            layoutParams.height = screenHeight / 2
        }

        // Disagree saves false and calls the callback with false before dismissing; tracking runs
        // after the dismissal.
        requireView().findViewById<AppCompatTextView>(R.id.btnDisagree)?.setOnClickListener {
            restoreStatus(false)
            dismiss()
            MyTrackUtils.clickPrivacyDialogBtnTrack(false)
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnAgree)?.setOnClickListener {
            restoreStatus(true)
            dismiss()
            MyTrackUtils.clickPrivacyDialogBtnTrack(true)
        }

        // Close is saved and reported to the callback the same way as disagree, but sends no click
        // tracking.
        requireView().findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener {
            restoreStatus(false)
            dismiss()
        }

    }

    /**
     * The appear flag is written before super.dismiss. An exception from either step is printed
     * and swallowed, and if the flag write throws, super.dismiss is skipped. windowFinish runs in
     * every case.
     */
    override fun dismiss() {
        try {
            restoreAppearStatus()
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        WindowQueueManager.instance().windowFinish()
    }


    /**
     * Saves the choice first and only then notifies the callback.
     */
    private fun restoreStatus(agree: Boolean) {
        SPUtils.getInstance().put(Utils.getContext(), SP_USER_AGREE_STATUS, agree, ModuleCommon)
        blockCallback?.invoke(agree)
    }

    private fun restoreAppearStatus() {
        SPUtils.getInstance().put(Utils.getContext(), SP_PRIVACY_HAS_APPEAR, true, ModuleCommon)
    }

    /**
     * Uses a fixed tag, and tracks the exposure right after the show request.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, FRAGMENT_TAG)
        MyTrackUtils.exposurePrivacyDialogTrack()
    }
}
