/*
 * Lazy value computed by an initializer and published with compare-and-set. Concurrent callers may
 * each run the initializer, but all of them get the first value that was stored. Y must hold
 * UninitializedValue.instance before first use; any other value is returned as it is.
 */
package app.common2;

import functions.Supplier;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazyImpl implements Lazy, Serializable {

    public static final AtomicReferenceFieldUpdater valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl.class, Object.class, "Y");

    // Named "Y" because valueUpdater looks the field up by that name.
    public volatile Object Y;
    public volatile Supplier initializer;

    @Override
    public final Object getValue() {
        Object current = this.Y;

        UninitializedValue unit = UninitializedValue.instance;
        if (current != unit) {
            return current;
        }
        // A null initializer means another caller already stored a value, so Y is reread at the
        // end.
        Supplier supplier = this.initializer;
        if (supplier != null) {
            Object newValue = supplier.invoke();

            AtomicReferenceFieldUpdater updater = valueUpdater;
            // Retries only while Y is still the sentinel; if another thread stored first, the loop
            // ends and that thread's value is returned instead of newValue.
            do {
                if (updater.compareAndSet(this, unit, newValue)) {
                    // Dropping the initializer after a successful store makes later callers skip
                    // running it.
                    this.initializer = null;
                    return newValue;
                }
            } while (updater.get(this) == unit);
        }
        return this.Y;
    }

    public final String toString() {
        // Shows the value only once it is computed, so toString never runs the initializer.
        return Y != UninitializedValue.instance ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
