/*
 * Renders one feed ad item. setBean fills the tagged title and chooses an image layout by image
 * count. A card click opens the ad link through ARouter and then runs itemClickBlock. A click on
 * the ad label asks the feed view model to close the ad by id, but the view model is found only
 * when the context is a ViewModelStoreOwner.
 */
package com.calnetor.irr.home.main.clue.common.cards.ads

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.ads.AdHelper
import com.calnetor.irr.home.homev2.main.cardV3.content.view.ImageContainerViewV3
import com.calnetor.irr.home.main.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendFeedViewModel
import com.calnetor.irr.home.utils.FeedTagUtils

/**
 * 信息流广告卡片
 */
class HomeAdCard(context: Context) : BaseHomeCardV2(context) {
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var flImageParent: FrameLayout
    private lateinit var icvImage: ImageContainerViewV3
    private lateinit var singleImg: AppCompatImageView
    private lateinit var tvAdLabel: AppCompatImageView
    private var viewModel: HomeRecommendFeedViewModel? = null
    override fun getLayout(): Int {
        return R.layout.home_v3_ad_card_layout
    }

    override fun onViewCreated(view: View) {
        initView()
        initLiveData()
    }

    private fun initLiveData() {
        // Every card under the same owner gets the same HomeRecommendFeedViewModel instance; for
        // any other context viewModel stays null and closeAd does nothing.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(HomeRecommendFeedViewModel::class.java)
        }
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        flImageParent = findViewById(R.id.fl_image_parent)
        icvImage = findViewById(R.id.icv_image)
        singleImg = findViewById(R.id.iv_single_img)
        tvAdLabel = findViewById(R.id.tv_ad_label)

        // The page jump runs before itemClickBlock, and jumpAdPage catches its own failures, so
        // the block still runs after a failed jump.
        setOnClickListener {
            jumpAdPage()
            itemClickBlock?.invoke()
        }
        tvAdLabel.setOnClickListener {
            closeAd()
        }
    }

    override fun setBean(bean: FeedListBean.DataBean.ListBean) {
        super.setBean(bean)
        tvTitle.text = FeedTagUtils.fillTag(bean)
        val imgUrlList = bean.imgUrlList
        // A null or empty image list hides the whole image area; otherwise the area is shown
        // before its images are set.
        if (imgUrlList.isNullOrEmpty()) {
            flImageParent.visibility = View.GONE
        } else {
            flImageParent.visibility = View.VISIBLE
            inflateAdImage(imgUrlList)
        }
        // This is written on every bind, so holdLastAdPos holds the position of the most recently
        // bound ad card.
        AdHelper.holdLastAdPos = bean.position
    }

    private fun inflateAdImage(imgList: List<String>) {
        // Three or more URLs show the first three in the grid, so five URLs show indices 0 to 2;
        // fewer URLs show only the first as one image.
        if (imgList.size >= 3) {
            val list = imgList.subList(0, 3)
            icvImage.setmSingleImageRatio(0.727f)
            icvImage.setContainer(list)
            icvImage.visibility = View.VISIBLE
            singleImg.visibility = View.GONE
        } else {
            // imgList[0] exists here because setBean only calls this method with a non-empty list.
            Glide.with(context)
                    .asBitmap()
                    .load(imgList[0])
                    .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(4f)))
                    .error(R.drawable.home_rectangle_solid_h14_stroke_h2_corners_4)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(singleImg)

            icvImage.visibility = View.GONE
            singleImg.visibility = View.VISIBLE
        }
    }

    override fun destroy() {

    }

    private fun jumpAdPage() {
        try {
            // Any exception from parsing or navigation is caught and only printed, so a bad link
            // leaves the click without a jump.
            ARouter.getInstance().build(Uri.parse(bean?.link)).navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun closeAd() {
        viewModel?.closeAd(bean?.id)
    }
}
