package com.calnetor.iia.video.pages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The device volume (0..100) last seen by a player of the host.
 */
class VolumeViewModel : ViewModel() {
    val curVolumeResource = MutableLiveData<Int>()
}
