/*
 * Annotation with no members; with no retention given, it is kept in class files only.
 */
package app.common2;

public @interface MarkerAnnotation {}
