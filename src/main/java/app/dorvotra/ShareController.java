package app.dorvotra;

import app.flow2.ReadableState;

import channels.EventChannel;

/**
 * Exposes a readable state and an event channel, plus three argument-less commands.
 */
public interface ShareController {
    void dispose();

    ReadableState getState();

    EventChannel getEvents();

    void reset();

    void submitIntent();
}
