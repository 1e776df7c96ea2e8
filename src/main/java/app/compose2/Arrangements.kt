package app.compose2

import androidx.compose.foundation.layout.Arrangement

/** The arrangements inlined layouts pass to their measure policies. */
object Arrangements {
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start
}
