/*
 * Drives a recommended-fund panel: inject binds the views, takes a view model from the view's
 * context and observes its fund list and add result. Each new list gets a fresh adapter whose rows
 * start ticked and report their state through a callback, so the adapter's selection map plus
 * deselectedCodes track what the user keeps. The add button either pushes the selected fund codes
 * or, when logged out, opens login. A login event then relabels the button and pushes any
 * selection. The refresh control spins the icon once and fetches new funds when the spin ends.
 * destroy must come last, so that ending the spin fetches nothing.
 */
package com.calnetor.iia.fund.selffund.recommend

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.common.beans.HomeFundBean
import com.calnetor.iia.fund.databinding.DyFundItemRecommendLayoutBinding
import com.calnetor.iia.fund.databinding.DyFundRecommendDialogBinding
import com.calnetor.iia.module_common.utils.NumberFormatUtils

import java.util.LinkedHashMap

class GoldenFundWrapper {
    private var mBinding: DyFundRecommendDialogBinding? = null
    private var viewModel: RecommendFundViewModel? = null

    // The getter reports the count of funds added through the view model
    var addFundsCount = 0
        get() = viewModel?.addedFunds?.value ?: 0

    private var rotationAnim: ObjectAnimator? = null
    /**
     * Set by destroy before the spin is ended, so the end callback skips the fetch.
     */
    private var isDestroy = false
    // Fund codes the user has unticked in the current list.
    private val deselectedCodes = HashSet<String>()

    /**
     * Only a wrapper created while logged out subscribes; onLoginReceived unsubscribes on the
     * first event that carries an account.
     */
    init {
        if(!User.isLogin()) {
            BusManager.getBus().register(this)
        }
    }

    /**
     * Must run before fetchData or the add button do anything, because viewModel is only obtained
     * in initLiveData.
     */
    fun inject(view: View) {
        initLiveData(view.context)
        mBinding = DyFundRecommendDialogBinding.bind(view)
        mBinding?.let { mBinding ->
            mBinding.tvBtnAddFund.setOnClickListener {
                if (User.isLogin()){
                    pushSelectedFund()
                }else{
                    // The pending selection is not lost: after login, onLoginReceived pushes it.
                    ARouter.getInstance().build("/dycloud/mobile/input").withBoolean("useDialog",true).navigation()
                }
            }


            // One full turn over 1000 ms at constant speed; the fetch runs when the turn ends, not
            // on the click.
            val rotation = ObjectAnimator.ofFloat(mBinding.ivRefresh, "rotation", 0f,360f)
            rotation.interpolator = LinearInterpolator()
            rotation.duration = 1000
            rotation.addListener(RefreshAnimListener({ ->
                if (!isDestroy) {
                    fetchData()
                }
            }))
            rotationAnim = rotation

            mBinding.llRefresh.setOnClickListener {
                startRotation()
            }
            // Nothing is selected yet, so a logged-in user sees a disabled button and a logged-out
            // user an enabled login button.
            changeBtnUI(false)
        }
    }

