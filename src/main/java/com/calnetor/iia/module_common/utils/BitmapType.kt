package com.calnetor.iia.module_common.utils

/**
 * getBitmapByType compares type strings to these constant names, so renaming a constant changes
 * which strings are accepted.
 */
enum class BitmapType {

    // 指定 drawable name
    Drawable,
    // 指定需要生成二维码的内容
    Content,
    // 指定一个 Bitmap 资源 url
    Url,
    // 指定一个 bitmap 文件地址
    FileUri,
    // 指定缓存 namespace
    Cache

}
