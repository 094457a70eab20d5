package com.calnetor.common_push.calnetor

/**
 * Reads Android system properties (android.os.SystemProperties is hidden, so through reflection).
 */
object SystemPropertiesUtils {

    /**
     * The value of key, or defaultValue when it is unset, empty or cannot be read.
     */
    fun getProperty(key: String, defaultValue: String): String {
        return try {
            val clz = Class.forName("android.os.SystemProperties")
            val value = clz.getMethod("get", String::class.java, String::class.java)
                .invoke(null, key, defaultValue) as String?
            if (value.isNullOrEmpty()) defaultValue else value
        } catch (e: Exception) {
            defaultValue
        }
    }
}
