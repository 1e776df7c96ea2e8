/*
 * Item scope that also reports lookahead status and layout direction.
 */
package app.layout;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutScope extends Density {

    public boolean isLookingAhead();

    public LayoutDirection getLayoutDirection();
}
