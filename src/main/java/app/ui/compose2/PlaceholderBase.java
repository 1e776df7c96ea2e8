/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.ui.compose2;

public abstract class PlaceholderBase {}
