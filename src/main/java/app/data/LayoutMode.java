/*
 * The alignment lines of a layout that provides none: the empty map the measure policies pass.
 */
package app.data;

import java.util.Collections;
import java.util.Map;

public final class LayoutMode {
    public static final Map instance = Collections.emptyMap();

    private LayoutMode() {
    }
}
