/*
 * Keeps the user's chosen home entry names as one JSON string array in shared preferences under a
 * single key, scoped by Home. The list order is kept across a save and load.
 */
package com.calnetor.irr.home.homev2.main.enter.custom

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.irr.home.Home

object HomeFunctionCustomStore {

    private const val SP_KEY_SELECTED_HOME_ENTERS = "SP_KEY_SELECTED_HOME_ENTERS"

    /**
     * 获取用户已选的首页功能入口名称列表。
     * 若从未保存过，返回空列表。
     */
    fun getSelectedEnterNames(): List<String> {
        val rawJson = SPUtils.getInstance().get(
            Utils.getContext(),
            SP_KEY_SELECTED_HOME_ENTERS,
            "",
            Home,
        ) as? String
        // The empty-string default means the list was never saved, and a failed parse also gives
        // an empty list.
        if (rawJson.isNullOrEmpty()) return emptyList()
        return GsonUtils.changeGsonToList(rawJson, String::class.java) ?: emptyList()
    }

    /** 保存或更新用户的首页功能入口自定义排序 / 勾选列表。 */
    fun saveSelectedEnterNames(names: List<String>) {
        // distinct keeps the first of each repeated name and the order, so ["a","b","a"] is stored
        // as ["a","b"].
        SPUtils.getInstance().put(
            Utils.getContext(),
            SP_KEY_SELECTED_HOME_ENTERS,
            GsonUtils.gson().toJson(names.distinct()),
            Home,
        )
    }
}
