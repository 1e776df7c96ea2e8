package app.collapsing

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** How the header answers nested scrolling. */
enum class CollapsingBehavior {
    /** Scrolling up shrinks the header first; scrolling down grows it once the body is back at its top. */
    ExitUntilCollapsed;

    fun nestedScrollConnection(state: CollapsingHeaderState, flingBehavior: FlingBehavior): NestedScrollConnection =
        HeaderNestedScrollConnection(state, flingBehavior)
}
