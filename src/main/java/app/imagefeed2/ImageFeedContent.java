/*
 * A state listener interface whose refreshFeed helper atomically replaces the home state with an
 * updated copy, then navigates with the given index and callbacks bound to the same component.
 */
package app.imagefeed2;

import app.cursor.CursorUtils;
import app.flow2.MutableStateFlow;

import lifecycle.StateListener;

public interface ImageFeedContent extends StateListener {
    static void refreshFeed(ImageFeedContent imageFeedContent, int i) {
        // The cast throws ClassCastException for any implementation that is not a
        // HomePagerComponent.
        HomePagerComponent homePagerComponent = (HomePagerComponent) imageFeedContent;
        MutableStateFlow homeStateFlow = homePagerComponent.homeStateFlow;
        Object value;
        // Retries until the updated copy of the current state is stored.
        while (!homeStateFlow.compareAndSet(value = homeStateFlow.getValue(), HomeState.copy((HomeState) value, true, false, false, false, null, 30))) {
        }
        HomeCallbacks homeCallbacks = new HomeCallbacks(homePagerComponent, 0);
        // Navigation starts only after the state update has been stored.
        CursorUtils.navigateTo(homePagerComponent.navigation, i, homeCallbacks);
    }
}
