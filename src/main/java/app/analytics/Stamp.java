package app.analytics;

import android.os.SystemClock;

import java.util.Objects;

/**
 * A key paired with the elapsed-realtime instant at which it was created.
 */
public final class Stamp {

    public final long createdAt;
    public final String key;

    public Stamp(ClockProvider provider, String key) {
        Objects.requireNonNull(provider);
        this.key = key;
        // getClass() only forces a NullPointerException if clock() returns null; the time itself
        // always comes from elapsedRealtime.
        provider.clock().getClass();
        this.createdAt = SystemClock.elapsedRealtime();
    }
}
