/*
 * Abstract base that combines BooleanConsumer and ComponentContext without adding members.
 */
package conversation;

import com.arkivanov.decompose.ComponentContext;

public abstract class ChatViewModelBase implements BooleanConsumer, ComponentContext {
}
