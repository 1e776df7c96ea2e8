// Stands in for the Intercom SDK's CodeBlock (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.survey.block

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object CodeBlockKt {
    @JvmStatic
    fun c(block: io.intercom.android.sdk.blocks.lib.models.Block?, modifier: Modifier?, onClick: Function1<*, *>?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, block?.text ?: "", composer)
}