    private fun initLiveData(context: Context) {
        // If the context is not a ViewModelStoreOwner, viewModel stays null and fetching and
        // pushing do nothing.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context).get(RecommendFundViewModel::class.java)
        }
        if (context is LifecycleOwner) {
            viewModel?.goldenFundsResource?.observe(context, Observer {
                if (it != null) {
                    mBinding?.commonRecyclerview?.let { recyclerView ->
                        deselectedCodes.clear()
                        recyclerView.adapter = RecommendFundAdapter(it.funds).also { adapter ->
                            adapter.block = {
                                changeBtnUI(it)
                            }
                        }
                    }
                }
            })
            // Any positive count counts as success; the button is re-enabled on any result,
            // undoing the disable in pushSelectedFund.
            viewModel?.addedFunds?.observe(context, Observer {
                it?.let {
                    if (it > 0) {
                        ToastUtils.showShortToast(Utils.getContext(), "添加成功")
                    } else {
                        ToastUtils.showShortToast(Utils.getContext(), "添加失败")
                    }
                }
                mBinding?.tvBtnAddFund?.isEnabled = true


            })
        }

    }

    /**
     * The button stays enabled except when logged in with nothing selected. For example, logged
     * out with nothing ticked still shows an enabled login button.
     */
    private fun changeBtnUI(isSelected: Boolean) {
        mBinding?.let { binding ->
            var isOK = true
            if (isSelected) {
                binding.tvBtnAddFund.text = if (User.isLogin()) {
                    "加入自选"
                } else {
                    "一键登录"
                }
            } else {
                if (User.isLogin()) {
                    binding.tvBtnAddFund.text = "加入自选"
                    isOK = false
                } else {
                    binding.tvBtnAddFund.text = "一键登录"
                }
            }
            binding.tvBtnAddFund.isEnabled = isOK
        }


    }

    /**
     * Events without an account are ignored. After login the button is relabelled from the current
     * selection, and a non-empty selection is pushed at once.
     */
    @Subscribe
    fun onLoginReceived(event: LoginEvent?) {
        if (event != null && event.accountBean != null) {
            BusManager.getBus().unregister(this)
            val selectItem = mBinding?.commonRecyclerview?.adapter

            if (selectItem is RecommendFundAdapter) {
                val isSelected =
                    !(mBinding?.commonRecyclerview?.adapter as RecommendFundAdapter).getSelectedFund()
                        .isEmpty()
                changeBtnUI(isSelected)

                if (isSelected) {
                    pushSelectedFund()
                }
            }
        }
    }

    fun destroy(){
        // The flag must be set first, because end() reports onAnimationEnd to the listener, which
        // would otherwise fetch.
        isDestroy = true
        stopRotation()
        BusManager.getBus().unregister(this)
    }

    private fun pushSelectedFund() {
        val baseAdapter = mBinding?.commonRecyclerview?.adapter
        if (baseAdapter != null && baseAdapter is RecommendFundAdapter) {
            val selectMap =
                (mBinding?.commonRecyclerview?.adapter as RecommendFundAdapter).getSelectedFund()
            if (selectMap.isEmpty()) {
                ToastUtils.showShortToast(Utils.getContext(), "您还未勾选基金")
            } else {
                mBinding?.tvBtnAddFund?.isEnabled = false
                // Only the codes are sent, in the order the funds were first selected, since a
                // LinkedHashMap keeps insertion order.
                viewModel?.pushSelectedFunds(selectMap.keys.toList())
            }
        }
    }

    internal inner class RecommendFundAdapter(datas:List<HomeFundBean.ItemFund>):BaseRVAdapter<HomeFundBean.ItemFund, RecommendFundViewHolder>(datas){
        /**
         * Keyed by fund code, so binding the same fund again keeps one entry. Only rows that have
         * been bound ever appear here.
         */
        private val mSelectedMap = LinkedHashMap<String, HomeFundBean.ItemFund>()
        fun getSelectedFund() = mSelectedMap
        var block:((Boolean )->Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendFundViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dy_fund_item_recommend_layout, parent, false)
            // Every bind and tap arrives here. Adding or removing a code keeps deselectedCodes the
            // opposite of this map, and block gets whether anything is selected.
            return RecommendFundViewHolder(view, {isAdd, fund->
                if (isAdd) {
                    mSelectedMap[fund.fundCode] = fund
                    deselectedCodes.remove(fund.fundCode)
                } else {
                    mSelectedMap.remove(fund.fundCode)
                    deselectedCodes.add(fund.fundCode)
                }
                block?.invoke(mSelectedMap.isNotEmpty())
            })
        }
    }

    internal inner class RecommendFundViewHolder(view: View, itemCallback: ((isAdd: Boolean, fundBean: HomeFundBean.ItemFund) -> Unit)? = null):BaseRVViewHolder<HomeFundBean.ItemFund>(view){
        private val mBinding = DyFundItemRecommendLayoutBinding.bind(view)
        private val mCallback = itemCallback

        override fun bindData(data: HomeFundBean.ItemFund, position: Int) {
            mBinding.tvTitle.text = data.fundName
            mBinding.tvDetail.text = "${data.fundCode} | ${data.fundType}"

            val color = if (data.quarterChg >= 0) R.color.color_R7 else R.color.color_G3
            mBinding.ivRate.text = NumberFormatUtils.anyNumber2StringWithPercent(data.quarterChg, true)
            mBinding.ivRate.setTextColor(ContextCompat.getColor(Utils.getContext(),color))

            mBinding.tvContent.text = data.fundHighlight

            // A bind marks the row selected unless the user unticked it, so rows start checked and
            // unbound rows are never in the selection.
            val isChecked = !deselectedCodes.contains(data.fundCode)
            mBinding.ivCheckImage.setImageResource(if (isChecked) R.drawable.dy_fund_ic_selected else R.drawable.dy_fund_ic_unselected)
            mBinding.ivCheckImage.setTag(R.id.dy_fund_recommend_fund_selected,isChecked)

            // Reporting on every bind means a row joins the selection as soon as it is shown,
            // unless the user unticked it. It also refreshes the button through block.
            mCallback?.invoke(isChecked, data)

            mBinding.ivCheckImage.setOnClickListener{
                // The tag holds the state set at bind or at the last tap, so a tap flips it, for
                // example true to false, which removes the fund.
                var oldValue = it.getTag(R.id.dy_fund_recommend_fund_selected) as Boolean
                val newValue = !oldValue
                if (newValue) {
                    mBinding.ivCheckImage.setImageResource(R.drawable.dy_fund_ic_selected)
                } else {
                    mBinding.ivCheckImage.setImageResource(R.drawable.dy_fund_ic_unselected)
                }
                it.setTag(R.id.dy_fund_recommend_fund_selected, newValue)

                mCallback?.invoke(newValue, data)
            }
        }
    }

    /**
     * Only the end event is forwarded; the other listener events do nothing.
     */
    private class RefreshAnimListener(private val endCallback: (() -> Unit)? = null) : Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            endCallback?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {
        }

    }

    /**
     * Results arrive through goldenFundsResource, which rebuilds the list.
     */
    fun fetchData(){
        viewModel?.fetchGoldenFunds()
    }

    private fun startRotation(){
        rotationAnim?.start()
    }

    private fun stopRotation(){
        // end() jumps to the final angle and fires the end callback, which destroy relies on the
        // flag to suppress.
        rotationAnim?.end()
    }



}
