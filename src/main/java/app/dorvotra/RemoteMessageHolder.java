package app.dorvotra;

import com.google.firebase.messaging.s_2;

/**
 * Holds one s_2 reference, set once in the constructor and never reassigned.
 */
public final class RemoteMessageHolder {
    public final s_2 message;

    public RemoteMessageHolder(s_2 message) {
        this.message = message;
    }
}
