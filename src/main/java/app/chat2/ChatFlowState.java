/*
 * Two MutableStateFlows, uiState and events, each starting at null and created fresh for every
 * instance.
 */
package app.chat2;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatFlowState {
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow events = StateFlowKt.MutableStateFlow(null);
}
