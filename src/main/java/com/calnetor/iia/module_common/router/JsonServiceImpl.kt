package com.calnetor.iia.module_common.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.calnetor.common_utils.parse.GsonUtils
import java.lang.reflect.Type

/**
 * The JSON conversion ARouter uses for withObject extras and the @Autowired objects read from
 * them, on the shared Gson.
 */
@Route(path = "/modulecommon/service/json")
class JsonServiceImpl : SerializationService {
    override fun init(context: Context?) {
    }

    override fun <T> json2Object(input: String?, clazz: Class<T>?): T = GsonUtils.gson().fromJson(input, clazz)

    override fun object2Json(instance: Any?): String = GsonUtils.gson().toJson(instance)

    override fun <T> parseObject(input: String?, clazz: Type?): T = GsonUtils.gson().fromJson(input, clazz)
}
