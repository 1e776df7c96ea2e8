package app.runtime

import androidx.compose.runtime.Composer

/** What a composer's remembered slot holds before anything is remembered there (Composer.Empty). */
object ComposerEmpty {
    @JvmField val marker: Any = Composer.Empty
}
