package keys

import androidx.compose.ui.Modifier

/** The empty modifier the history rows start their modifier chains from. */
object StringResourceKey {
    @JvmField
    val instance: Modifier = Modifier
}
