/*
 * Holds a single SessionState reference, fixed at construction and never reassigned.
 */
package app.action;

import app.login.SessionState;

public final class ClientHolder {
    public final SessionState client;

    public ClientHolder(SessionState client) {
        this.client = client;
    }
}
