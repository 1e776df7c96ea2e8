/*
 * Wraps a raw javax.inject Provider in a final field; nothing here calls its get method.
 */
package app.component;

import javax.inject.Provider;

public final class StoreHolder {
    public final Provider store;

    public StoreHolder(Provider contextProvider) {
        this.store = contextProvider;
    }
}
