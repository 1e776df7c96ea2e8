/*
 * Wraps a CollapsingHeaderState as the receiver for header content lambdas.
 */
package app.collapsing

class HeaderStateHolder(val headerState: CollapsingHeaderState)
