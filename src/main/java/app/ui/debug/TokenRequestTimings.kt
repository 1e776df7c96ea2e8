package app.ui.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.grok.voice.TimingStats

/** The session's start-up timings (milliseconds after the start), for the latency view. */
@Composable
fun TokenRequestTimings(stats: TimingStats, token: String?) {
    Column {
        val start = stats.startTime
        listOf(
            "token" to stats.gotToken,
            "room" to stats.roomConnect,
            "track" to stats.trackPublished,
            "rpc" to stats.rpcRegistered,
            "agent" to stats.rpcAgentReady,
            "connected" to stats.connected,
        ).forEach { (step, time) ->
            Text("$step: " + if (time == 0L) "-" else "${time - start} ms")
        }
        if (token != null) Text("token: ${token.take(8)}")
    }
}
