// Stand-in for com.google.firebase.FirebaseApp: holds the application context that the local
// Firebase stand-ins (auth, database, messaging) keep their app-private data under.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    /**
     * The default app. The real SDK makes it at start-up through a content provider; here it is made
     * from the running application, and made anew when that changes (a new Robolectric test), so
     * the stand-ins never keep another application's data.
     */
    public static synchronized FirebaseApp getInstance() {
        try {
            Context current = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (current != null) {
                return initializeApp(current);
            }
        } catch (ReflectiveOperationException ignored) {
        }
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
