/*
 * Stands in for Firebase Messaging's entry point (firebase-messaging, served on Google's Maven
 * only) as its auto-init setting reads it: the Firebase app.
 */
package com.google.firebase.messaging;

import app.util.AppHandle;

public final class FirebaseMessaging {
    public final AppHandle a;

    public FirebaseMessaging(AppHandle app) {
        this.a = app;
    }
}
