package com.calnetor.iia.module_common.utils

/**
 * 字体种类（[FontStoreUtils] 目前只有一种中粗字体）。
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class FontType
