// Stand-in for com.google.firebase.auth.AuthResult: the result of a local sign-in or account creation.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
