/*
 * EmptyLayout subtype with no fields, adding nothing to its parent.
 */
package conversation;

public final class DefaultEvent extends EmptyLayout {

    public DefaultEvent() {
    }
}
