/*
 * A tab fragment that shows ranked stock data switched by four period tabs, lets the user share a
 * snapshot of the screen, and runs a points task tied to its lifecycle. The view model is obtained
 * with the host context as owner, so it is scoped to the host activity. Live data from that view
 * model drives the update-time label and fires the share flow. Sharing requests storage permission
 * and then builds one tall bitmap from the app bar, the tab container and the scroll content. That
 * bitmap is saved to storage and handed to the share service.
 */
package com.calnetor.irr.balance.blindbox.main.box

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.compat.ScopedStorageCompatUtils
import com.calnetor.iia.module_common.utils.format2CommonTabList
import com.calnetor.iia.module_common.utils.requestPermission
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.BlindBoxMainViewModel
import com.calnetor.irr.balance.databinding.BlindBoxFragmentBinding
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.share.IShareService
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import java.util.Objects
import kotlin.math.abs

/**
 *@description 金股盲盒tab
 */
class BlindBoxFragment : BaseFragment() {

    companion object {
        fun newInstance(): BlindBoxFragment {
            return BlindBoxFragment()
        }
    }

    /**
     * Stays null unless onViewCreated receives a non-null root; every use goes through ?. and does
     * nothing while it is null.
     */
    private var binding: BlindBoxFragmentBinding? = null
    private var viewModel: BlindBoxMainViewModel? = null
    /**
     * Created lazily on first use, which is onAttach, so the task config is set before startTask,
     * pauseTask, resumeTask or cancelTask run.
     */
    private val taskExecutor: PointsTaskExecutor by lazy {
        PointsTaskExecutor()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        taskExecutor.initTaskConfig(CowFeedingType.BEST_INCREASE)
    }

    override fun onViewCreated(rootView: View?) {
        if (rootView != null) {
            binding = BlindBoxFragmentBinding.bind(rootView)
        }

        // initView runs while viewModel is still null, so any tab callback fired during setup does
        // not reach changeTab.
        initView()
        initLiveData()
        taskExecutor.startTask()
    }

    override fun onPause() {
        super.onPause()
        taskExecutor.pauseTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        taskExecutor.cancelTask()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.blind_box_fragment
    }

