/*
 * Stands in for androidx.core's ViewCompat (served on Google's Maven only): the transition name of a
 * view.
 */
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setTransitionName(View view, String transitionName) {
        view.setTransitionName(transitionName);
    }
}
