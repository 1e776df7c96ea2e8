/*
 * Contract for the controller that case 1 of ComposableContent hands to ShareContent: a readable
 * state flow, an event channel and three calls that take no arguments.
 */
package app.dorvotra;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.channels.Channel;

public interface ShareController {
    void dispose();

    StateFlow getState();

    Channel getEvents();

    void reset();

    void submitIntent();
}
