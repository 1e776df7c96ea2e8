/*
 * Keeps one ChatDelegate, set once at construction.
 */
package app.settings;

import app.chat.ChatDelegate;

public final class DataControlsHolder {
    public final ChatDelegate delegate;

    public DataControlsHolder(ChatDelegate chatDelegate) {
        this.delegate = chatDelegate;
    }
}
