package app.grok.voice

import kotlinx.serialization.Serializable

/** When each step of starting a voice session happened (epoch milliseconds; 0 = not yet). */
@Serializable(with = TimingStatsSerializer::class)
data class TimingStats(
    val startTime: Long = 0L,
    val gotToken: Long = 0L,
    val roomConnect: Long = 0L,
    val trackPublished: Long = 0L,
    val rpcRegistered: Long = 0L,
    val rpcAgentReady: Long = 0L,
    val connected: Long = 0L,
)
