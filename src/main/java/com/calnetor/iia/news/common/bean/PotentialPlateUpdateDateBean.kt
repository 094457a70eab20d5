/*
 * Holds an update timestamp and flag, plus a body-declared display string.
 */
package com.calnetor.iia.news.common.bean

data class PotentialPlateUpdateDateBean(val updateTime: Long?, val futureUpdate: Boolean?) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var updateTimeStr: String? = null
}
