/*
 * Draws the purchase button label as a single centered line of text in a column.
 */
package app.billing

import ai.x.grok.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import designsystem.TextComposable
import app.chat3.getStringRes

/**
 * This is a stored composable lambda, not a function, so callers pass it as slot content.
 */
internal val PurchaseButtonContent: @Composable () -> Unit = {
    val stringResId = R.string.super_grok_purchase
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text is resolved through getStringRes with the current composer instead of a
        // stringResource call.
        TextComposable(getStringRes(currentComposer, stringResId))
    }
}
