package app.components;

/**
 * A screen component: what a screen's composable is given to render and to send its events to
 * (the conversation screen's contract, conversation.BooleanConsumer, is one).
 */
public interface Component {
}
