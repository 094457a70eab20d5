package com.calnetor.iia.news.clue.player.service.audio

import com.calnetor.iia.news.common.bean.ColumnAudioListBean

/**
 * Posted when the audio list of the playing column was loaded anew.
 */
class FeedAudioUpdateEvent(val curColumn: ColumnAudioListBean)