    private fun initLiveData() {
        // If the host context is not a ViewModelStoreOwner, viewModel stays null and every later
        // viewModel call here is skipped.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(
                Objects.requireNonNull(context, "null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner") as ViewModelStoreOwner
            )[BlindBoxMainViewModel::class.java]
        }
        if (context is LifecycleOwner) {
            viewModel?.blindBoxShareResource?.observe(
                Objects.requireNonNull(context, "null cannot be cast to non-null type androidx.lifecycle.LifecycleOwner") as LifecycleOwner
            ) {
                // Only an explicit true starts sharing; false or null values are ignored.
                if (it == true) {
                    doShareAction()
                }
            }
            viewModel?.bestStockData?.observe(
                Objects.requireNonNull(context, "null cannot be cast to non-null type androidx.lifecycle.LifecycleOwner") as LifecycleOwner
            ) {
                // A null data object or a null time string both show empty text.
                binding?.tvUpdateTime?.text = it?.dataUpdateTimeStr ?: ""
            }
        }
        // Initial load; onResume additionally calls refreshBlindBoxInfo on every resume.
        viewModel?.fetchBlindBoxInfo()
    }

    private fun initView() {
        // Captured by the listener so that repeated callbacks with an unchanged offset are
        // ignored.
        var currOffset: Int = 0
        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            if (currOffset != offset) {
                currOffset = offset
                // The offset is 0 when fully expanded and negative when collapsing. For example,
                // with a range of 500, an offset of -495 gives 0.99, which is not above 0.99, so
                // the background stays transparent; an offset of -498 gives 0.996, which turns it
                // white.
                val scale = offset * 1f / appBarLayout.totalScrollRange
                val process = abs(scale)
                if (process > 0.99f) {
                    binding?.flTabContainer?.setBackgroundColor(Color.WHITE)
                } else {
                    binding?.flTabContainer?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        })
        binding?.tabLayout?.let { tabLayout ->
            tabLayout.setTabData(format2CommonTabList(listOf("周", "月", "季", "年")))
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewModel?.changeTab(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })
            tabLayout.setCurrentTab(0)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.refreshBlindBoxInfo()
        taskExecutor.resumeTask()
    }

    private fun doShareAction() {
        // The capture runs only when storage permission is granted; a refusal shows a toast and
        // nothing is saved.
        requestPermission(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            setAlertToast("权限申请说明：我们需要访问您的存储卡来帮您保存分享内容")
            setAgreeAction {
                createCaptureBitmap()
            }
            setRefuseAction {
                ToastUtils.showShortToastSafe(Utils.getContext(), "您拒绝了存储卡权限，无法保存分享内容")
            }
        }
    }

    internal fun createCaptureBitmap() {
        binding?.let {
            // Expands without animation so that the app bar's full height is in place before it is
            // measured in the delayed block.
            it.appBar.setExpanded(true, false)

            //拼接进scrollview 子view
            val content = (it.scrollView).getChildAt(0)
            //显示分享二维码
            it.qrLayout.visibility = View.VISIBLE
            // The 50 ms delay gives layout a chance to apply the expansion and the visible QR
            // layout before heights are read. The block is skipped when the context is not an
            // Activity or the Activity is finishing, because a null isFinishing fails the != false
            // test too.
            it.root.postDelayed({
                if ((context as? Activity)?.isFinishing != false) {
                    return@postDelayed
                }
                // The canvas stacks three parts vertically. For example, an app bar of 600, tabs
                // of 120 and content of 2000 give a height of 2720, at the app bar's width.
                val h = it.appBar.height + it.tabContainer.height + content.height
                val bitmap = Bitmap.createBitmap(it.appBar.width, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Drawing is skipped for a zero-size app bar, for which no bitmap can be made.
                if (it.appBar.height > 0 && it.appBar.width > 0) {
                    val bannerBitmap = it.appBar.drawToBitmap(Bitmap.Config.RGB_565)
                    canvas.drawBitmap(bannerBitmap, 0f, 0f, null)
                }

                val tabBitmap =
                    Bitmap.createBitmap(
                        it.tabContainer.width,
                        it.tabContainer.height,
                        Bitmap.Config.RGB_565
                    )
                val canvas1 = Canvas(tabBitmap)
                (it.tabContainer).draw(canvas1)
                // The tab strip is placed directly below the app bar, at y equal to the app bar's
                // height.
                canvas.drawBitmap(
                    tabBitmap,
                    0f,
                    it.appBar.height.toFloat(),
                    null
                )
                tabBitmap.recycle()

                val blurBitmap =
                    Bitmap.createBitmap(content.width, content.height, Bitmap.Config.RGB_565)
                val certificateCanvas = Canvas(blurBitmap)
                content.draw(certificateCanvas)
                // The content is placed below both, at y equal to the app bar height plus the tab
                // height.
                canvas.drawBitmap(blurBitmap, 0f, (it.appBar.height + it.tabContainer.height).toFloat(), null)
                blurBitmap.recycle()

                // The QR layout is hidden again as soon as it has been drawn into the capture.
                it.qrLayout.visibility = View.GONE
                context?.let { context ->
                    val path =
                        ScopedStorageCompatUtils.saveBitmapAndReturnPath(context, bitmap)
                    bitmap.recycle()
                    // The share dialog opens only when saving returned a path; a failed save ends
                    // silently.
                    if (path != null) {
                        ARouter.getInstance().navigation(IShareService::class.java)
                            ?.onShareDialog(
                                context,
                                "萝卜投研",
                                "最强涨幅",
                                path,
                                true
                            )
                    }
                }
            }, 50)
        }
    }
}
