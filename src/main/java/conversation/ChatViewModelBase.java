/*
 * Abstract base that combines BooleanConsumer and ComponentContext without adding members.
 */
package conversation;

import app.compose2.ComponentContext;

public abstract class ChatViewModelBase implements BooleanConsumer, ComponentContext {
}
