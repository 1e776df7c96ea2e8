/*
 * Item scope that also reports lookahead status and layout direction.
 */
package app.layout;

import unit.ItemScope;

import unit.LayoutDirection;

public interface LayoutScope extends ItemScope {

    public boolean isLookingAhead();

    public LayoutDirection getLayoutDirection();
}
