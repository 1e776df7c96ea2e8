/*
 * Supplies sharing start policies: two shared StartedStrategy constants and a factory that builds
 * a timed VideoMode.
 */
package app.flow2;

public final class SharingStarted {
    public static final StartedStrategy eagerly = new StartedStrategy(0);
    public static final StartedStrategy lazily = new StartedStrategy(1);

    public static VideoMode whileSubscribed(int subscriptionTimeoutMillis, long timeoutMillis) {
        long timeout;
        boolean useGiven;
        // When bit 0 of subscriptionTimeoutMillis is set, the given timeout is replaced by 0. For
        // example, (1, 5000) gives 0 and (0, 5000) gives 5000. The second VideoMode value is
        // always Long.MAX_VALUE.
        if ((subscriptionTimeoutMillis & 1) != 0) {
            useGiven = false;
        } else {
            useGiven = true;
        }
        if (useGiven) {
            timeout = timeoutMillis;
        } else {
            timeout = 0;
        }
        return new VideoMode(timeout, Long.MAX_VALUE);
    }
}
