/*
 * Reads a whole JSON stream as UTF-8 text and parses it with Gson into a map from channel name to
 * ChannelInfo. It then returns the entry for the requested channel. A read or parse failure, a
 * blank stream or an unknown channel gives null rather than an exception.
 */
package com.calnetor.irr.application.channel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

object ChannelReader {
    fun get(channel: String, stream: InputStream): ChannelInfo? {
        return getMap(stream)?.get(channel)
    }

    private fun getMap(stream: InputStream): Map<String, ChannelInfo>? {
        var channelMap: Map<String, ChannelInfo>? = null
        try {
            val raw = getRaw(stream)
            if (raw.isNullOrBlank()) {
                return null
            }
            val o = Gson().fromJson<Any>(
                raw,
                object : TypeToken<Map<String?, ChannelInfo?>?>() {}.type
            )
            // Only a map result is kept; if Gson returns null, channelMap stays null.
            if (o is Map<*, *>) {
                channelMap = o as Map<String, ChannelInfo>
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return channelMap
    }

    private fun getRaw(stream: InputStream): String? {
        try {
            // The channel config is decoded as UTF-8.
            val inputReader = InputStreamReader(stream, "UTF-8")
            val bufferedReader = BufferedReader(inputReader)
            val builder = StringBuilder()

            while (true) {
                // Lines are joined without separators, which JSON tolerates because line breaks
                // there are only whitespace between tokens.
                val line = bufferedReader.readLine() ?: break
                builder.append(line)
            }

            inputReader.close()
            bufferedReader.close()

            return builder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
