/*
 * Stands in for a Firebase event handler (firebase-components, served on Google's Maven only), kind
 * 9: Messaging's handler of data-collection changes. No event reaches it in this host.
 */
package handlers;

public final class EventCallback {
    public final int kind;

    public EventCallback(int kind) {
        this.kind = kind;
    }
}
