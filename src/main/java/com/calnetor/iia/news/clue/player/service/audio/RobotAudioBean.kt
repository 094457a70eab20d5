package com.calnetor.iia.news.clue.player.service.audio

/**
 * The audio of a robot page: type and originId tell which page it came from.
 */
class RobotAudioBean(val type: Long, val originId: Long, val url: String, val name: String?)
