/*
 * Hands Compose's internal row measure policy to callers that hold a Composer; the file-level
 * suppression is what allows reaching that internal function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import runtime.call

/** The measure policy of an inlined Row. */
object RowLayouts {
    /**
     * The two-argument call inside resolves to Compose's rowMeasurePolicy, not back to this
     * method; changed is not read.
     */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.call { rowMeasurePolicy(arrangement, alignment) }
}
