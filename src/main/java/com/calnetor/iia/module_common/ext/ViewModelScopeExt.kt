package com.calnetor.iia.module_common.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel 协程网络扩展函数（提供函数Lamdba的挂起函数）
 *
 *
 * ### 功能特性
 *  - 核心逻辑在 IO 线程执行
 *  - 失败时通过 catchBlock 处理异常（可选）
 *
 * ### 使用示例
 * `callNetwork(
 *    coreLogic = {
 *        val response = repository.fetchData()
 *        _uiState.value = UiState.Success(response)
 *    },
 *    catchBlock = { e ->
 *        _uiState.value = UiState.Error(e.message ?: "未知错误")
 *    }
 * )`
 *
 * @param coreLogic 必须执行的核心逻辑（直接调用挂起方法）
 * @param catchBlock 网络请求失败时的回调（类型：((Exception)->Unit)?，函数类型可空）
 *
 * @sample
 * viewModelScope.launch {
 *    // 1. 调用挂起方法获取数据
 *    val response = repository.login(params)
 *    // 2. 更新 UI 状态
 *    _loginState.value = LoginUiState.Success(response.token)
 * }
 *
 */
fun ViewModel.callNetwork(
    coreLogic: suspend () -> Unit,
    catchBlock: ((Exception) -> Unit)? = null
) {
    // coreLogic and catchBlock both run on the IO dispatcher, so LiveData.setValue would throw
    // there. CancellationException is an Exception, so cancellation when the ViewModel is cleared
    // also reaches catchBlock.
    viewModelScope.launch(Dispatchers.IO) {
        try {
            // 直接调用传入的挂起函数逻辑
            coreLogic.invoke()
        } catch (e: Exception) {
            // 调用可选的失败回调
            catchBlock?.invoke(e)
        }
    }
}
