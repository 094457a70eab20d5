/*
 * Turns the permission codes of a set of entries into a map of code to granted flag, delivered as
 * an Observable. It asks the server once per distinct code and combines the answers.
 * hasItemPermission then reads that map for a single entry, so fetchPermissionMap must run first.
 */
package com.calnetor.irr.home.homev2.main.enter.custom

import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.common.bean.PermissionInfoBean
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean
import io.reactivex.Observable

object HomeFunctionPermissionHelper {

    fun fetchPermissionMap(
        apiService: IServiceKt?,
        items: List<HomeEnterBean>
    ): Observable<Map<String, Boolean>> {
        val permissionCodes = HomeFunctionPermissionCodeStore.getPermissionCodes(items)
        // With no codes to check, nothing is fetched and an empty map is emitted at once.
        if (permissionCodes.isEmpty()) {
            return Observable.just(emptyMap())
        }

        // When logged out or without a service, every code is reported as denied without any
        // request being made.
        if (!User.isLogin() || apiService == null) {
            return Observable.just(permissionCodes.associateWith { false })
        }

        // Each request turns its own error into false for that code, so one failed call cannot
        // make the zip below fail as a whole.
        val observables: List<Observable<Pair<String, Boolean>>> = permissionCodes.map { permissionCode ->
            apiService
                .fetchPermissionInfo(CommonConfig.INSTANCE.rrpMammonSubUrl, permissionCode)
                .map { response ->
                    permissionCode to hasPermission(response.data)
                }
                .onErrorReturnItem(permissionCode to false)
        }

        // zip waits until every request has emitted and then builds one map, so a single request
        // that never emits means no map is ever delivered.
        return Observable.zip(observables) { results: Array<Any> ->
            results.associate { result ->
                @Suppress("UNCHECKED_CAST")
                val pair = result as Pair<String, Boolean>
                pair.first to pair.second
            }
        }
    }

    fun hasItemPermission(item: HomeEnterBean, permissionMap: Map<String, Boolean>): Boolean {
        val permissionCode = HomeFunctionPermissionCodeStore.getPermissionCode(item)
        // An entry without a code counts as permitted. A code that is missing from the map, for
        // example because the map is empty, counts as denied.
        return permissionCode.isBlank() || permissionMap[permissionCode] == true
    }

    private fun hasPermission(permissionInfo: PermissionInfoBean?): Boolean {
        // All three flags must be true. A null bean or any null flag gives false.
        return permissionInfo?.hasLogin == true &&
            permissionInfo.isAmsTenant == true &&
            permissionInfo.hasAuth == true
    }
}
