package app.compose

import androidx.compose.runtime.Composer

/** What a composer's remembered slot holds before anything is remembered in it. */
typealias EmptySentinel = Any

object RememberSentinel {
    @JvmField val EMPTY: EmptySentinel = Composer.Empty
}
