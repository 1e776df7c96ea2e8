package app.analytics;

/**
 * Kind 24: the lock that AutoInitSettings' listener queue (its variant 4) is read and changed under.
 */
public final class NotificationPermissionState {
    public final int kind;

    public NotificationPermissionState(int kind) {
        this.kind = kind;
    }
}
