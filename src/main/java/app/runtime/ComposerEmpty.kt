package app.runtime

import androidx.compose.runtime.Composer

/** What a composer's remembered slot holds before anything is remembered there (Composer.Empty). */
object ComposerEmpty {
    @JvmField val marker: Any = Composer.Empty

    /** The same marker, under the names other callers read. */
    @JvmField val EMPTY: Any = Composer.Empty
    @JvmField val Empty: Any = Composer.Empty
    @JvmField val INSTANCE: Any = Composer.Empty
    @JvmField val instance: Any = Composer.Empty
}
