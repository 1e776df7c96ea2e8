/*
 * Shared sentinel object that marks a lazy value as not yet computed.
 */
package app.common2;

public final class UninitializedValue {

    public static final UninitializedValue instance;

    static {
        instance = new UninitializedValue();
    }
}
