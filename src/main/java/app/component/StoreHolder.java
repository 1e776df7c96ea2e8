package app.component;

import app.context.ContextProvider;

/**
 * Holds the provider exactly as passed, null included; it is final.
 */
public final class StoreHolder {
    public final ContextProvider store;

    public StoreHolder(ContextProvider contextProvider) {
        this.store = contextProvider;
    }
}
