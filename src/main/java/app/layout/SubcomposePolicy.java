/*
 * Decides which subcomposed slots are kept for reuse (the policy a SubcomposeState is built with).
 */
package app.layout;

public interface SubcomposePolicy {
}
