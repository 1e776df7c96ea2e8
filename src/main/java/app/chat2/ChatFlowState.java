/*
 * Two MutableStateFlows, uiState and events, each starting at null and created fresh for every
 * instance.
 */
package app.chat2;

import app.flow2.FlowUtils;
import app.flow2.MutableStateFlow;

public final class ChatFlowState {
    public final MutableStateFlow uiState = FlowUtils.mutableStateFlowOf(null);
    public final MutableStateFlow events = FlowUtils.mutableStateFlowOf(null);
}
