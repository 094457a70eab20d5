package com.calnetor.iia.module_common.base.viewmodel

/**
 * 用协程请求一页：[BasePageViewModel] 的子类可以不写 startRequest，只写 fetchData。
 */
interface IPageFetch {
    suspend fun fetchData(pageNow: Int)
}

/** 在 viewModel 的协程里请求第 page 页；抛出的异常算请求失败 */
fun launchFetch(viewModel: BasePageViewModel<*>, page: Int) {
    viewModel.callNetwork({ viewModel.fetchData(page) }, { viewModel.onNetFail(it) })
}
