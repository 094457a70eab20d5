/*
 * Shows one VIP level's page: newInstance stores the level in the arguments bundle, onCreate reads
 * it back into type, and once the view exists that level is handed to the annual card, coupon and
 * rights views.
 */
package com.calnetor.irr.balance.vip.child

import android.os.Bundle
import android.view.View
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceVipChildFragmentBinding
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum

class VipChildFragment : BaseFragment() {

    private var binding: BalanceVipChildFragmentBinding? = null

    /**
     * Stays NORMAL when no "type" argument was supplied.
     */
    private var type = VipLevelEnum.NORMAL
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("type")) {
                // Reads the value newInstance wrote under the same key.
                type = it.getSerializable("type") as VipLevelEnum
            }
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_vip_child_fragment
    }

    override fun onViewCreated(rootView: View?) {

        rootView?.let {
            // The binding is kept in a field, and nothing is bound if rootView is null.
            binding = BalanceVipChildFragmentBinding.bind(it).apply {
                annualCardView.vipType = type
                vipCouponView.vipType = type
                vipRightsCardView.vipType = type
            }
        }

    }

    companion object{
        fun newInstance(type: VipLevelEnum) =
            VipChildFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                }
            }
    }
}
