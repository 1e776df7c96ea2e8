// Stands in for the Intercom SDK's TicketDetailDestinationKt (io.intercom.android:intercom-sdk, not served
// here): the restart body of its ticket screen; the stand-in draws nothing and answers Unit.
package io.intercom.android.sdk.m5.navigation

import androidx.compose.runtime.Composer
import io.intercom.android.sdk.tickets.TicketDetailState

object TicketDetailDestinationKt {
    @JvmStatic
    fun d(state: TicketDetailState, onBack: functions.Supplier, content: Function2<*, *, *>, first: Boolean, second: Boolean,
          changed: Int, defaults: Int, composer: Composer, flags: Int): Any = Unit
}
