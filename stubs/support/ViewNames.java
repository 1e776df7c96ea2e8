/*
 * Stands in for androidx.core's ViewCompat (served on Google's Maven only) under the name the
 * merged transition code uses: the transition name of a view.
 */
package support;

import android.view.View;

public final class ViewNames {
    private ViewNames() {
    }

    public static void setTransitionName(View view, String transitionName) {
        view.setTransitionName(transitionName);
    }
}
