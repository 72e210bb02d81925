// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: the Service an app extends to
// handle push messages. No push server exists locally, so the callbacks run only when something in
// the app (or a test) calls them with a RemoteMessage built by RemoteMessage.Builder.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
