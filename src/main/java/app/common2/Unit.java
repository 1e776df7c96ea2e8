/*
 * Single shared result value for calls with nothing to return; it prints as kotlin.Unit.
 */
package app.common2;

public final class Unit {

    public static final Unit instance;

    static {
        instance = new Unit();
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
