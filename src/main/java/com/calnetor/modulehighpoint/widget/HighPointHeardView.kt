/*
 * Header of the high-end page: it inflates its own binding, adds it as its only child, and binds
 * two banners and an icon row to LiveData in HighPointViewModel. The context must be a
 * FragmentActivity, because the model, the observers and the banners' lifecycle observers all come
 * from casting it. When that activity is HighPointActivity, both get the same model instance from
 * its ViewModelStore. Each banner adapter starts with the LiveData value present at construction,
 * and every later emission replaces the content.
 */
package com.calnetor.modulehighpoint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.calnetor.common_utils.resource.ColorUtil
import com.calnetor.modulehighpoint.common.bean.IconItemBean
import com.calnetor.modulehighpoint.databinding.HightPointDetailHeardBinding
import com.calnetor.modulehighpoint.model.HighPointViewModel
import com.calnetor.modulehighpoint.utils.Utils
import com.calnetor.modulehighpoint.widget.adapter.HighPointCommonBannerAdapter
import kotlinx.coroutines.launch

class HighPointHeardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so the root's XML layout params are ignored and addView gives it
     * FrameLayout's default params.
     */
    private val binding by lazy { HightPointDetailHeardBinding.inflate(LayoutInflater.from(context)) }

    private val model by lazy { ViewModelProvider(context as FragmentActivity)[HighPointViewModel::class.java] }

    private val lifecycleOwner by lazy { context as LifecycleOwner }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        addView(binding.root)

        binding.bannerTop.addBannerLifecycleObserver(context as LifecycleOwner)
            .setAdapter(HighPointCommonBannerAdapter(false, model.bannerTopLive.value ?: arrayListOf()))
        model.bannerTopLive.observe(lifecycleOwner) {
            binding.bannerTop.setBannerData(it)
            // Besides the visibility toggling in setBannerData, an empty list here also swaps in
            // the imgTopDefault placeholder.
            if (it.isNullOrEmpty()) {
                binding.bannerTop.visibility = GONE
                binding.imgTopDefault.visibility = View.VISIBLE
            } else {
                binding.bannerTop.visibility = View.VISIBLE
                binding.imgTopDefault.visibility = GONE
            }
        }

        binding.bannerBottom.addBannerLifecycleObserver(context as LifecycleOwner)
            .setAdapter(
                HighPointCommonBannerAdapter(
                    true,
                    model.bannerBottomLive.value ?: arrayListOf()
                )
            )

        model.bannerBottomLive.observe(lifecycleOwner) {
            // lifecycleScope runs on Main.immediate, so on the main thread this executes at once,
            // and it is cancelled once the lifecycle is destroyed.
            lifecycleOwner.lifecycleScope.launch {
                binding.bannerBottom.setBannerData(it)
            }
            if (it.isNullOrEmpty()) {
                binding.bannerBottom.visibility = GONE
            }else{
                binding.bannerBottom.visibility = VISIBLE
            }

        }

        model.iconLive.observe(lifecycleOwner) {
            // Each icon cell has width 0 and weight 1, so with weightSum equal to the count, four
            // icons each get a quarter of the row. removeAllViews runs first so repeated emissions
            // do not stack cells.
            binding.fixLayout.weightSum = it.size.toFloat()
            binding.fixLayout.removeAllViews()
            binding.fixLayout.visibility = if (it.isNullOrEmpty()) GONE else VISIBLE
            it.forEach { data ->
                binding.fixLayout.addView(getIconChild(data))
            }
        }

    }

    /**
     * Builds one vertical cell: a 40 dp image loaded by Glide and tied to this view, a 12 sp label
     * 10 dp below it, 12 dp padding top and bottom, and a click that routes item.jumpUrl through
     * Utils.startArouter.
     */
    private fun getIconChild(item: IconItemBean): View {
        val layout = LinearLayout(context)
        val layoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.weight = 1f
        layout.layoutParams = layoutParams
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL

        val img = ImageView(context)
        Glide.with(this).load(
            item.imageUrl
        ).into(img)
        layout.addView(
            img,
            FrameLayout.LayoutParams(
                Utils.dp2px(40f).toInt(),
                Utils.dp2px(40f).toInt()
            )
        )
        val tv = TextView(context)
        tv.text = item.name?:""
        tv.setTextColor(ColorUtil.HextoColor("#ff333333"))
        tv.textSize =12f
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        lp.topMargin = Utils.dp2px(10f).toInt()
        layout.addView(
            tv,
            lp
        )
        layout.setPadding(0, Utils.dp2px(12f).toInt(), 0, Utils.dp2px(12f).toInt())
        layout.setOnClickListener {
            // 跳转
            Utils.startArouter(item.jumpUrl)
        }
        return layout
    }

}
