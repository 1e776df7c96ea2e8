/*
 * A modifier element whose work is done by a node (layout, drawing or semantics).
 */
package modifier;

import androidx.compose.ui.Modifier;

public interface ModifierNodeBase extends Modifier.Element {
}
