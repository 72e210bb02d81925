// Stand-in for com.google.firebase.messaging.RemoteMessage: a push message's data payload and
// optional notification. The Builder's setNotification exists only in this stand-in, so that a run
// or test can build a notification message.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    /** The data payload; empty when there is none. */
    public Map<String, String> getData() {
        return data;
    }

    /** Null when the message carries no notification. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {

        private final Map<String, String> data = new HashMap<>();
        private Notification notification;

        /** to: the recipient, unused since nothing is sent. */
        public Builder(String to) {
        }

        /** Replaces the data payload. */
        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder setNotification(String title, String body) {
            notification = new Notification(title, body);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(Collections.unmodifiableMap(new HashMap<>(data)), notification);
        }
    }
}
