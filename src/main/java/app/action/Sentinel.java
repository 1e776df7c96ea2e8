/*
 * An empty final class with no members, so instances carry no state and differ only by identity.
 */
package app.action;

public final class Sentinel {
}
