// Stands in for the Intercom SDK's SurveyTopBarComponent (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.survey.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object SurveyTopBarComponentKt {
    @JvmStatic
    fun g(state: io.intercom.android.sdk.survey.TopBarState?, onClose: (() -> Any?)?, modifier: Modifier?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, state?.title ?: "", composer)
}
