/*
 * Tests MyFirebaseMessagingService by passing hand-built RemoteMessages straight to
 * onMessageReceived. Data messages must set the preference keys the rest of the app reads.
 * Notification messages must be posted under a registered channel, and a later message must
 * replace the text that a tap delivers.
 */
package com.dorvivia.tech.employee.fireBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Building and creating the service through Robolectric attaches it to the test application,
     * so it can reach preferences and the notification manager.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    /**
     * The test reads the same preferences the service writes, through the application context.
     */
    private final PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());

    /**
     * Pairs consecutive arguments as key and value. An odd number of arguments throws at i + 1.
     */
    private static RemoteMessage data(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage.Builder("device").setData(data).build();
    }

    @Test
    public void dataMessagesSetTheFlagsTheAppReads() {
        // A message of type dataMsg must turn message_dialog_boolean on.
        service.onMessageReceived(data("type", "dataMsg"));
        // ad_interval arrives as the string "7" and must be stored as the int 7. The default of 4
        // passed to the read only shows if nothing was written.
        service.onMessageReceived(data("type", "variablesData", "ad_interval", "7"));

        assertTrue(prefs.getBoolean("message_dialog_boolean", false));
        assertEquals(7, prefs.getInt("interstitial_ad_interval", 4));
    }

    @Test
    public void aNotificationMessageIsPosted() {
        service.onMessageReceived(new RemoteMessage.Builder("device").setNotification("Payday", "Slips are ready").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Both notifications are read with id 0, so the second one replaces the first rather than
        // adding another.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("Payday", shadowOf(posted).getContentTitle().toString());
        assertEquals("Slips are ready", shadowOf(posted).getContentText().toString());
        // The posted notification's channel must exist in the manager, or it would not show on
        // Android 8 and later.
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));

        // A second message before the first was tapped: tapping opens Home with the new text.
        service.onMessageReceived(new RemoteMessage.Builder("device").setNotification("Bonus", "Paid today").build());
        posted = shadowOf(manager).getNotification(0);
        // The tap intent of the replacing notification must carry the newer body, not the first
        // message's text.
        assertEquals("Paid today", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("message"));
    }
}
