// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): e-mail/password
// accounts kept on the device in app-private SharedPreferences (password stored as a salted
// SHA-256 hash); no server is contacted and no mail is sent.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Accounts, the signed-in uid and listeners come from one instance per FirebaseApp. Sign-in and
 * account creation first check the input, then store the uid, and on the main thread complete the
 * task before telling auth-state listeners. Failures return a task that has already failed.
 */
public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    static final String TAG = "FirebaseAuth";
    private static final String CURRENT_USER = "currentUser";

    private static FirebaseAuth instance;

    private final FirebaseApp app;
    // Account fields are stored under "<uid>/<field>": email, password, displayName, photoUrl,
    // verificationSent.
    final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        prefs = app.getApplicationContext().getSharedPreferences("com.google.firebase.auth", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String uid = getUid();
        return uid == null ? null : new FirebaseUser(this, uid);
    }

    public String getUid() {
        return prefs.getString(CURRENT_USER, null);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        Exception error = checkEmail(email, null);
        if (error == null) {
            error = checkPassword(password);
        }
        // Failures are plain FirebaseAuthException carrying the error code, where the real SDK
        // uses subclasses such as FirebaseAuthWeakPasswordException or
        // FirebaseAuthUserCollisionException.
        if (error != null) {
            return Tasks.forException(error);
        }
        String uid = UUID.randomUUID().toString().replace("-", "");
        prefs.edit()
                .putString(uid + "/email", email.trim())
                .putString(uid + "/password", hash(uid, password))
                .apply();
        return signIn(uid);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String uid = findUid(email);
        if (uid == null) {
            // An unknown e-mail gives ERROR_USER_NOT_FOUND in a plain FirebaseAuthException, not
            // the real SDK's FirebaseAuthInvalidUserException.
            return Tasks.forException(userNotFound());
        }
        // A wrong password also fails with a plain FirebaseAuthException, where the real SDK
        // reports FirebaseAuthInvalidCredentialsException.
        if (password == null || !hash(uid, password).equals(prefs.getString(uid + "/password", null))) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "The password is invalid."));
        }
        return signIn(uid);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (findUid(email) == null) {
            return Tasks.forException(userNotFound());
        }
        Log.i(TAG, "Password reset requested for " + email + " (no mail is sent on the device)");
        return Tasks.forResult(null);
    }

    public void signOut() {
        if (prefs.contains(CURRENT_USER)) {
            prefs.edit().remove(CURRENT_USER).apply();
            notifyListeners();
        }
    }

    /** The listener is told at once (on the main thread) and again on each sign-in or sign-out. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Signs the account in. As after a server round trip, the task completes on the main thread
     * and the auth-state listeners hear of the change after the task's listeners.
     */
    private Task<AuthResult> signIn(String uid) {
        prefs.edit().putString(CURRENT_USER, uid).apply();
        FirebaseUser user = new FirebaseUser(this, uid);
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            source.setResult(() -> user);
            notifyListeners();
        });
        return source.getTask();
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            post(listener);
        }
    }

    private void post(AuthStateListener listener) {
        mainHandler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    /** The uid of the account with this e-mail (compared without case), or null. */
    String findUid(String email) {
        if (email == null) {
            return null;
        }
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().endsWith("/email") && email.trim().equalsIgnoreCase((String) entry.getValue())) {
                return entry.getKey().substring(0, entry.getKey().length() - "/email".length());
            }
        }
        return null;
    }

    /** Null when the e-mail is well formed and not used by an account other than ownerUid. */
    FirebaseAuthException checkEmail(String email, String ownerUid) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            return new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        String uid = findUid(email);
        if (uid != null && !uid.equals(ownerUid)) {
            return new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account.");
        }
        return null;
    }

    static FirebaseAuthException checkPassword(String password) {
        if (password == null || password.length() < 6) {
            return new FirebaseAuthException("ERROR_WEAK_PASSWORD", "Password should be at least 6 characters.");
        }
        return null;
    }

    static FirebaseAuthException userNotFound() {
        return new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    static String hash(String uid, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((uid + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
