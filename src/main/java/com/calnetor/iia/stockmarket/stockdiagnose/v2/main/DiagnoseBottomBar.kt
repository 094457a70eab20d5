/*
 * A card that forms the stock diagnosis bottom bar: it shows one of four buy or usage layouts
 * chosen from an authorization bean, with buy and share buttons. After the layout is bound, click
 * listeners are wired, then the diagnose service is fetched through ARouter and the view model is
 * taken from the hosting context. Auth LiveData drives render, which hides all four groups and
 * then shows one. Sharing asks the view model for a share record, and that record's LiveData
 * result opens a share dialog or shows a network toast.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.main

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.GlobalTrackUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockDiagnoseBottomBarLayoutBinding
import com.calnetor.iia.stockmarket.stockdiagnose.StockDiagnoseViewModel
import com.calnetor.irr.rrp_api.selfstock.bean.DiagnoseAuthBean
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService
import com.calnetor.servicethirdparty.share.ShareDialogFactory

class DiagnoseBottomBar(ctx: Context, attr: AttributeSet?) : BaseStatusCardView(ctx, attr) {
    private var viewModel: StockDiagnoseViewModel? = null
    private var diagnoseService: IStockDiagnoseService? = null
    private var binding: StockDiagnoseBottomBarLayoutBinding? = null
    override fun getLayout(): Int {
        return R.layout.stock_diagnose_bottom_bar_layout
    }

    override fun onViewCreated(view: View?) {
        // The binding is bound to the inner container found by id. If the view or the container is
        // null, binding stays null and every later binding?. call does nothing.
        val containerView = view?.findViewById<View>(R.id.stock_cl_container)
        binding = containerView?.let {
            StockDiagnoseBottomBarLayoutBinding.bind(it)
        }
        // The listeners set in initView read diagnoseService only when clicked, so assigning the
        // service afterwards in initLiveData still works.
        initView()
        initLiveData()
    }

    private fun initView() {
        binding?.apply {
            val listener: View.OnClickListener = View.OnClickListener {
                diagnoseService?.jumpDiagnoseGoodsDetailPage()
            }
            val shareListener: View.OnClickListener = View.OnClickListener {
                doShare()
            }
            // The buy buttons of groups 1, 2 and 4 share one listener that opens the goods detail
            // page. The share buttons of groups 3 and 4 share the other listener.
            stockTvBuy1.setOnClickListener(listener)
            stockTvBuy2.setOnClickListener(listener)
            stockTvShare3.setOnClickListener(shareListener)
            stockTvBuy4.setOnClickListener(listener)
            stockTvShare4.setOnClickListener(shareListener)
        }
    }

    private fun initLiveData() {
        diagnoseService = ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
        // Without a ViewModelStoreOwner context, viewModel stays null, so doShare records nothing
        // and the share observer below is never attached.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(StockDiagnoseViewModel::class.java)
        }
        if (context is LifecycleOwner) {
            diagnoseService?.getAuthLiveData()?.observe(context as LifecycleOwner) {
                // A null auth bean hides the whole bar. Otherwise render picks the group first,
                // then the bar is made visible.
                binding?.root?.visibility = if (null == it) View.GONE else {
                    render(it)
                    View.VISIBLE
                }
            }
            viewModel?.diagnoseShareRecordRes?.observe(context as LifecycleOwner) {
                // A null share record takes the failure path and shows the network toast. A
                // non-null record supplies the URL and mini program for the dialog.
                if (it != null) {
                    ContextCompat.getDrawable(Utils.getContext(), R.drawable.stock_bg_diagnose_share)?.toBitmap()?.let { bm ->
                        try {
                            // The drawable's bitmap is cloned before it is handed to the dialog.
                            // Any exception while building or showing the dialog is printed and
                            // dropped.
                            val bitmap = ShareDialogFactory.cloneBitmap(bm)
                            val dialog = ShareDialogFactory("个股诊断","诊股神器",bitmap,
                                it.supportUrl,context as Activity)
                                .isWhite(true)
                                .setMiniProgram(it.miniProgram)
                                .wechatFriend(true)
                                .wechatCircle(true)
                                .getShareDialog(context)
                            dialog.show()
                        }catch (e: Exception){ e.printStackTrace() }
                    }
                } else {
                    ToastUtils.showShortToast(Utils.getContext(), R.string.network_problem)
                }
            }
        }
    }

    /**
     * Tracks the share and requests a share record; without login, opens the login page instead.
     */
    fun doShare() {
        // Nothing is shown here; the dialog appears later, when diagnoseShareRecordRes delivers
        // the record to the observer.
        if (User.isLogin()) {
            GlobalTrackUtils.shareTrack("深研个股")
            viewModel?.diagnoseShareRecord()
        } else {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
        }
    }

    private fun render(bean: DiagnoseAuthBean) = bean.apply {
        resetUI()
        // The first matching branch wins. If hasAuth is null, group 1 is shown. If hasAuth is
        // true, experienced is true and purchased is null, group 2 is shown. If purchased is true
        // and restDays is 45, group 3 is shown; if restDays is null, rest is 0, so group 4 is
        // shown with "--".
        when {
            hasAuth != true -> {
                binding?.stockTvBuy1?.text = obtainGoodsPrice(bean)
                binding?.stockGroupFlow1?.visibility = View.VISIBLE
            }
            experienced == true && purchased != true -> {
                binding?.stockTvBuy2?.text = obtainGoodsPrice(bean)
                binding?.stockTvTips2?.text = "体验中(剩余${bean.experienceDays ?: "--"}天)"
                binding?.stockGroupFlow2?.visibility = View.VISIBLE
            }
            purchased == true -> {
                val rest = bean.restDays ?: 0
                if (rest > 30) {
                    binding?.stockTvTips3?.text = "使用时长剩余：$rest" + "天"
                    binding?.stockGroupFlow3?.visibility = View.VISIBLE
                } else {
                    binding?.stockTvTips4?.text = "使用时长剩余：${bean.restDays ?: "--"}" + "天"
                    binding?.stockGroupFlow4?.visibility = View.VISIBLE
                }
            }
            else -> {
                // This branch is reached when auth is held but neither of the cases above applies.
                // The sub tip is hidden only when more than 30 days remain.
                val rest = bean.restDays ?: 0
                binding?.stockTvTips4?.text = "使用时长剩余：${bean.restDays ?: "--"}" + "天"
                binding?.stockGroupFlow4?.visibility = View.VISIBLE
                binding?.stockTvSubTips4?.apply { visibility = if (rest > 30) View.GONE else View.VISIBLE }
            }
        }
    }

    /**
     * Only the first price entry is used. For example, num 3 with unit "M" gives the price, then
     * "元/3月"; a num of 1 or null drops the number. An unknown unit falls back to 日. An empty list,
     * or a missing price or unit, gives the bare upgrade label.
     */
    private fun obtainGoodsPrice(bean: DiagnoseAuthBean): String {
        return bean.prices?.firstOrNull()?.let {
            if (it.price != null && it.timeUnit != null) {
                val price = "${(it.price)?.div(100)}"
                val timeUnit = when (it.timeUnit) {
                    "M" -> "月"
                    "Y" -> "年"
                    else -> "日"
                }
                val num = if ((it.num ?: 1L) == 1L) "" else "${it.num}"
                "$price" + "元/" + "$num$timeUnit" + "  升级高级诊断"
            } else null
        } ?: "升级高级诊断"
    }

    /**
     * Render calls this first so that, across repeated auth updates, at most one group stays
     * visible.
     */
    private fun resetUI() {
        binding?.apply {
            stockGroupFlow1.visibility = View.GONE
            stockGroupFlow2.visibility = View.GONE
            stockGroupFlow3.visibility = View.GONE
            stockGroupFlow4.visibility = View.GONE
        }
    }

    override fun destroy() {

    }
}
