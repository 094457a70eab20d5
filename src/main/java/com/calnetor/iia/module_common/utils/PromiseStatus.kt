/*
 * Lists the three states a Promise moves between.
 */
package com.calnetor.iia.module_common.utils

enum class PromiseStatus {
    PENDING, RESOLVE, REJECT
}
