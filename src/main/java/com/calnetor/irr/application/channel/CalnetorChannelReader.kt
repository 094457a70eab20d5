/*
 * Reads the packaging channel through VasDolly's ChannelReaderUtil and looks up that channel's
 * entry in the bundled channel/config.json asset through ChannelReader.
 */
package com.calnetor.irr.application.channel

import android.content.Context

import com.tencent.vasdolly.helper.ChannelReaderUtil

import java.io.IOException

object CalnetorChannelReader {
    fun getChannel(context: Context, defaultChannel: String): String {
        val channel = ChannelReaderUtil.getChannel(context)
        // A null or blank channel falls back to the default; getChannelInfo passes "beta".
        return if (channel.isNullOrBlank()) defaultChannel else channel
    }

    fun getChannelInfo(context: Context): ChannelInfo? {
        return try {
            ChannelReader.get(
                getChannel(context, "beta"),
                context.assets.open("channel/config.json")
            )
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
