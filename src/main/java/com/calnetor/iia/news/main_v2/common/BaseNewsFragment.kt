package com.calnetor.iia.news.main_v2.common

import com.calnetor.iia.module_common.base.BaseFragment

/**
 * A page of the news main screen; onRefresh reloads it when its tab is tapped again.
 */
abstract class BaseNewsFragment : BaseFragment() {
    open fun onRefresh() {
    }
}
