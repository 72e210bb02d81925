// Stand-in for com.google.firebase.auth.FirebaseUser: a view of one account kept by the local
// FirebaseAuth stand-in; every read goes to the stored account, so changes show at once.
package com.google.firebase.auth;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return auth.prefs.getString(uid + "/email", null);
    }

    public String getDisplayName() {
        return auth.prefs.getString(uid + "/displayName", null);
    }

    public Uri getPhotoUrl() {
        String photoUrl = auth.prefs.getString(uid + "/photoUrl", null);
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    /** Always false: no mail is sent, so nothing can verify the address on the device. */
    public boolean isEmailVerified() {
        return false;
    }

    /** Marks a verification as pending and logs it; no mail is sent. */
    public Task<Void> sendEmailVerification() {
        if (!exists()) {
            return Tasks.forException(FirebaseAuth.userNotFound());
        }
        auth.prefs.edit().putBoolean(uid + "/verificationSent", true).apply();
        Log.i(FirebaseAuth.TAG, "Verification requested for " + getEmail() + " (no mail is sent on the device)");
        return Tasks.forResult(null);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (!exists()) {
            return Tasks.forException(FirebaseAuth.userNotFound());
        }
        SharedPreferences.Editor editor = auth.prefs.edit();
        if (request.displayNameSet) {
            editor.putString(uid + "/displayName", request.displayName);
        }
        if (request.photoUriSet) {
            editor.putString(uid + "/photoUrl", request.photoUri == null ? null : request.photoUri.toString());
        }
        editor.apply();
        return Tasks.forResult(null);
    }

    /** Fails when the address is malformed or used by another account; a pending verification is dropped. */
    public Task<Void> updateEmail(String email) {
        if (!exists()) {
            return Tasks.forException(FirebaseAuth.userNotFound());
        }
        FirebaseAuthException error = auth.checkEmail(email, uid);
        if (error != null) {
            return Tasks.forException(error);
        }
        auth.prefs.edit()
                .putString(uid + "/email", email.trim())
                .remove(uid + "/verificationSent")
                .apply();
        return Tasks.forResult(null);
    }

    /** Fails for a password under 6 characters. */
    public Task<Void> updatePassword(String password) {
        if (!exists()) {
            return Tasks.forException(FirebaseAuth.userNotFound());
        }
        FirebaseAuthException error = FirebaseAuth.checkPassword(password);
        if (error != null) {
            return Tasks.forException(error);
        }
        auth.prefs.edit().putString(uid + "/password", FirebaseAuth.hash(uid, password)).apply();
        return Tasks.forResult(null);
    }

    /** Removes the account and, when it is the signed-in one, signs out. */
    public Task<Void> delete() {
        if (!exists()) {
            return Tasks.forException(FirebaseAuth.userNotFound());
        }
        SharedPreferences.Editor editor = auth.prefs.edit();
        for (String key : auth.prefs.getAll().keySet()) {
            if (key.startsWith(uid + "/")) {
                editor.remove(key);
            }
        }
        editor.apply();
        if (uid.equals(auth.getUid())) {
            auth.signOut();
        }
        return Tasks.forResult(null);
    }

    /** Fails when the account no longer exists (e.g. deleted). */
    public Task<Void> reload() {
        return exists() ? Tasks.<Void>forResult(null) : Tasks.forException(FirebaseAuth.userNotFound());
    }

    private boolean exists() {
        return auth.prefs.contains(uid + "/email");
    }
}
