// Stands in for the Intercom SDK's AvatarTriangleGroup (io.intercom.android:intercom-sdk, not served
// here): shows how many avatars it was given, as its restart function answers Unit.
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import io.intercom.android.sdk.ui.showText

object AvatarTriangleGroupKt {
    @JvmStatic
    fun b(avatars: List<*>, modifier: Modifier?, shape: Shape?, size: Float, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, avatars.size.toString(), composer)
}
