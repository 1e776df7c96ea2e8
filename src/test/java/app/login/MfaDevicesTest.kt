package app.login

import app.auth.CreateSessionResponse
import app.auth.ListMfaDevicesResponse
import app.auth.MfaDeviceInfo
import app.login.LoginTestGraph.Companion.grpc
import app.nav.model.HistoryViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Protocol
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/** The MFA step's device list: each device says when it was last used (DateTimeUtil's relative time). */
@RunWith(RobolectricTestRunner::class)
class MfaDevicesTest {
    private val server = MockWebServer().apply {
        protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE)
        dispatcher = QueueDispatcher().apply { setFailFast(true) }
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun aDeviceUsedThisWeekShowsItsWeekday() = runBlocking {
        val used = Instant.now().minus(3, ChronoUnit.DAYS)
        server.enqueue(grpc(CreateSessionResponse.ADAPTER.encode(CreateSessionResponse(user_id = "u1", session_id = "s1", token = "t1", mfa_required = true))))
        server.enqueue(grpc(ListMfaDevicesResponse.ADAPTER.encode(ListMfaDevicesResponse(listOf(
            MfaDeviceInfo("d1", "Phone", createTime = used),
            MfaDeviceInfo("d2", "Key", MfaDeviceInfo.Type.WEB_AUTHN),
        )))))
        val graph = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(),
            HistoryViewModel(oauthCode = "code-1", oauthState = "state-1"), stored = LoginTestGraph.skippedBefore)

        val devices = withTimeout(5_000) {
            while (graph.component.getState().value.mfaState == null) delay(20)
            graph.component.getState().value.mfaState!!.devices
        }

        val weekday = DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()).format(used.atZone(ZoneId.systemDefault()))
        assertEquals(listOf(weekday, null), devices.map { it.lastUsedLabel })
    }
}
