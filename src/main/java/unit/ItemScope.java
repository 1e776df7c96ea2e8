/*
 * The density scope in which parent data is computed.
 */
package unit;

import androidx.compose.ui.unit.Density;

public interface ItemScope extends Density {
}
