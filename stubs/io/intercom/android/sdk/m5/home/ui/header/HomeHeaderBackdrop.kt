// Stands in for the Intercom SDK's HomeHeaderBackdrop (io.intercom.android:intercom-sdk, not served
// here): draws no backdrop, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.home.ui.header

import androidx.compose.runtime.Composer
import io.intercom.android.sdk.m5.home.states.HomeUiState

object HomeHeaderBackdropKt {
    @JvmStatic
    fun d(height: Float, style: HomeUiState.Content.ContentHeader.HeaderBackdropStyle?, fadeStyle: HomeUiState.Content.ContentHeader.HeaderBackdropStyle?,
          onImageLoaded: () -> Any?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any = Unit
}
