/*
 * Base of the project's modifier nodes: a Compose Modifier.Node that the layout and semantics
 * nodes of the app extend.
 */
package modifier;

import androidx.compose.ui.Modifier;

public abstract class NodeBase extends Modifier.Node {
}
