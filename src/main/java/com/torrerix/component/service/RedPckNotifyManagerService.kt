package com.torrerix.component.service

import android.service.notification.NotificationListenerService

/** The notification listener whose access NotificationPermissionHelper checks for the red-packet reminder. */
class RedPckNotifyManagerService : NotificationListenerService()
