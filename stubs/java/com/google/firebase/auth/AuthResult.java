/* Stand-in for Firebase Auth, which is not served here: a sign-in service is not rebuilt. */
package com.google.firebase.auth;

/** The outcome of a successful sign-up or sign-in; the app only waits for it. */
public interface AuthResult {
}
