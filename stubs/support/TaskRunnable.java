/*
 * Stands in for Crashlytics' key write (firebase-crashlytics, served on Google's Maven only), kind
 * 17: takes the pending write off the custom keys and clears their unsaved mark. This host keeps
 * the keys in memory only, so nothing goes to disk.
 */
package support;

import app.analytics.AutoInitSettings;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    private final AutoInitSettings keys;

    public TaskRunnable(int kind, AutoInitSettings keys) {
        this.keys = keys;
    }

    @Override
    public void run() {
        ((AtomicReference) keys.cachedValue).set(null);
        synchronized (keys) {
            AtomicMarkableReference map = (AtomicMarkableReference) keys.lock;
            map.set(map.getReference(), false);
        }
    }
}
