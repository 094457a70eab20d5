/*
 * Holds one channel's config entry: a string map of sub-channel extra information.
 */
package com.calnetor.irr.application.channel

data class  ChannelInfo(
    val extraInfo: Map<String, String>  /*子渠道额外信息*/
)
