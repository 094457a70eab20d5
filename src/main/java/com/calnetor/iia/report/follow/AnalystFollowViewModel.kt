/*
 * Loads and removes the user's followed analysts and institutions through a service located via
 * ARouter. Each call runs on the IO dispatcher in viewModelScope, so the work is cancelled when
 * the ViewModel is cleared. Fetch results are posted to two LiveData fields. The delete methods
 * post nothing, so callers must fetch again to see a removal.
 */
package com.calnetor.iia.report.follow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.report.common.bean.AnalystNetBean
import com.calnetor.iia.report.common.bean.FollowInstitutionNetBean
import com.calnetor.iia.report.common.service.AnalystFollowService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalystFollowViewModel : ViewModel() {
    val analystListResource = MutableLiveData<List<AnalystNetBean.ItemBean>>()
    val orgListResource = MutableLiveData<List<FollowInstitutionNetBean.CommonResultInfoBean.DataListBean>>()

    private val followService by lazy { ARouter.getInstance().navigation(AnalystFollowService::class.java) }

    fun fetchFollowAnalyst() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue is needed off the main thread. If the service was not found, this
                // posts null rather than an empty list.
                analystListResource.postValue(followService?.fetchFollowAnalystList())
            } catch (e: Exception) {
                // Any failure shows as an empty list, so observers cannot tell an error from
                // having no follows.
                analystListResource.postValue(emptyList())
            }
        }
    }

    fun fetchFollowOrgList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                orgListResource.postValue(followService?.fetchFollowOrgList())
            } catch (e: Exception) {
                // As with analysts, a failure shows as an empty list.
                orgListResource.postValue(emptyList())
            }
        }
    }

    fun deleteAnalystFollow(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                followService?.removeAnalystFollow(id)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    fun deleteOrgFollow(orgName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                followService?.removeOrgFollow(orgName)
            } catch (e: Exception) {
                // Failures are only printed; nothing is posted to observers.
                e.printStackTrace()
            }
        }
    }
}
