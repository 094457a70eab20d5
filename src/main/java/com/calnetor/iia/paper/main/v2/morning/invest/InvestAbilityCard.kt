/*
 * Shows a morning-paper card with the user's course progress, a banner image and an optional
 * research button. Each part is filled from a LiveData on the MorningPaperV2ViewModel that is
 * shared across the host activity. onViewCreated binds the layout, gets the view model and
 * registers observers. visible() then asks the view model for any part that has not arrived yet.
 * Each observer caches its value in a field and redraws its section. If the context is not a
 * ViewModelStoreOwner and LifecycleOwner, nothing is requested or observed.
 */
package com.calnetor.iia.paper.main.v2.morning.invest

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.beans.response.CourseStudyBean
import com.calnetor.iia.paper.databinding.PaperMorningV2InvestAbilityLayoutBinding
import com.calnetor.iia.paper.evening.common.bean.EveningDailyBannerBean
import com.calnetor.iia.paper.main.v2.morning.MorningPaperV2ViewModel
import com.calnetor.irr.rrp_api.config.ConfigInfoBean
import com.calnetor.irr.rrp_api.feedback.IFeedBackService

class InvestAbilityCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {

    /**
     * Stays null unless ll_content is found, and every use is null-safe, so in that case the card
     * just stays blank.
     */
    private var binding: PaperMorningV2InvestAbilityLayoutBinding? = null
    private var viewModel: MorningPaperV2ViewModel? = null
    /**
     * These three caches hold the latest emitted values; null means not received yet and makes
     * visible() request that part again.
     */
    private var courseInfo: CourseStudyBean? = null
    private var bannerInfo: EveningDailyBannerBean? = null
    private var configInfo: ConfigInfoBean? = null

    override fun getLayout(): Int {
        return R.layout.paper_morning_v2_invest_ability_layout
    }

    override fun visible() {
        super.visible()
        // Only parts still missing are requested, so showing the card again after its data arrived
        // does not reload it.
        if (isVisible) {
            if (courseInfo == null) {
                viewModel?.requestCourseStudyInfo()
            }
            if (bannerInfo == null) {
                viewModel?.requestBannerInfo()
            }
            if (configInfo == null) {
                viewModel?.requestConfigInfo()
            }
        }
    }

    override fun onViewCreated(view: View?) {
        // The binding covers only the ll_content subtree, not the whole inflated view.
        view?.findViewById<View>(R.id.ll_content)?.let {
            binding = PaperMorningV2InvestAbilityLayoutBinding.bind(it)
            initView()
        }
        val context = context
        if (context is ViewModelStoreOwner) {
            // With the activity as owner, the provider returns the same view model instance to
            // every card in that activity, so they share requests and data.
            viewModel = ViewModelProvider(context).get(MorningPaperV2ViewModel::class.java)
            initLiveData(context)
        }
    }

    /**
     * Nothing to release; LiveData drops these observers when the observing lifecycle is
     * destroyed.
     */
    override fun destroy() {

    }

    private fun initView() {
        binding?.btnFeedback?.setOnClickListener {
            // If no feedback service is registered, navigation returns null and the click does
            // nothing.
            ARouter.getInstance().navigation(IFeedBackService::class.java)?.openFeedBack()
        }
    }

    private fun initLiveData(ctx: Context) {
        // observe requires a LifecycleOwner; without one the caches never fill and no section
        // redraws.
        if (ctx !is LifecycleOwner) {
            return
        }
        viewModel?.courseInfoResource?.observe(ctx) {
            courseInfo = it
            refreshCardView()
        }
        viewModel?.bannerInfoResource?.observe(ctx) {
            bannerInfo = it
            refreshBannerView()
        }
        viewModel?.configInfoResource?.observe(ctx) {
            configInfo = it
            // A non-null config shows the button with its title; a null one hides it.
            if (it != null) {
                binding?.btnResearch?.visibility = View.VISIBLE
                binding?.btnResearch?.apply {
                    text = configInfo?.title
                    // The link is read from the cached field when clicked, not when the listener
                    // is set.
                    setOnClickListener {
                        ARouter.getInstance().build("/datayesiia/webview")
                                .withString(
                                        "url",
                                        configInfo?.linkUrl
                                )
                                .navigation()
                    }
                }
            } else {
                binding?.btnResearch?.visibility = View.GONE
            }
        }
    }

    private fun refreshCardView() {
        courseInfo?.let {
            // recommend true uses the recommendation labels; false or null uses the in-progress
            // labels.
            if (it.recommend == true) {
                binding?.apply {
                    tvLabel1.text = "大家都在学："
                    tvLabel2.text = "推荐你学习："
                }
            } else {
                binding?.apply {
                    tvLabel1.text = "你正在参与的课程："
                    tvLabel2.text = "你正在学习："
                }
            }
            // Missing course or record names display as "--".
            binding?.tvSubjectName?.text = courseInfo?.courseName ?: "--"
            binding?.tvStudy?.text = courseInfo?.learnRecordName ?: "--"
            binding?.clCourse?.setOnClickListener {
                // Reads the cached course at click time, so the latest emission decides the
                // target.
                this.courseInfo?.let { courseInfo ->
                    val courseId = courseInfo.courseId
                    // Without a courseId the click does nothing. With one, type picks the route,
                    // and any type other than the three below does nothing.
                    courseId?.let { id ->
                        when (courseInfo.type) {
                            "course" -> {
                                // The goods page takes the id as a String; the train camp and
                                // column pages take it as a Long.
                                ARouter.getInstance().build("/mall/goods/detail/course")
                                        .withString("goodsId", id.toString())
                                        .navigation()
                            }
                            "trainCamp" -> {
                                ARouter.getInstance().build("/news/clue/traincamp")
                                        .withLong("trainCampId", id)
                                        .navigation()
                            }
                            "column" -> {
                                ARouter.getInstance().build("/feed/goods/detail/column")
                                        .withLong("columnId", id)
                                        .navigation()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun refreshBannerView() {
        binding?.ivBanner?.let {
            // A null banner leaves the image and any earlier click listener as they were.
            if (bannerInfo != null) {
                Glide.with(it)
                        .load(bannerInfo?.imgUrl)
                        .placeholder(R.drawable.common_ic_banner_placeholder)
                        .error(R.drawable.common_ic_banner_placeholder)
                        .dontAnimate()
                        .into(it)
                // The link is read at click time; any exception while parsing or routing is caught
                // and printed, so a bad link just does nothing.
                it.setOnClickListener { _ ->
                    try {
                        ARouter.getInstance().build(Uri.parse(bannerInfo?.linkUrl)).navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
