package com.calnetor.iia.video.fullscreen.dialog

/**
 * 倍速：declaration order is the order of the buttons in the speed dialogs.
 */
enum class VideoSpeedEnum(val speed: Float, val intro: String) {
    SPEED_0_5(0.5f, "0.5X"),
    SPEED_1_0(1.0f, "倍速"),
    SPEED_1_25(1.25f, "1.25X"),
    SPEED_1_5(1.5f, "1.5X"),
    SPEED_2_0(2.0f, "2.0X")
}
