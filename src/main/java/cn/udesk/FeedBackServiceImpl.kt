/*
 * ARouter-registered IFeedBackService that forwards feedback requests to CalneTorUDesk.INSTANCE.
 */
package cn.udesk

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.irr.rrp_api.feedback.IFeedBackService

@Route(path = "/udesk/service")
class FeedBackServiceImpl : IFeedBackService {
    /**
     * No setup is needed here; CalneTorUDesk holds all the state.
     */
    override fun init(context: Context?) {

    }

    /**
     * Exceptions from opening feedback are logged here and do not reach the caller.
     */
    override fun openFeedBack() {
        try {
            CalneTorUDesk.INSTANCE.openFeedBack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
