package engagement;

/** A value an engagement policy animates between (its start, end and velocity states). */
public abstract class EngagementState {
}
