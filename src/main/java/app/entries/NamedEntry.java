package app.entries;

/**
 * An entry with a name that reports its status through a set of checks.
 */
public interface NamedEntry {
    boolean isSupported();

    boolean isEnabled();

    boolean isAvailable();

    boolean isValid();

    boolean isActive();

    String getName();
}
