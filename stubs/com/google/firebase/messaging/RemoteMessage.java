/*
 * Stands in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging,
 * served on Google's Maven only): a received push message. The app only holds it; no member is called.
 */
package com.google.firebase.messaging;

public class RemoteMessage {
}
