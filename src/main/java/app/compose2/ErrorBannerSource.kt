package app.compose2

import app.analytics2.BillingOptions
import app.state.ErrorBannerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen's traffic error banner and the remote config it is refreshed from. */
interface ErrorBannerSource {
    val stateFlow: MutableStateFlow<ErrorBannerState>
    val grokConfig: BillingOptions
    val scope: CoroutineScope
}
