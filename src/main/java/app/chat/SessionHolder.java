/*
 * Holds one SessionStore reference in a final field, set once at construction.
 */
package app.chat;

import app.session.SessionStore;

public final class SessionHolder {
    public final SessionStore store;

    public SessionHolder(SessionStore store) {
        this.store = store;
    }
}
