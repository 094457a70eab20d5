package com.calnetor.iia.module_common.scan

import java.io.Serializable

/**
 * 扫码结果：type 为 "html"（网址）、"string"（原文）或码中 JSON 给出的类型，data 为内容。
 */
data class ScanResultBean(val type: String, val data: String) : Serializable
