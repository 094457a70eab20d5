/*
 * Gives ViewModelProvider factories for the limit-up clue view models. Each factory builds its
 * model over the repository that LimitUpClueRepository.getInstance returns for the
 * LimitUpClueService made by ApiServiceGenerator.
 */
package com.calnetor.iia.forecast.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.forecast.common.network.api.LimitUpClueService
import com.calnetor.iia.forecast.limitupclue.LimitUpClueViewModel
import com.calnetor.iia.forecast.limitupclue.cluedata.ClueDataViewModel
import com.calnetor.iia.forecast.limitupclue.cluedata.industry.more.IndustryViewModel
import com.calnetor.iia.forecast.limitupclue.common.LimitUpClueRepository
import com.calnetor.iia.forecast.limitupclue.stock.ClueStockViewModel
import com.calnetor.iia.module_common.net.ApiServiceGenerator

/** Builds the limit-up clue view models over the one repository. */
object InjectorHelper {

    private fun repository() =
        LimitUpClueRepository.getInstance(ApiServiceGenerator.createService(LimitUpClueService::class.java))

    /**
     * modelClass is never looked at and the cast is unchecked, so each factory must be asked only
     * for its own model class.
     */
    private fun factory(create: (LimitUpClueRepository) -> ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create(repository()) as T
    }

    /**
     * Every read of these properties builds a new factory. Holding on to the model is left to the
     * ViewModelProvider that uses the factory.
     */
    val limitUpClueFactory: ViewModelProvider.Factory get() = factory { LimitUpClueViewModel(it) }

    val clueStockFactory: ViewModelProvider.Factory get() = factory { ClueStockViewModel(it) }

    val industryFactory: ViewModelProvider.Factory get() = factory { IndustryViewModel(it) }

    fun getClueDataFactory(): ViewModelProvider.Factory = factory { ClueDataViewModel(it) }
}
