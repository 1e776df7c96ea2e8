// Stands in for the Intercom SDK's IntercomTopBar (io.intercom.android:intercom-sdk, not served here):
// the click handler the app hands it runs, and answers Unit; the bar itself shows its title in a
// plain row.
package io.intercom.android.sdk.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object IntercomTopBarKt {
    @JvmStatic
    fun a(action: () -> Any?): Any {
        action()
        return Unit
    }

    @JvmStatic
    fun c(modifier: Modifier?, title: String, icon: IntercomTopBarIcon?, titleAlignment: Alignment.Horizontal?, backgroundColor: Long,
          contentColor: Long, onClick: (() -> Any?)?, actions: Function3<*, *, *, *>?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, title, composer)
}
