package com.cymerio.android.service.impl;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.service.ServiceConstants;
import com.cymerio.android.ui.dialog.notifications.NotificationsHelper;

/**
 * Implementation of {@link FirebaseMessagingService}
 */
public class RolFirebaseMessagingServiceImpl extends FirebaseMessagingService implements ServiceConstants {

    /**
     * super runs first. Only the body of the notification payload is displayed; the title and any
     * data payload are not used, so a message without a notification payload shows nothing.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getNotification() != null) {
            NotificationsHelper.displayNotification(remoteMessage.getNotification().getBody());
        }
    }

    /**
     * The new token is only stored as the device id; no device update is sent from here.
     * DeviceServiceImpl reads it the next time it runs.
     */
    @Override
    public void onNewToken(String token) {
        RolApplicationContext.getBusinessContext().setDeviceId(token);
    }
}
