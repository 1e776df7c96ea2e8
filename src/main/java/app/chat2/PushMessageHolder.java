/*
 * Immutable wrapper holding one Firebase messaging s_2 object, set at construction.
 */
package app.chat2;

public final class PushMessageHolder {
    public final com.google.firebase.messaging.s_2 message;

    public PushMessageHolder(com.google.firebase.messaging.s_2 message) {
        this.message = message;
    }
}
