package app.dorvotra;

import app.flow2.FlowUtils;
import app.flow2.ReadableState;
import app.flow2.WritableState;

import channels.EventChannel;

import queues.ChannelFactory;

public final class ShareControllerImpl implements ShareController {
    public final WritableState state;
    public final EventChannel events;

    /**
     * The state is built from the given marker, and each instance creates its own event channel.
     */
    public ShareControllerImpl(Marker marker) {
        this.state = FlowUtils.stateOf(marker);
        this.events = ChannelFactory.create(0, null, null, 7);
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final ReadableState getState() {
        // Returns the same writable state object, but interface callers see it only as a
        // ReadableState.
        return this.state;
    }

    @Override
    public final EventChannel getEvents() {
        return this.events;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void submitIntent() {
    }
}
