package app.ui.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.grok.voice.TimingStats
import app.ui.support.AbstractDecoder

/** The session's start-up timings for the latency view: the first commit's report (AbstractDecoder.ConnectionTimingsReport). */
@Composable
fun TokenRequestTimings(stats: TimingStats, token: String?) {
    AbstractDecoder.ConnectionTimingsReport(stats, token.orEmpty(), currentComposer, 0)
}
