/*
 * Wraps one StoreHolder, set once at construction and exposed as a final field.
 */
package app.component;

public final class PageHolder {
    public final StoreHolder holder;

    public PageHolder(StoreHolder storeHolder) {
        this.holder = storeHolder;
    }
}
