package app.events;

/**
 * A component that takes the events of its screen (conversation.BooleanConsumer takes the
 * conversation screen's events through onEvent and onChildEvent).
 */
public interface EventOwner {
}
