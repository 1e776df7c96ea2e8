// Stands in for the Intercom SDK's CircularAvatarComponent (io.intercom.android:intercom-sdk, not
// served here): shows the avatar's initials in a plain row, and answers Unit as the SDK's restart
// functions do.
package io.intercom.android.sdk.survey.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.ui.showText

object CircularAvatarComponentKt {
    @JvmStatic
    fun d(avatar: Avatar, color: Long, size: Float, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(Modifier, avatar.initials, composer)
}
