/*
 * Waits one second, then writes the loaded banner config's enabled flag and content into the
 * shared state, leaving dismissed untouched.
 */
package app.state

import app.compose2.ErrorBannerSource
import kotlinx.coroutines.delay

class ErrorBannerRefreshJob(private val source: ErrorBannerSource) {
    suspend operator fun invoke() {
        delay(1_000L)
        val flow = source.stateFlow

        while (true) {
            val currentState = flow.value
            val nextBanner = source.grokConfig.loadTrafficBannerConfig()
            val updatedState = currentState.copy(
                enabled = nextBanner.enabled,
                content = nextBanner.content,
            )
            // On a concurrent change, loops to reread state and reload config.
            if (flow.compareAndSet(expect = currentState, update = updatedState)) {
                return
            }
        }
    }
}
