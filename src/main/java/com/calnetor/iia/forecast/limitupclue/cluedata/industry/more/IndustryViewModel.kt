/*
 * Fetches one page of industries on an io thread, sorted by the given field and order, keeps the
 * answer's total and posts the page's rows. A failed request posts null, so observers must tell
 * null apart from an empty page.
 */
package com.calnetor.iia.forecast.limitupclue.cluedata.industry.more

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.forecast.limitupclue.common.LimitUpClueRepository
import com.calnetor.iia.forecast.limitupclue.common.model.IndustryLimitBean
import io.reactivex.schedulers.Schedulers

/** One page of the industries, sorted as asked; the total comes with it. A failure posts null. */
class IndustryViewModel(private val repository: LimitUpClueRepository) : ViewModel() {

    val mIndustryData = MutableLiveData<List<IndustryLimitBean.IndustryBean>>()

    @Volatile
    var mTotalSize: Int? = null

    fun getIndustryData(sortField: String?, sortOrder: String?, pageNow: Int) {
        repository.requestIndustryUpDownInfo(sortField, sortOrder, pageNow)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // mTotalSize is written before the rows are posted, so an observer reading it sees
                // this answer's total. It stays null until the first answer arrives.
                mTotalSize = it.total
                // A null list becomes an empty one, so null means failure only.
                mIndustryData.postValue(it.list.orEmpty())
            }, { mIndustryData.postValue(null) })
    }
}
