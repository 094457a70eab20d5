package com.calnetor.common_push.calnetor

/**
 * Notification通知厂商通道的入口Activity: handled like the normal channel, from the pending bean
 * or the intent's data.
 */
abstract class NotificationCompanyChannelActivity : NotificationNormalChannelActivity()
