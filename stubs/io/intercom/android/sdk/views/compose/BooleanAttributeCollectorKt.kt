// Stands in for the Intercom SDK's boolean attribute collector (io.intercom.android:intercom-sdk, not
// served here): one yes/no option of the row, shown as its text; answers Unit as the SDK's restart
// functions do.
package io.intercom.android.sdk.views.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object BooleanAttributeCollectorKt {
    @JvmStatic
    fun i(scope: RowScope, value: Boolean?, selected: Boolean, shape: CornerBasedShape, enabled: Boolean, checked: Boolean,
          bold: Boolean, onClick: () -> Any?, changed: Int, composer: Composer, flags: Int): Any =
        showText(Modifier, value?.toString() ?: "", composer)
}
