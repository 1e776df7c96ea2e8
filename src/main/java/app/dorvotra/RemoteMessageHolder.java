/*
 * Wraps one Firebase RemoteMessage in a final field set once by the constructor.
 */
package app.dorvotra;

import com.google.firebase.messaging.RemoteMessage;

public final class RemoteMessageHolder {
    public final RemoteMessage message;

    public RemoteMessageHolder(RemoteMessage message) {
        this.message = message;
    }
}
