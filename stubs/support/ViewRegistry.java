/*
 * Stands in for androidx.core's ViewCompat view map (served on Google's Maven only), which the
 * merged transition code reads before naming views.
 */
package support;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap registry = new WeakHashMap();

    private ViewRegistry() {
    }
}
