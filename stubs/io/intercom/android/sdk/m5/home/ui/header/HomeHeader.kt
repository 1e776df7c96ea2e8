// Stands in for the Intercom SDK's HomeHeader (io.intercom.android:intercom-sdk, not served here):
// the click handler the app hands it runs, and answers Unit; the error header shows its title; g and e
// are its two flag setters (the app's merged StateSetterFunction kinds 14/15 hand them a state and a
// Boolean): each stores the flag in the state and answers Unit.
package io.intercom.android.sdk.m5.home.ui.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.m5.home.states.HomeUiState
import io.intercom.android.sdk.ui.showText

object HomeHeaderKt {
    @JvmStatic
    fun b(action: () -> Any?): Any {
        action()
        return Unit
    }

    @JvmStatic
    fun c(modifier: Modifier?, header: HomeUiState.Error.ErrorHeader?, onClose: (() -> Any?)?, changed: Int, defaults: Int,
          composer: Composer, flags: Int): Any = showText(modifier ?: Modifier, header?.title ?: "", composer)

    @JvmStatic
    fun g(state: MutableState<Any?>, flag: Boolean): Any {
        state.value = flag
        return Unit
    }

    @JvmStatic
    fun e(state: MutableState<Any?>, flag: Boolean): Any {
        state.value = flag
        return Unit
    }
}
