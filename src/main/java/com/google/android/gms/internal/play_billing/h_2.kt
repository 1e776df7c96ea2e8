package com.google.android.gms.internal.play_billing

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Merged UI helpers. */
object h_2 {
    /** A row of body text. */
    @JvmStatic
    @Composable
    fun c(modifier: Modifier = Modifier, text: String) {
        Text(text, modifier, style = MaterialTheme.typography.bodyMedium)
    }
}
