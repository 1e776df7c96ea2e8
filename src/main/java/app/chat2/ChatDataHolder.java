/*
 * Immutable holder for one Analytics object, stored in dataStore.
 */
package app.chat2;

import app.analytics2.Analytics;

public final class ChatDataHolder {
    public final Analytics dataStore;

    public ChatDataHolder(Analytics dataStore) {
        this.dataStore = dataStore;
    }
}
