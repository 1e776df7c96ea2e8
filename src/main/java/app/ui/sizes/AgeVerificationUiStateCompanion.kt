package app.ui.sizes

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import functions.Supplier

/**
 * The click the account icon adds to its image (AccountIconKt remembers one per [enabled] and applies
 * it through letIfNotNull only when the icon has an onClick). Inferred from that call: a function of
 * the image's modifier and the onClick, giving the modifier made clickable while [enabled].
 */
class AgeVerificationUiStateCompanion(private val enabled: Boolean) : Function2<Modifier, Supplier, Modifier> {
    override fun invoke(modifier: Modifier, onClick: Supplier): Modifier = modifier.clickable(enabled = enabled) { onClick() }
}
