/*
 * Fetches hot-track topic names when start is called and publishes them through topics, with an
 * extra entry put first. The second callback given to callNetwork posts null, so observers must
 * handle a null list.
 */
package com.calnetor.iia.news.theme.hot.track

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.news.common.net.IServiceKt

class ThemeHotTrackViewModel: ViewModel() {
    private val api: IServiceKt by lazy {
        ApiServiceGenerator.createService(
            IServiceKt::class.java
        )
    }

    fun start() {
        fetchThemeList()
    }

    private val _topics: MutableLiveData<List<String>> by lazy {
        MutableLiveData()
    }

    /**
     * Exposes the mutable instance itself, so outside code can set values too.
     */
    val topics: MutableLiveData<List<String>> get() = _topics

    private fun fetchThemeList() {
        callNetwork({
            var topicNames = api.fetchHotTrackTopics(CommonConfig.INSTANCE.intelligenceSubUrl)
                .data
            // 手动添加顶部选项 "全部"
            if (topicNames != null) {
                topicNames.add(0, "全部")
            }
            // postValue works from any thread, and a null data field is posted as null.
            _topics.postValue(topicNames)
        }, {
            _topics.postValue(null)
            Unit
        })
    }
}
