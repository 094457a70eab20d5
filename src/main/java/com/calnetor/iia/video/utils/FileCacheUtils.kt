/*
 * Maps a video URL to a file in an app cache subdirectory, named by the MD5 hex digest of the URL.
 * A "loaded_" prefix marks a finished file and a "loading_" prefix marks an in-progress one, so
 * both names derive from the same key. Every lookup rebuilds the path from the context's cache
 * directory.
 */
package com.calnetor.iia.video.utils

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

class FileCacheUtils {
    companion object {
        private const val VIDEO_CACHE_DIR = "cashVideoFile"
        private const val PREFIX_LOADING_FILE = "loading_"
        private const val PREFIX_LOADED_FILE = "loaded_"

        fun getVideoCacheFile(videoUrl: String?): File {
            // A null URL is hashed as "none", so every null URL shares one cache file.
            return File(getVideoCacheDir(), getMD5LoadedFileName(videoUrl ?: "none"))
        }

        fun getVideoCacheDir() : File =  File(com.calnetor.common_utils.Utils.getContext().cacheDir, VIDEO_CACHE_DIR)
        fun getMD5LoadedFileName(fileName: String): String = PREFIX_LOADED_FILE + getMD5(fileName)
        fun getMD5LoadingFileName(fileName: String): String = PREFIX_LOADING_FILE + getMD5(fileName)

        /**
         * 判断当前key 是否存在缓存文件
         *
         * @param fileName key
         * @return true 表示 这个文件需要取缓存中取
         */
        fun existCacheFile(fileName: String): Boolean {
            // Only the "loaded_" name is checked; a leftover "loading_" file counts as not cached.
            val cacheFile = File(getVideoCacheDir(), getMD5LoadedFileName(fileName))
            return cacheFile.exists()
        }

        fun getMD5(str: String): String {
            return try {
                val digester = MessageDigest.getInstance("MD5")
                digester.update(str.toByteArray(Charsets.UTF_8))
                // 摘要转为16进制字符串
                BigInteger(1, digester.digest()).toString(16)
            } catch (e: Exception) {
                // On any exception the raw input becomes the file-name suffix.
                str
            }
        }
    }
}
