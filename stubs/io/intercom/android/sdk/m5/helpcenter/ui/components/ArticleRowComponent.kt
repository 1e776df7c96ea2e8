// Stands in for the Intercom SDK's ArticleRowComponent (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.helpcenter.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object ArticleRowComponentKt {
    @JvmStatic
    fun d(modifier: Modifier?, row: io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow.ArticleRow?, onClick: Function1<*, *>?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, row?.title ?: "", composer)
}
