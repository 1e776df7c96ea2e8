package app.action;

import app.login.LoginHolder;

/**
 * Only carries a LoginHolder, set once in the constructor and final.
 */
public final class ClientHolder {
    public final LoginHolder client;

    public ClientHolder(LoginHolder client) {
        this.client = client;
    }
}
