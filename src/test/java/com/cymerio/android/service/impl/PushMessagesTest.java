/*
 * Logs in at start-up from stored credentials, then drives the Firebase messaging service
 * directly. A message without text posts nothing. A message built with a text posts a notification
 * carrying that text. A new token becomes the device id and causes one more update-device request.
 */
package com.cymerio.android.service.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushMessagesTest extends ScreenTestSupport {

    @Test
    public void job21_aMessageIsNotifiedAndANewTokenIsSentAsTheDeviceId() {
        storeCredentials("organiser@club.example", "organiser");
        start();
        waitForRequest("POST /update-device 200", 1);
        // The start-up updates run on threads of their own: let them all land first.
        int updates;
        // Polls every half second until two reads of the update-device count agree, so the
        // baseline in updates includes start-up requests that land late.
        do {
            updates = requests("POST /update-device 200");
            idle();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (updates != requests("POST /update-device 200"));
        // buildService(...).create() runs the service's onCreate before any message is passed to
        // it.
        RolFirebaseMessagingServiceImpl service = Robolectric.buildService(RolFirebaseMessagingServiceImpl.class).create().get();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // A data-only message shows nothing.
        service.onMessageReceived(new RemoteMessage());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        service.onMessageReceived(new RemoteMessage("Rendez-vous à 9 h"));
        // get(0) is the new notification because the data-only message above posted none.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Rendez-vous à 9 h", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        service.onNewToken("token-2");
        assertEquals("token-2", RolApplicationContext.getBusinessContext().getDeviceId());
        // Waiting for updates + 1 rather than a fixed count ties the extra request to the new
        // token.
        waitForRequest("POST /update-device 200", updates + 1);
    }
}
