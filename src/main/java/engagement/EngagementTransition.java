package engagement;

/** A policy of fixed length: a delay, then a duration, both in milliseconds. */
public interface EngagementTransition extends EngagementPolicy {
    int getDurationMillis();

    int getDelayMillis();
}
