package app.chat.list

import app.images.HttpImageLoader
import app.ui2.AppUpdateChecker
import app.ui2.Dispatcher
import app.ui2.UpdateState
import di.InstanceProvider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HistoryFeatureProviderTest {
    @Test
    fun variantsBuildTheirBindingsFromTheRightSlots() {
        val app = RuntimeEnvironment.getApplication()
        val tracker = Dispatcher(app)
        // The two-argument constructor swaps its arguments into variant 2's slots.
        val checker = HistoryFeatureProvider({ tracker }, InstanceProvider.of(app)).get() as AppUpdateChecker
        assertSame(tracker, checker.owner)
        assertEquals(UpdateState.IDLE, checker.scope.value)

        val client = OkHttpClient()
        val loader = HistoryFeatureProvider(InstanceProvider.of(app), { client }, 1).get() as HttpImageLoader
        assertSame(app, loader.context)
        assertSame(client, loader.client)
    }
}
