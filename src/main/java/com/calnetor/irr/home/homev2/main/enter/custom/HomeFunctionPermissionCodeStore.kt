/*
 * Maps entry names to permission codes, and the whole map is replaced at once. An entry with no
 * code gets an empty string, which the helper treats as needing no permission.
 */
package com.calnetor.irr.home.homev2.main.enter.custom

import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean

object HomeFunctionPermissionCodeStore {

    private val permissionCodes = mutableMapOf<String, String>()

    fun replaceAll(newPermissionCodes: Map<String, String>) {
        permissionCodes.clear()
        permissionCodes.putAll(newPermissionCodes)
    }

    fun getPermissionCode(item: HomeEnterBean): String {
        return permissionCodes[item.name.orEmpty()].orEmpty()
    }

    /**
     * Blank codes are dropped and repeats removed, so two entries sharing code "X" lead to only
     * one request for "X".
     */
    fun getPermissionCodes(items: List<HomeEnterBean>): List<String> {
        return items.mapNotNull { item ->
            getPermissionCode(item).takeIf { it.isNotBlank() }
        }.distinct()
    }
}
