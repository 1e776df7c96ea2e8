/*
 * Marker interface with no members; SpringSpecs implements it.
 */
package app.ui.compose2;

public interface SpringSpecsHolder {}
