/*
 * Keeps the share state in a MutableStateFlow seeded with the given Marker, and exposes it
 * together with a rendezvous event channel through the ShareController getters.
 */
package app.dorvotra;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;


public final class ShareControllerImpl implements ShareController {
    /**
     * getState returns this same object typed as StateFlow, so callers going through the interface
     * see only its read-only type.
     */
    public final MutableStateFlow state;
    public final Channel events;

    public ShareControllerImpl(Marker marker) {
        this.state = StateFlowKt.MutableStateFlow(marker);
        // Capacity 0 with BufferOverflow.SUSPEND makes a rendezvous channel: each send suspends
        // until a receiver takes the element. The null argument leaves the undelivered-element
        // handler unset.
        this.events = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final StateFlow getState() {
        return this.state;
    }

    @Override
    public final Channel getEvents() {
        return this.events;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void submitIntent() {
    }
}
