/*
 * Names the two kinds of discovery entry: tags and columns.
 */
package com.calnetor.irr.home.homev3.search.model

enum class DiscoveryDataEnum {
    TAG, //标签
    COLUMN; //专栏
}
