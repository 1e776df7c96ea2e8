/*
 * Holds one SessionStore reference in a final field, set once at construction.
 */
package app.chat;

import usersettings.UserSettings;

public final class SessionHolder {
    public final UserSettings store;

    public SessionHolder(UserSettings store) {
        this.store = store;
    }
}
