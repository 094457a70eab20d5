package com.calnetor.irr.rrp_api.feedback

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Opens the feedback page.
 */
interface IFeedBackService : IProvider {
    fun openFeedBack()
}
