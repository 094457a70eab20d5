package com.calnetor.iia.module_common.manager.handshake

/**
 * 握手接口给出的升级信息：提示内容、版本与安装包地址。
 */
class ReponseData(
    val content: String? = null,
    val version: String? = null,
    val installUrl: String? = null
)
