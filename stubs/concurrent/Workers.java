/*
 * Stands in for Crashlytics' worker set (firebase-crashlytics, served on Google's Maven only): the
 * one that writes to disk, one task after another.
 */
package concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Workers {
    public final ExecutorService diskWriter = Executors.newSingleThreadExecutor();
}
