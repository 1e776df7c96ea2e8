/*
 * Runs AppBroadcastReceiver under Robolectric in two setups, chosen by its first constructor
 * argument. With a BroadcastConstraintTracker, power-connected sets the tracked state true,
 * discharging sets it false, and an unrelated screen-on intent leaves it unchanged. With a
 * Mixpanel client, an intent carrying event_name and an event_args bundle is tracked once, under
 * the name prefixed with a dollar sign, with the bundle turned into a map.
 */
package app.receiver

import android.content.Intent
import android.os.Bundle
import com.mixpanel.android.mpmetrics.MixpanelAPI
import constraints.BroadcastConstraintTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppBroadcastReceiverTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun chargingBroadcastsMoveTheChargingConstraint() {
        val tracker = BroadcastConstraintTracker(0)
        val receiver = AppBroadcastReceiver(2, tracker)
        receiver.onReceive(context, Intent("android.intent.action.ACTION_POWER_CONNECTED"))
        assertEquals(true, tracker.state)
        receiver.onReceive(context, Intent("android.os.action.DISCHARGING"))
        assertEquals(false, tracker.state)
        receiver.onReceive(context, Intent("android.intent.action.SCREEN_ON"))
        assertEquals(false, tracker.state)
    }

    @Test
    fun aBoltsEventIsTrackedUnderADollarName() {
        val client = MixpanelAPI.getInstance(context, "token", false)
        val intent = Intent().putExtra("event_name", "open").putExtra("event_args", Bundle().apply { putString("k", "v") })
        AppBroadcastReceiver(1, client).onReceive(context, intent)
        assertEquals(listOf("\$open" to mapOf<String, Any?>("k" to "v")), client.trackedEvents)
    }
}
