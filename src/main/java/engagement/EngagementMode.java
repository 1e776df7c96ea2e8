package engagement;

/** How a repeating policy runs its next iteration: again from the start, or backwards. */
public enum EngagementMode {
    Restart,
    Reverse
}
