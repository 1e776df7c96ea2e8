package engagement;

/** A policy that gives the value and velocity at a time (ns) between an initial and a target state. */
public interface EngagementPolicy {
    boolean isInfinite();

    long getDurationNanos(EngagementState initial, EngagementState target, EngagementState initialVelocity);

    EngagementState getValueFromNanos(long playTimeNanos, EngagementState initial, EngagementState target, EngagementState initialVelocity);

    EngagementState getVelocityFromNanos(long playTimeNanos, EngagementState initial, EngagementState target, EngagementState initialVelocity);
}
