// Stands in for the Intercom SDK's Compose UI (io.intercom.android:intercom-sdk, not served here):
// what the stand-ins of its composables show, their text in a plain row.
package io.intercom.android.sdk.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Composes [text] in [modifier] through [composer]; answers Unit as the SDK's restart functions do. */
fun showText(modifier: Modifier, text: String, composer: Composer): Any {
    val content: @Composable () -> Unit = { Text(text, modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as Any as (Composer, Int) -> Unit)(composer, 1)
    return Unit
}
