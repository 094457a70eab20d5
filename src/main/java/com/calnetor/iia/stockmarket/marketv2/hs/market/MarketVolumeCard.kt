/*
 * Hosts a two-page market volume card: a radio group flips a non-scrolling pager between the today
 * and history views and sets the matching title. The share icon asks the enclosing fragment for
 * storage permission and, if granted, builds a share image. Sharing is a chain of delayed posts:
 * the pager is captured, a preview dialog is shown, then its header is captured, scaled to screen
 * width and stacked above the pager image. The result is saved and its path is handed to the
 * dialog. The view model is taken from the activity, so every holder in that activity gets the
 * same instance.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.market

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.drawToBitmap
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.compat.ScopedStorageCompatUtils
import com.calnetor.iia.module_common.utils.requestPermission
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.view.NoScrollViewPager
import com.calnetor.iia.stockmarket.databinding.StockmarketFragmentMarketHsMarketVolumeBinding
import com.calnetor.iia.stockmarket.marketv2.hs.MarketHuShenFragment
import com.calnetor.iia.stockmarket.marketv2.hs.market.history.MarketVolumeHistory
import com.calnetor.iia.stockmarket.marketv2.hs.market.today.MarketVolumeToday
import com.calnetor.servicethirdparty.share.PreviewShareDialogFactory
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MarketVolumeCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {

    override fun getLayout(): Int = R.layout.stockmarket_fragment_market_hs_market_volume

    /**
     * Stays null if the container id is not found, which leaves the radio and share listeners
     * unset; createShareBitmap still dereferences it with !!.
     */
    private var binding: StockmarketFragmentMarketHsMarketVolumeBinding? = null
    /**
     * Kept in a field only so destroy can reach it; the history view is held just by the pager
     * list.
     */
    private var todayView: MarketVolumeToday? = null
    /**
     * Activity-scoped and assigned in onViewCreated; null before that call.
     */
    var viewModel: MarketVolumeViewModel? = null

    override fun onViewCreated(view: View?) {
        // The binding is built from the inner container, not from the inflated root view itself.
        view?.findViewById<View>(R.id.rl_hs_market_volume_container)?.let {
            binding = StockmarketFragmentMarketHsMarketVolumeBinding.bind(it)
        }
        // The cast assumes the card lives in a FragmentActivity; any other context throws
        // ClassCastException.
        viewModel = ViewModelProvider(context as FragmentActivity).get(MarketVolumeViewModel::class.java)
        view?.apply {
            val viewPager = findViewById<NoScrollViewPager>(R.id.viewpager)
            val list = mutableListOf<View>()
            todayView = MarketVolumeToday(this@MarketVolumeCard.context)
            val historyView = MarketVolumeHistory(this@MarketVolumeCard.context)

            // List order fixes the pager indices, today at 0 and history at 1, which the radio
            // listener's setCurrentItem calls rely on.
            list.add(todayView!!)
            list.add(historyView)
            viewPager.adapter = Adapter(list)
            binding?.rgGroup?.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == R.id.rb_button_today) {
                    // Passing false switches the page without a scroll animation.
                    viewPager.setCurrentItem(0, false)
                    binding?.tvTitle?.text = MarketVolumeTitleEnum.TODAY.title
                }else if (checkedId == R.id.rb_button_history) {
                    viewPager.setCurrentItem(1, false)
                    binding?.tvTitle?.text = MarketVolumeTitleEnum.HISTORY.title
                }
                // Both tracking calls run for every checked change, including ids that match
                // neither button.
                ViewClickHookAop.trackRadioGroup(group, checkedId)
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
            }
            binding?.ivShare?.setOnClickListener {
                // findFragment walks up the view tree and throws if no MarketHuShenFragment
                // encloses this card.
                this@MarketVolumeCard.findFragment<MarketHuShenFragment>().requestPermission(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    setAlertToast("权限申请说明：我们需要访问您的存储卡来帮您保存分享内容")
                    setAgreeAction {
                        // Sharing starts only from the agree action; the refuse action just shows
                        // a toast.
                        doShare()
                    }
                    setRefuseAction {
                        ToastUtils.showShortToastSafe(Utils.getContext(),"您拒绝了存储卡权限，无法保存分享内容")
                    }
                }
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Stacks the second bitmap under the first, using the first bitmap's width. For example,
     * 1080x200 over 1080x1500 gives 1080x1700. On failure, the first input is recycled and null
     * is returned.
     */
    private fun mergeBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(firstBitmap.width, firstBitmap.height + secondBitmap.height,
                    Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(firstBitmap, 0f, 0f, null)
            // The second image starts at the first one's height; if it is wider than the first,
            // its right side is cut off.
            canvas.drawBitmap(secondBitmap, 0f, firstBitmap.height.toFloat(), null)
        } catch (e: Exception) {
            bitmap?.recycle()
            bitmap = null
            firstBitmap.recycle()
        }
        return bitmap
    }

    private fun createShareBitmap() {
        // Waits 50 ms before capturing, since drawToBitmap throws if the pager has not been laid
        // out yet.
        rootView.postDelayed({
            // This bitmap is both shown in the preview image view and used as the lower half of
            // the saved image, so it is never recycled here.
            val viewBitmap = binding!!.viewpager.drawToBitmap(Bitmap.Config.RGB_565)
            PreviewShareDialogFactory("title", "content", "",
                    R.layout.stock_dialog_market_volume_preview_share, context as FragmentActivity)
                    .isWhite(true)
                    .setPreviewRenderListener { shareDialog, previewContainer, popupContainer ->
                        run {
                            val picView = popupContainer.findViewById<AppCompatImageView>(
                                    R.id.stock_iv_diagnose_share_img)
                            picView.setImageBitmap(viewBitmap)
                            val headerView = popupContainer.findViewById<View>(R.id.stock_cl_share_head_container)
                            // The header is read another 50 ms after the dialog renders, so that
                            // its layout has been measured.
                            headerView.postDelayed({
                                val width = headerView.width
                                val height = headerView.height
                                // If the header still has no size, nothing is saved and the dialog
                                // never receives a file path.
                                if (width <= 0 || height <= 0) {
                                    return@postDelayed
                                }
                                val headerBitmap = headerView.drawToBitmap(Bitmap.Config.RGB_565)
                                // Scales the header to full screen width, for example screen 1080
                                // over header 540 gives 2.0, so a 540x100 header becomes 1080x200.
                                val scale = ScreenUtils.getScreenWidth(headerView.context) / headerView.width.toFloat()
                                val scaleHeadBitmap = ImageUtils.scale(headerBitmap, scale, scale, true)
                                // On failure mergeBitmap has already recycled scaleHeadBitmap, so
                                // returning here avoids recycling it twice.
                                val mergeBitmap = mergeBitmap(scaleHeadBitmap, viewBitmap)
                                        ?: return@postDelayed
                                scaleHeadBitmap.recycle()
                                val savePath = ScopedStorageCompatUtils.saveBitmapAndReturnPath(context, mergeBitmap)
                                // The merged bitmap is freed right after saving, so the dialog
                                // works from the saved path, not the bitmap.
                                mergeBitmap.recycle()
                                shareDialog.setShareFilePath(savePath)
                            }, 50L)
                        }
                    }
                    .getShareDialog(context)
                    .show()
        }, 50L)
    }

    /**
     * Called from the permission agree action in onViewCreated.
     */
    internal fun doShare() {
        createShareBitmap()
    }

    override fun destroy() {
        // Only the today view is told to release its resources.
        todayView?.destroy()
    }

    /**
     * Serves a fixed list of prebuilt page views; pages are added to and removed from the
     * container but never recreated.
     */
    class Adapter(val list: List<View>) : PagerAdapter() {
        /**
         * Titles follow MarketTabEnum declaration order and are looked up by page position.
         */
        private val titles: Array<String> =
                MarketTabEnum.values().map { it.title }.toTypedArray()

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // A page is matched by identity with the view itself, because instantiateItem returns
            // that view as the key.
            return view == obj
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = list[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }
}
