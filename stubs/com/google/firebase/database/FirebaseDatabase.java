// Stand-in for the Firebase Realtime Database (com.google.firebase.database): a small local
// replacement for the server. One tree of values is kept in an app-private JSON file
// (files/firebase_database.json); writes apply at once and value listeners are told, on the main
// thread, the value at their location when they are added and after each write that changes it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.AtomicFile;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    private static final String TAG = "FirebaseDatabase";

    private static FirebaseDatabase instance;

    private final FirebaseApp app;
    private final AtomicFile file;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    /** The root node (a Map), or null when the database is empty. */
    private Object root;

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        final boolean once;
        Object lastValue;

        Registration(String path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
        file = new AtomicFile(new File(app.getApplicationContext().getFilesDir(), "firebase_database.json"));
        try {
            root = fromJson(new JSONObject(new String(file.readFully(), StandardCharsets.UTF_8)).opt("root"));
        } catch (IOException | JSONException e) {
            root = null;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    /** A reference to the slash-separated path ("" or "/" is the root). */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Values.normalizePath(path));
    }

    /** The value stored at path, as a copy that later writes do not change. */
    synchronized Object read(String path) {
        Object node = root;
        for (String key : split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return Values.copy(node);
    }

    /** Writes each value (null removes) at its path, saves the file and tells listeners whose value changed. */
    synchronized Task<Void> write(Map<String, Object> values) {
        Map<String, Object> plain = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            plain.put(entry.getKey(), Values.toPlain(entry.getValue()));
        }
        for (Map.Entry<String, Object> entry : plain.entrySet()) {
            root = with(root, split(entry.getKey()), 0, entry.getValue());
        }
        for (Registration registration : registrations) {
            Object value = read(registration.path);
            if (!Objects.equals(value, registration.lastValue)) {
                registration.lastValue = value;
                deliver(registration, value);
            }
        }
        try {
            FileOutputStream out = file.startWrite();
            try {
                out.write(new JSONObject().put("root", toJson(root)).toString().getBytes(StandardCharsets.UTF_8));
                file.finishWrite(out);
            } catch (IOException | JSONException e) {
                file.failWrite(out);
                throw e;
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Could not save the database", e);
            return Tasks.forException(new DatabaseError(DatabaseError.OPERATION_FAILED,
                    "Could not save the database: " + e.getMessage()).toException());
        }
        return Tasks.forResult(null);
    }

    synchronized void addListener(String path, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(path, listener, once);
        registration.lastValue = read(path);
        registrations.add(registration);
        deliver(registration, registration.lastValue);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.path.equals(path)) {
                it.remove();
            }
        }
    }

    /** Posts the value to the listener on the main thread, unless it is removed (or already told, once) by then. */
    private void deliver(Registration registration, Object value) {
        String path = registration.path;
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1), value);
        mainHandler.post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) {
                    return;
                }
                if (registration.once) {
                    registrations.remove(registration);
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    /** The node with the value at path[i..] replaced, dropping nodes left empty. */
    @SuppressWarnings("unchecked")
    private static Object with(Object node, String[] path, int i, Object value) {
        if (i == path.length) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : Values.newNode();
        Object child = with(map.get(path[i]), path, i + 1, value);
        if (child == null) {
            map.remove(path[i]);
        } else {
            map.put(path[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    private static String[] split(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static Object toJson(Object value) throws JSONException {
        if (!(value instanceof Map)) {
            return value;
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            json.put((String) entry.getKey(), toJson(entry.getValue()));
        }
        return json;
    }

    private static Object fromJson(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> node = Values.newNode();
            Iterator<String> keys = ((JSONObject) json).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                node.put(key, fromJson(((JSONObject) json).opt(key)));
            }
            return node;
        }
        return json instanceof Number ? Values.number((Number) json) : json;
    }
}
