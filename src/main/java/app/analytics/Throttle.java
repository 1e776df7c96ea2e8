/*
 * Computes a deadline once at construction from the attempt count. isExpired compares the current
 * wall-clock time against that stored deadline.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Holds a deadline whose distance from now doubles with each attempt, starting at
 * Constants.baseDelay and capped at Constants.maxDelay.
 */
public final class Throttle {

    public final ClockProvider owner;
    public long expiresAt;
    public int attempt;

    public Throttle(ClockProvider owner) {
        this.owner = owner;
        this.attempt = 1;
        this.expiresAt = computeDeadline();
    }

    public final boolean isExpired() {
        this.owner.clock().getClass();
        return System.currentTimeMillis() >= this.expiresAt;
    }

    public final long computeDeadline() {
        ClockProvider owner = this.owner;
        Preconditions.checkNotNull(owner);
        long delay = ((Long) Constants.baseDelay.get(null)).longValue();
        long cap = ((Long) Constants.maxDelay.get(null)).longValue();
        // The base is doubled attempt−1 times, stopping early at the cap. For example, base 1000,
        // cap 5000 and attempt 4 give 2000, 4000, 8000; min then trims the result to 5000.
        for (int i = 1; i < this.attempt; i++) {
            delay += delay;
            if (delay >= cap) {
                break;
            }
        }
        // getClass() only forces a null check on the clock, and the time itself comes from
        // System.currentTimeMillis.
        owner.clock().getClass();
        return System.currentTimeMillis() + Math.min(delay, cap);
    }
}
