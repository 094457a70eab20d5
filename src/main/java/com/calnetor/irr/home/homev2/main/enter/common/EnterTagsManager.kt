package com.calnetor.irr.home.homev2.main.enter.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.common.Request

/**
 * The tags of the home entries, by entry name (EHomeEnter's constant name), loaded from the server.
 * An entry the user has clicked shows no tag any more.
 */
object EnterTagsManager {

    private val tags = mutableMapOf<String, String>()
    private val clicked = mutableSetOf<String>()

    /** Views observe cacheData and redraw their tags when a load has replaced them. */
    class TagsViewModel : ViewModel() {
        val cacheData = MutableLiveData<Map<String, String>>()
    }

    /** Loads the tags; a failed load keeps the ones there are. */
    @JvmStatic
    fun launch(viewModel: TagsViewModel?) {
        Request().homeTagList
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextObserver<BaseRrpBean<List<EnterTagBean>>>() {
                override fun onNext(bean: BaseRrpBean<List<EnterTagBean>>) {
                    val list = bean.data ?: return
                    tags.clear()
                    for (item in list) {
                        val name = EHomeEnter.typeOf(item.type)?.name ?: continue
                        if (!item.tag.isNullOrEmpty()) {
                            tags[name] = item.tag
                        }
                    }
                    viewModel?.cacheData?.value = HashMap(tags)
                }
            })
    }

    fun getTag(name: String?): String? {
        if (name == null || clicked.contains(name)) {
            return null
        }
        return tags[name]
    }

    fun getTag(enter: EHomeEnter?): String? = getTag(enter?.name)

    fun clickHomeEnter(name: String?) {
        name?.let { clicked.add(it) }
    }

    fun clickHomeEnter(enter: EHomeEnter?) = clickHomeEnter(enter?.name)
}
